/*
 * Sends the new like state for a post and brings the row's checkbox and count in line with the
 * result. Any failure reverts the checkbox.
 */
package to.valreza.android.ui.feed.wall.postList

import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.ui.feed.PostListViewModel
import to.valreza.android.utils.Log
import to.valreza.android.utils.Toaster

private const val TAG = "PostPagedListVH"

/**
 * いいね状態を送信し、結果に応じていいね表示を更新する
 */
internal suspend fun onLikeClickedAccessible(vm: PostListViewModel,
                                             postUid: String,
                                             isChecked: Boolean,
                                             holder: PostPagedListViewHolder,
                                             isLikedInitial: Boolean,
                                             likeCountInitial: Int
) {
    try {
        // A false result from setPostLiked counts as a rejection. The checkbox goes back to the
        // opposite of isChecked, and the count stays unchanged.
        vm.setPostLiked(postUid, isChecked)
            .let { like ->
                if (like) {
                    holder.binding.likeCheckBox.isChecked = isChecked
                    // isLikedInitial (クリック前の状態) と isChecked (クリック後の状態) が異なる場合のみカウントを変更
                    val likeCount = when {
                        isLikedInitial && !isChecked -> likeCountInitial - 1
                        !isLikedInitial && isChecked -> likeCountInitial + 1
                        else -> likeCountInitial
                    }
                    holder.setLikeCount(likeCount)
                } else {
                    holder.binding.likeCheckBox.isChecked = !isChecked
                }
            }
    } catch (e: ValrezaApiErrorException) {
        Log.errorWithThrowable(TAG, "failed to like, api, isChecked: $isChecked", e)
        Toaster.showError(e.apiError?.desc)
        holder.binding.likeCheckBox.isChecked = !isChecked
    } catch (e: Exception) {
        Log.errorWithThrowable(TAG, "failed to like, isChecked: $isChecked", e)
        holder.binding.likeCheckBox.isChecked = !isChecked
    } finally {
        // Runs after success and after any failure, so the checkbox and the count view are always
        // re-enabled here.
        holder.binding.likeCheckBox.isEnabled = true
        holder.binding.likeCount.isEnabled = true
    }
}

/**
 * The holder's form: the view model as receiver and the new state as isLiked.
 */
internal suspend fun PostListViewModel.onLikeClickedAccessible(
    postUid: String,
    viewHolder: PostPagedListViewHolder,
    isLiked: Boolean,
    isLikedInitial: Boolean,
    likeCountInitial: Int,
) = onLikeClickedAccessible(this, postUid, isLiked, viewHolder, isLikedInitial, likeCountInitial)
