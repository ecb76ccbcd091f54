/*
 * Sends one like or unlike through setPostLiked, then either updates the shown like count or flips
 * the checkbox back when the call returns false or throws. The new count is worked out from the
 * liked state and count captured before the tap. The finally block re-enables the checkbox and
 * count view after every outcome.
 */
package to.valreza.android.ui.feed

import kotlinx.coroutines.CoroutineScope
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.utils.Log
import to.valreza.android.utils.Toaster
import to.valreza.android.utils.getTag

private suspend fun onLikeClickedAccessible(
    scope: CoroutineScope,
    vm: FeedViewModel,
    postUid: String,
    isChecked: Boolean,
    this_: FeedPagedListPostViewHolder,
    isLikedInitial: Boolean,
    likeCountInitial: Int,
) {
    try {
        val ok = vm.likePost(postUid, isChecked)
        if (ok) {
            this_.binding.likeCheckBox.isChecked = isChecked
            val oldLikeCount = likeCountInitial
            // The count changes only when the liked state really flips. With 10 likes, a post
            // first liked and now unchecked shows 9, an unliked post now checked shows 11, and a
            // tap that matches the first state keeps 10.
            val newLikeCount = if (isLikedInitial && !isChecked) {
                oldLikeCount - 1
            } else if (!isLikedInitial && isChecked) {
                oldLikeCount + 1
            } else {
                oldLikeCount
            }
            this_.setLikeCount(
                likeCount = newLikeCount,
            )
        } else {
            // revert the like toggle
            this_.binding.likeCheckBox.isChecked = !isChecked
        }
    } catch (e: ValrezaApiErrorException) {
        Log.errorWithThrowable(scope.getTag(), "failed to like, api, isChecked: $isChecked", e)
        // API errors toast the description the server returned, then revert like other failures.
        Toaster.showError(e.apiError?.desc)

        // revert the like toggle
        this_.binding.likeCheckBox.isChecked = !isChecked
    } catch (e: Exception) {
        Log.errorWithThrowable(scope.getTag(), "failed to like, isChecked: $isChecked", e)

        // revert the like toggle
        this_.binding.likeCheckBox.isChecked = !isChecked
    } finally {
        this_.binding.likeCheckBox.isEnabled = true
        this_.binding.likeCount.isEnabled = true
    }
}

/** The like request as a block the post holder launches; the launching scope names the log lines. */
internal fun LikeAccessibleRoutine(
    vm: FeedViewModel,
    postUid: String,
    isCheckedAccessible: Boolean,
    holder: FeedPagedListPostViewHolder,
    isLikedInitial: Boolean,
    likeCountInitial: Int,
): suspend CoroutineScope.() -> Unit = {
    onLikeClickedAccessible(this, vm, postUid, isCheckedAccessible, holder, isLikedInitial, likeCountInitial)
}
