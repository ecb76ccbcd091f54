/*
 * Binds the post detail item's click listeners and layout visibility each time a new five-value
 * state arrives. The state holds an initializing flag, the detail item, its access tier, screening info
 * and an owner flag. invoke unpacks the state and gives each button a listener. Each listener
 * routes to a companion handler that acts only when the flag is false and a post exists. Depending
 * on the tier and whether the screening info isAuthentic, a handler either passes the tier to
 * holder.dispatchAccessTierEntry with a follow-up action, asks the holder's unlock listener to
 * unlock the item, or calls eventListener. The listeners capture the values of one state, so a
 * later state only takes effect once invoke runs again.
 */
package to.valreza.android.ui.feed

import android.view.View
import android.widget.CheckBox

import to.valreza.android.model.Post
import to.valreza.android.model.PostAccessTier
import to.valreza.android.model.PostDetailItem
import to.valreza.android.model.ScreeningInfo
import to.valreza.android.ui.model.post.detail.PostDetailPostUi
import to.valreza.android.utils.InAppEventTracker
import to.valreza.android.utils.Quintuple

import app.databinding.ItemPostBinding

/**
 * An instance is invoked once per state; binding, holder, eventListener, vm and postUi stay fixed
 * while the five state values change from call to call.
 */
class PostDetailAccessStateBinder(
    val binding: ItemPostBinding,
    val holder: PostDetailPostViewHolder,
    val eventListener: PostMediaActionListener,
    val vm: PostDetailViewModel,
    val postUi: PostDetailPostUi
) :
    (Quintuple<Boolean, PostDetailItem?, PostAccessTier, ScreeningInfo, Boolean>) -> Unit {
    companion object {
        /**
         * When the flag is false and the post exists, dispatches the tier with a follow-up built
         * from holder and postUi; in every other case the click does nothing, and view is never
         * read.
         */
        fun onPostUiClick(
            initializing: Boolean, post: Post?, holder: PostDetailPostViewHolder,
            accessTier: PostAccessTier, postUi: PostDetailPostUi, view: View?
        ) {
            if (!initializing && post != null) {
                holder.dispatchAccessTierEntry(accessTier, ActionOptionsAction(holder, postUi))
            }
        }

        /**
         * Forwards its arguments unchanged to handleItemClick.
         */
        fun onClickItem(
            initializing: Boolean, post: Post?, holder: PostDetailPostViewHolder,
            accessTier: PostAccessTier, item: PostDetailItem?, view: View?
        ) {
            handleItemClick(initializing, post, holder, accessTier, item, view)
        }

        /**
         * Exposes handleCheckToggle beyond the companion with the same parameters in the same
         * order.
         */
        fun onCheckRowClick(
            initializing: Boolean, post: Post?, accessTier: PostAccessTier,
            isOwner: Boolean,
            eventListener: PostMediaActionListener, holder: PostDetailPostViewHolder,
            vm: PostDetailViewModel, item: PostDetailItem?,
            mainScreeningInfo: ScreeningInfo, view: View?
        ) {
            handleCheckToggle(
                initializing,
                post,
                accessTier,
                isOwner,
                eventListener,
                holder,
                vm,
                item,
                mainScreeningInfo,
                view
            )
        }

        /**
         * Exposes handleAccessClick beyond the companion with the same parameters in the same
         * order.
         */
        fun onAccessRowClick(
            initializing: Boolean, post: Post?, accessTier: PostAccessTier,
            mainScreeningInfo: ScreeningInfo,
            eventListener: PostMediaActionListener, holder: PostDetailPostViewHolder,
            item: PostDetailItem?, view: View?
        ) {
            handleAccessClick(
                initializing,
                post,
                accessTier,
                mainScreeningInfo,
                eventListener,
                holder,
                item,
                view
            )
        }


        /**
         * Uses the same gate as onPostUiClick, but builds the follow-up from holder and item, so
         * the dispatched action works with the detail item rather than postUi.
         */
        private fun handleItemClick(
            initializing: Boolean,
            post: Post?,
            holder: PostDetailPostViewHolder,
            accessTier: PostAccessTier,
            item: PostDetailItem?,
            view: View?
        ) {
            if (!initializing && post != null) {
                holder.dispatchAccessTierEntry(
                    accessTier,
                    UnlockClickAction(holder, item!!)
                )
            }
        }

        /**
         * Uses the same gate; post is captured in the follow-up only after the null check, so the
         * action always receives a non-null post.
         */
        private fun onEventClick(
            initializing: Boolean,
            post: Post?,
            holder: PostDetailPostViewHolder,
            accessTier: PostAccessTier,
            eventListener: PostMediaActionListener,
            view: View
        ) {
            if (!initializing && post != null) {
                holder.dispatchAccessTierEntry(
                    accessTier,
                    OpenProfileAction(eventListener, post)
                )
            }
        }

        /**
         * Logs an in-app event for the post before branching, so every gated click is tracked
         * whichever path follows. For a NotAccessible tier the screening info decides: if it is
         * not authentic, onDismiss is called; if it is authentic, the holder is asked to unlock
         * the item. Any other tier goes to dispatchAccessTierEntry with a fixed action.
         */
        private fun handleAccessClick(
            initializing: Boolean,
            post: Post?,
            accessTier: PostAccessTier,
            mainScreeningInfo: ScreeningInfo,
            eventListener: PostMediaActionListener,
            holder: PostDetailPostViewHolder,
            item: PostDetailItem?,
            view: View?
        ) {
            if (!initializing && post != null) {
                InAppEventTracker.trackInAppEvent(
                    PostLockTrackEvent(post)
                )
                if (accessTier is PostAccessTier.NotAccessible) {
                    if (!mainScreeningInfo.isAuthentic) {
                        eventListener.onDismiss()
                    } else {
                        holder.unlockUiIntentListener.onClickUnlock(item!!)
                    }
                } else {
                    holder.dispatchAccessTierEntry(accessTier) {}
                }
            }
        }

        /**
         * Branches three ways on the tier. For Accessible, the owner is shown the likes, while anyone
         * else flips the checkbox by hand and then sends the like, mirroring a direct tap.
         * For NotAccessible, unauthentic screening calls onConfirm and authentic screening asks to
         * unlock the item. Any other tier is dispatched with a fixed action. Unlike
         * handleAccessClick, nothing is logged.
         */
        private fun handleCheckToggle(
            initializing: Boolean,
            post: Post?,
            accessTier: PostAccessTier,
            isOwner: Boolean,
            eventListener: PostMediaActionListener,
            holder: PostDetailPostViewHolder,
            vm: PostDetailViewModel,
            item: PostDetailItem?,
            mainScreeningInfo: ScreeningInfo,
            view: View?
        ) {
            if (!initializing && post != null) {
                if (accessTier is PostAccessTier.Accessible) {
                    if (isOwner) {
                        eventListener.openPost(post.id)
                    } else {
                        // Flipped first so the box already shows the new state when
                        // handleLikeClickEntry is called.
                        holder.binding.likeCheckBox.isChecked = !holder.binding.likeCheckBox.isChecked
                        // invoke passes post as item?.post, so a non-null post implies a non-null
                        // item.
                        holder.handleLikeClickEntry(vm, item!!.post.id)
                    }
                } else if (accessTier is PostAccessTier.NotAccessible) {
                    if (!mainScreeningInfo.isAuthentic) {
                        eventListener.onConfirm()
                    } else {
                        holder.unlockUiIntentListener.onClickUnlock(item!!)
                    }
                } else {
                    holder.dispatchAccessTierEntry(accessTier) {}
                }
            }
        }

        /**
         * A CheckBox toggles itself before its click listener runs, so isChecked is already the
         * new state. Only an Accessible tier keeps that change and sends the like. Every other
         * case, including a set flag or a null post, puts the box back to its previous state. A
         * tier that is not Accessible is then dispatched with an action that carries the screening
         * info, the listener, the holder and the item.
         */
        private fun onCheckChanged(
            initializing: Boolean,
            post: Post?,
            accessTier: PostAccessTier,
            holder: PostDetailPostViewHolder,
            vm: PostDetailViewModel,
            item: PostDetailItem?,
            mainScreeningInfo: ScreeningInfo,
            eventListener: PostMediaActionListener,
            view: View?
        ) {
            // This handler is attached only to likeCheckBox, so the view is always a CheckBox.
            val checkBox = view as CheckBox
            val isChecked = checkBox.isChecked
            if (!initializing && post != null) {
                InAppEventTracker.trackInAppEvent(
                    PostPurchaseTrackEvent(post)
                )
                if (accessTier is PostAccessTier.Accessible) {
                    holder.handleLikeClickEntry(vm, item!!.post.id)
                } else {
                    checkBox.isChecked = !isChecked
                    holder.dispatchAccessTierEntry(
                        accessTier,
                        ScreeningUnlockAction(
                            mainScreeningInfo,
                            eventListener,
                            holder,
                            item!!
                        )
                    )
                }
            } else {
                checkBox.isChecked = !isChecked
            }
        }

        /**
         * Does not check post itself, because its only listener is attached only when post is
         * non-null. It uses the same NotAccessible branching as handleAccessClick, but without
         * logging.
         */
        private fun onUnlockClick(
            initializing: Boolean, accessTier: PostAccessTier, mainScreeningInfo: ScreeningInfo,
            eventListener: PostMediaActionListener, holder: PostDetailPostViewHolder,
            item: PostDetailItem?, view: View?
        ) {
            if (!initializing) {
                if (accessTier is PostAccessTier.NotAccessible) {
                    if (!mainScreeningInfo.isAuthentic) {
                        eventListener.onDismiss()
                    } else {
                        holder.unlockUiIntentListener.onClickUnlock(item!!)
                    }
                } else {
                    holder.dispatchAccessTierEntry(accessTier) {}
                }
            }
        }
    }

    /**
     * Example: for the state (false, item with a post, NotAccessible, authentic screening, false),
     * every gated listener is active, and tapping goToPostButton logs an event and then asks to
     * unlock the item.
     */
    override fun invoke(
        accessState: Quintuple<Boolean, PostDetailItem?, PostAccessTier, ScreeningInfo, Boolean>
    ) {
        // Positional destructuring: the first Boolean is the initializing flag that gates every handler,
        // and the last Boolean is the owner flag.
        val (initializing, item, accessTier, mainScreeningInfo, isOwner) = accessState
        val post = item?.post
        val postDetailPostUi = postUi
        // Both unlock views receive identical listeners built from the same state values.
        arrayOf(binding.unlockAuthenticButton, binding.unlockAuthentic).forEach {
            it.setOnClickListener(
                PostDetailClickListener(
                    initializing,
                    post,
                    holder,
                    accessTier,
                    item
                )
            )
        }
        binding.adultCertButton.apply {
            setOnClickListener {
                onEventClick(initializing, post, holder, accessTier, eventListener, it)
            }
        }
        binding.goToPostButton.apply {
            setOnClickListener(
                PostAccessClickListener(
                    initializing,
                    post,
                    accessTier,
                    mainScreeningInfo,
                    eventListener,
                    holder,
                    item
                )
            )
        }
        binding.likeCount.apply {
            setOnClickListener(
                PostDetailViewModelClickListener(
                    initializing,
                    post,
                    accessTier,
                    isOwner,
                    eventListener,
                    holder,
                    vm,
                    item,
                    mainScreeningInfo
                )
            )
        }
        binding.likeCheckBox.apply {
            setOnClickListener {
                onCheckChanged(
                    initializing,
                    post,
                    accessTier,
                    holder,
                    vm,
                    item,
                    mainScreeningInfo,
                    eventListener,
                    it
                )
            }
        }
        binding.replyCount.apply {
            post?.let {
                // The reply count text and its listener are set only when a post is present.
                text = it.replyCount.toString()
                setOnClickListener {
                    onUnlockClick(
                        initializing,
                        accessTier,
                        mainScreeningInfo,
                        eventListener,
                        holder,
                        item,
                        it
                    )
                }
            }
        }
        binding.moreButton.apply {
            setOnClickListener {
                onPostUiClick(initializing, post, holder, accessTier, postDetailPostUi, it)
            }
        }
        // visibility
        binding.itemLayout.visibility = if (initializing || post == null) View.GONE else View.VISIBLE
        // Together with the line above, exactly one of the three layouts is visible. A true flag
        // shows loading, a false flag with a post shows the item, and a false flag without a post
        // shows the empty layout. For example, (false, null) gives item GONE, empty VISIBLE and
        // loading GONE.
        binding.emptyLayout.visibility =
            if (!initializing && post == null) View.VISIBLE else View.GONE
        binding.loadingLayout.visibility =
            if (initializing) View.VISIBLE else View.GONE
    }
}
