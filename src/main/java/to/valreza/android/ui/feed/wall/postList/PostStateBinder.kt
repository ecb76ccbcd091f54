/*
 * Wires every tappable part of a post list item to handlers that check access first. The item
 * state arrives as a tuple of view flag, access tier, screening info and screened flag. invoke
 * unpacks the tuple and installs new listeners that capture those values, so the binder must be
 * called again whenever the state changes. Each companion handler returns early when canView is
 * true and otherwise branches on the tier. Tiers it does not handle go to
 * holder.handleAccessTierFor.
 */
package to.valreza.android.ui.feed.wall.postList

import android.view.View
import android.widget.CheckBox
import app.databinding.PostListItemBinding
import to.valreza.android.model.Post
import to.valreza.android.model.PostAccessTier
import to.valreza.android.model.PostListItem
import to.valreza.android.model.ScreeningInfo
import to.valreza.android.ui.feed.PostListViewModel
import to.valreza.android.ui.model.post.wall.PostListItemUi
import to.valreza.android.utils.Quadruple

/**
 * isLikedInitial and likeCountInitial are fixed when the binder is built. Every like action
 * forwards them to holder.onLikeClickedFor instead of reading the current view state.
 */
internal class PostStateBinder(
    private val binding: PostListItemBinding,
    private val post: Post,
    private val eventListener: PostListEventListener,
    private val holder: PostPagedListViewHolder,
    private val item: PostListItem,
    private val vm: PostListViewModel,
    private val isLikedInitial: Boolean,
    private val likeCountInitial: Int,
    private val itemUi: PostListItemUi.Post,
) : (Quadruple<Boolean, PostAccessTier, ScreeningInfo, Boolean>) -> Unit {
    /**
     * setOnClickListener replaces any earlier listener, so after repeated calls only the handlers
     * for the latest state stay attached.
     */
    override fun invoke(state: Quadruple<Boolean, PostAccessTier, ScreeningInfo, Boolean>) {
        // Destructuring follows Quadruple component order. Swapping the two Boolean positions
        // would still compile but would exchange the meanings of canView and screened.
        val (
            canView: Boolean,
            accessTier: PostAccessTier,
            screeningInfo: ScreeningInfo,
            screened: Boolean
        ) = state

        with(binding) {

            // The reply count comes from the constructor's post, not from the state, so it changes
            // only when a new binder is built.
            replyCount.text = post.replyCount.toString()
            replyCount.setOnClickListener { view ->
                onReplyClick(
                    canView,
                    accessTier,
                    eventListener,
                    post,
                    screeningInfo,
                    holder,
                    item,
                    view
                )
            }

            // The go-to-post button goes through onRepostClick, which calls onPostClicked for
            // accessible posts.
            goToPostButton.setOnClickListener { view ->
                onRepostClick(
                    canView,
                    accessTier,
                    eventListener,
                    post,
                    screeningInfo,
                    holder,
                    item,
                    view
                )
            }
            // Both unlock views share one handler, so tapping either one sends the same unlock
            // request for the item.
            arrayOf(unlockAuthentic, unlockAuthenticButton).forEach { v ->
                v.setOnClickListener { view ->
                    onLayoutClick(
                        canView,
                        holder,
                        accessTier,
                        item,
                        view
                    )
                }
            }

            // The adult-cert button uses onPostClick, whose allowed action opens the author's
            // profile with the author uid and post id.
            adultCertButton.setOnClickListener { view ->
                onPostClick(
                    canView,
                    holder,
                    accessTier,
                    eventListener,
                    post,
                    view
                )
            }

            // The like count and the like checkbox take different paths. The checkbox has already
            // toggled itself before its listener runs, while the count path toggles the checkbox
            // by hand.
            likeCount.setOnClickListener { view ->
                onLikeButtonClick(
                    canView,
                    accessTier,
                    screened,
                    eventListener,
                    post,
                    holder,
                    vm,
                    item,
                    isLikedInitial,
                    likeCountInitial,
                    screeningInfo,
                    view
                )
            }

            likeCheckBox.setOnClickListener { view ->
                onLikeCheckChanged(
                    canView,
                    accessTier,
                    holder,
                    vm,
                    item,
                    isLikedInitial,
                    likeCountInitial,
                    screeningInfo,
                    eventListener,
                    view
                )
            }

            // The menu opened here is built from itemUi.actionOptions, the only place itemUi is
            // read.
            moreButton.setOnClickListener { view ->
                onActionsClick(
                    canView,
                    holder,
                    accessTier,
                    post,
                    itemUi,
                    view
                )
            }

        }
    }

    companion object {

        private fun onActionsClick(
            canView: Boolean,
            holder: PostPagedListViewHolder,
            accessTier: PostAccessTier,
            post: Post,
            itemUi: PostListItemUi.Post,
            view: View,
        ) {
            // When canView is true nothing happens. Otherwise handleAccessTier decides whether
            // the block runs for this tier, and only then is the action menu shown with the
            // holder's onIntent callback.
            if (canView) return
            holder.handleAccessTier(accessTier) {
                holder.showPostActionOptionPopupMenu(
                    post.id,
                    itemUi.actionOptions,
                    holder.onIntent
                )
            }
        }

        private fun onLikeCheckChanged(
            canView: Boolean,
            accessTier: PostAccessTier,
            holder: PostPagedListViewHolder,
            vm: PostListViewModel,
            item: PostListItem,
            isLikedInitial: Boolean,
            likeCountInitial: Int,
            screeningInfo: ScreeningInfo,
            eventListener: PostListEventListener,
            view: View,
        ) {
            // The cast holds because this handler is attached only to likeCheckBox. A CheckBox
            // toggles before its click listener runs, so wasChecked is already the new state. For
            // example, tapping an unchecked box makes wasChecked true, and writing !wasChecked
            // sets it back to false.
            val cb = view as CheckBox
            val wasChecked = cb.isChecked
            // When canView is true, the tap is undone and nothing else happens.
            if (canView) {
                cb.isChecked = !wasChecked
                return
            }
            when (accessTier) {
                is PostAccessTier.Accessible -> {
                    // For an accessible post the platform's toggle is kept and the like update
                    // goes to the holder with the initial values.
                    holder.onLikeClicked(vm, item.post.id, isLikedInitial, likeCountInitial)
                }
                is PostAccessTier.NotAccessible -> {
                    // The tap is undone first. If the screening info is not authentic, a retry is
                    // requested; otherwise the unlock listener is asked to unlock this item.
                    holder.binding.likeCheckBox.isChecked = !wasChecked
                    if (!screeningInfo.isAuthentic)
                        eventListener.onRetryClicked()
                    else holder.unlockUiIntentListener.onClickUnlock(item)
                }
                is PostAccessTier.Deleted -> {
                    // Nothing to do, the post no longer exists.
                }
                is PostAccessTier.Blocked -> {
                    // A blocked post undoes the tap and reports the prohibited action. A deleted
                    // post keeps the toggled state as it is.
                    holder.binding.likeCheckBox.isChecked = !wasChecked
                    holder.showProhibitedActionError()
                }
            }
        }

        private fun onLayoutClick(
            canView: Boolean,
            holder: PostPagedListViewHolder,
            accessTier: PostAccessTier,
            item: PostListItem,
            view: View,
        ) {
            // The item is unlocked only when canView is false and handleAccessTierFor lets the
            // block run for this tier.
            if (canView) return
            holder.handleAccessTier(
                accessTier
            ) { holder.unlockUiIntentListener.onClickUnlock(item) }
        }

        private fun onPostClick(
            canView: Boolean,
            holder: PostPagedListViewHolder,
            accessTier: PostAccessTier,
            eventListener: PostListEventListener,
            post: Post,
            view: View,
        ) {
            if (canView) return
            holder.handleAccessTier(accessTier) {
                eventListener.onClickGoToProfile(
                    post.authorUid,
                    post.id
                )
            }
        }

        /**
         * This public entry for a tap on the like count passes every argument unchanged to
         * onLikeClick.
         */
        fun onLikeButtonClick(
            canView: Boolean,
            accessTier: PostAccessTier,
            screened: Boolean,
            eventListener: PostListEventListener,
            post: Post,
            holder: PostPagedListViewHolder,
            vm: PostListViewModel,
            item: PostListItem,
            isLikedInitial: Boolean,
            likeCountInitial: Int,
            screeningInfo: ScreeningInfo,
            view: View,
        ) {
            onLikeClick(
                canView,
                accessTier,
                screened,
                eventListener,
                post,
                holder,
                vm,
                item,
                isLikedInitial,
                likeCountInitial,
                screeningInfo,
                view
            )
        }

        private fun onLikeClick(
            canView: Boolean,
            accessTier: PostAccessTier,
            screened: Boolean,
            eventListener: PostListEventListener,
            post: Post,
            holder: PostPagedListViewHolder,
            vm: PostListViewModel,
            item: PostListItem,
            isLikedInitial: Boolean,
            likeCountInitial: Int,
            screeningInfo: ScreeningInfo,
            view: View,
        ) {
            if (canView) return
            // The four tiers seen in onLikeCheckChanged mean that the else branch here covers
            // Deleted and Blocked. Those go to handleAccessTierFor with an empty block, so only
            // the holder's own response for the tier applies.
            when (accessTier) {
                is PostAccessTier.Accessible -> {
                    // When screened is true, an accessible post shows its like count through
                    // onLikeCountClicked instead of liking.
                    if (screened) {
                        eventListener.onLikeCountClicked(post.id)
                    } else {
                        // This tap did not go through the CheckBox, so the box is flipped by hand
                        // first to keep its state in step with the like request.
                        val likeBox = holder.binding.likeCheckBox
                        likeBox.isChecked = !likeBox.isChecked

                        holder.onLikeClicked(
                            vm,
                            item.post.id,
                            isLikedInitial,
                            likeCountInitial
                        )
                    }
                }
                is PostAccessTier.NotAccessible -> {
                    // Unlike the reply and repost paths, a like on a post whose screening is not
                    // authentic calls onRetryClicked, not onUnlockClicked.
                    if (!screeningInfo.isAuthentic) {
                        eventListener.onRetryClicked()
                    } else holder.unlockUiIntentListener.onClickUnlock(item)
                }
                else -> holder.handleAccessTier(accessTier) {}
            }
        }

        private fun onReplyClick(
            canView: Boolean,
            accessTier: PostAccessTier,
            eventListener: PostListEventListener,
            post: Post,
            screeningInfo: ScreeningInfo,
            holder: PostPagedListViewHolder,
            item: PostListItem,
            view: View,
        ) {
            // An accessible post opens through onPostClicked. A not-accessible post calls
            // onUnlockClicked when its screening is not authentic, and otherwise unlocks the item.
            if (canView) return
            when (accessTier) {
                is PostAccessTier.Accessible -> {
                    eventListener.onPostClicked(post.id)
                }
                is PostAccessTier.NotAccessible -> {
                    if (!screeningInfo.isAuthentic) {
                        eventListener.onUnlockClicked()
                    } else holder.unlockUiIntentListener.onClickUnlock(item)
                }
                else -> holder.handleAccessTier(accessTier) {}
            }
        }

        private fun onRepostClick(
            canView: Boolean,
            accessTier: PostAccessTier,
            eventListener: PostListEventListener,
            post: Post,
            screeningInfo: ScreeningInfo,
            holder: PostPagedListViewHolder,
            item: PostListItem,
            view: View,
        ) {
            // The branches match onReplyClick exactly, so changing one without the other would
            // make the reply and go-to-post taps behave differently.
            if (canView) return
            when (accessTier) {
                is PostAccessTier.Accessible -> {
                    eventListener.onPostClicked(post.id)
                }
                is PostAccessTier.NotAccessible -> {
                    if (!screeningInfo.isAuthentic) {
                        eventListener.onUnlockClicked()
                    } else holder.unlockUiIntentListener.onClickUnlock(item)
                }
                else -> holder.handleAccessTier(accessTier) {}
            }
        }
    }
}
