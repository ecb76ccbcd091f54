/*
 * Wires the click handlers of one post list row once a pair of screening info and signed-in user
 * arrives, the same shape that ScreeningAndUserLiveData produces. Each of the four views routes to
 * a companion handler that first checks isPostAccessible. Accessible posts get the real action:
 * toggle the like, open the detail screen or open the post. For locked posts the handler calls the
 * listener when screening says the user is not authentic, and otherwise asks the holder's view
 * model to unlock the item. Values captured at construction, such as the initial like state and
 * count, are the same for every click.
 */
package to.valreza.android.ui.feed

import android.content.Context
import android.view.View
import app.databinding.PostListItemBinding
import to.valreza.android.model.AuthUser
import to.valreza.android.model.FeedListItem
import to.valreza.android.model.Post
import to.valreza.android.model.ScreeningInfo

/**
 * // 클릭 리스너와 좋아요 토글 로직
 *
 */
private class BindClickListenersLambda(
    private val binding: PostListItemBinding,
    private val holder: FeedPagedListPostViewHolder,
    private val isPostAccessible: Boolean,
    private val model: FeedViewModel,
    private val item: FeedListItem.PostItem,
    private val isLikedInitial: Boolean,
    private val likeCountInitial: Int,
    private val eventListener: PostFeedActionListener,
    private val context: Context,
    private val post: Post,
) : (Pair<ScreeningInfo, AuthUser>) -> Unit {
    override fun invoke(p1: Pair<ScreeningInfo, AuthUser>) {
        bindClickListeners(p1)
    }

    /**
     * Runs again for every new pair, and each call replaces the previous listeners, so the
     * handlers always see the latest screening info and user.
     */
    fun bindClickListeners(pair: Pair<ScreeningInfo, AuthUser>) {
        val (screeningInfo, user) = pair
        binding.likeCheckBox.setOnClickListener {
            onLikeClicked(
                holder,
                isPostAccessible,
                model,
                item,
                isLikedInitial,
                likeCountInitial,
                screeningInfo,
                eventListener,
                it
            )
        }
        binding.goToPostButton.setOnClickListener {
            onUserClicked(
                isPostAccessible,
                holder,
                context,
                post,
                screeningInfo,
                eventListener,
                item,
                it
            )
        }
        binding.likeCount.setOnClickListener {
            onActionClicked(
                isPostAccessible,
                user,
                post,
                eventListener,
                holder,
                model,
                item,
                isLikedInitial,
                likeCountInitial,
                screeningInfo,
                it
            )
        }
        binding.replyCount.setOnClickListener {
            onMediaClicked(
                isPostAccessible,
                holder,
                context,
                post,
                screeningInfo,
                eventListener,
                item,
                it
            )
        }
    }

    /**
     * Handlers take everything as parameters rather than reading the instance, so they depend only
     * on what each listener passes in.
     */
    companion object {
        private fun onLikeClicked(
            holder: FeedPagedListPostViewHolder,
            isPostAccessible: Boolean,
            model: FeedViewModel,
            item: FeedListItem.PostItem,
            isLikedInitial: Boolean,
            likeCountInitial: Int,
            screeningInfo: ScreeningInfo,
            eventListener: PostFeedActionListener,
            view: View?
        ) {
            // A CheckBox flips its checked state before its click listener runs, so this reads the
            // state the tap has just produced.
            val checked = holder.binding.likeCheckBox.isChecked

            if (isPostAccessible) {
                // Passes the like state and count captured when the row was bound, not the current
                // checkbox values.
                holder.onLikeClickedAccessible(model, item.post.id, isLikedInitial, likeCountInitial)
            } else {
                // Locked posts must not change like state, so the toggle from the tap is undone
                // before the listener or unlock flow runs.
                holder.binding.likeCheckBox.isChecked = !checked
                // A user who is not authentic gets onConfirm here, while the post-button and
                // reply-count handlers call onDismiss for the same case.
                if (!screeningInfo.isAuthentic) {
                    eventListener.onConfirm()
                } else {
                    holder.unlockUiIntentListener.onClickUnlock(item)
                }
            }
        }

        private fun onUserClicked(
            isPostAccessible: Boolean,
            holder: FeedPagedListPostViewHolder,
            context: Context,
            post: Post,
            screeningInfo: ScreeningInfo,
            eventListener: PostFeedActionListener,
            item: FeedListItem.PostItem,
            view: View?
        ) {
            // Same routing as onMediaClicked: accessible posts open the detail screen, and locked
            // ones either dismiss or unlock.
            if (isPostAccessible) {
                holder.openPostDetail(context, post.id)
            } else {
                if (!screeningInfo.isAuthentic) {
                    eventListener.onDismiss()
                } else {
                    holder.unlockUiIntentListener.onClickUnlock(item)
                }
            }
        }

        private fun onActionClicked(
            isPostAccessible: Boolean,
            user: AuthUser,
            post: Post,
            eventListener: PostFeedActionListener,
            holder: FeedPagedListPostViewHolder,
            model: FeedViewModel,
            item: FeedListItem.PostItem,
            isLikedInitial: Boolean,
            likeCountInitial: Int,
            screeningInfo: ScreeningInfo,
            view: View?
        ) {

            // The like count is a plain view, so for other users' posts the checkbox is flipped by
            // hand to mirror a tap before toggleLike; authors open their own post instead.
            if (isPostAccessible) {
                if (user.uid == post.authorUid) {
                    eventListener.openPost(post.id)
                } else {
                    val checked = holder.binding.likeCheckBox.isChecked
                    holder.binding.likeCheckBox.isChecked = !checked
                    holder.onLikeClickedAccessible(model, item.post.id, isLikedInitial, likeCountInitial)
                }
            } else {
                if (!screeningInfo.isAuthentic) {
                    eventListener.onConfirm()
                } else {
                    holder.unlockUiIntentListener.onClickUnlock(item)
                }
            }
        }

        private fun onMediaClicked(
            isPostAccessible: Boolean,
            holder: FeedPagedListPostViewHolder,
            context: Context,
            post: Post,
            screeningInfo: ScreeningInfo,
            eventListener: PostFeedActionListener,
            item: FeedListItem.PostItem,
            view: View?
        ) {
            if (isPostAccessible) {
                holder.openPostDetail(context, post.id)
            } else {
                if (!screeningInfo.isAuthentic) {
                    eventListener.onDismiss()
                } else {
                    holder.unlockUiIntentListener.onClickUnlock(item)
                }
            }
        }
    }
}

/** The row's click wiring, under the names the post holder passes. */
internal fun ScreeningUserStateObserver(
    binding: PostListItemBinding,
    lifecycleOwner: FeedPagedListPostViewHolder,
    isAccessible: Boolean,
    vm: FeedViewModel,
    item: FeedListItem.PostItem,
    liked: Boolean,
    likedCount: Int,
    eventListener: PostFeedActionListener,
    context: Context,
    post: Post,
): (Pair<ScreeningInfo, AuthUser>) -> Unit =
    BindClickListenersLambda(binding, lifecycleOwner, isAccessible, vm, item, liked, likedCount, eventListener, context, post)
