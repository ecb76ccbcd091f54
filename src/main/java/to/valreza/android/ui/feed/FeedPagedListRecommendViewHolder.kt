/*
 * Renders a feed row that holds a horizontal list of recommended creators, each with follow and
 * unfollow buttons and a tappable profile image. The outer view holder takes a
 * FeedItemUi.Recommends, builds a CelebListAdapter with itself as lifecycle owner, and hands it
 * the item's list. The adapter creates one CelebListViewHolder per entry and passes the same
 * FeedViewModel and PostFeedActionListener into each bind. Because the nested classes are inner,
 * each row reaches the outer holder's intentListener directly. Button taps run view-model calls in
 * a coroutine, swap the visible button on success, and report failures through Log, Toaster and
 * ValrezaSentry.
 */
package to.valreza.android.ui.feed

import analytics.AnalyticsTracker
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.databinding.ItemFeedRecommendBinding
import app.databinding.ItemRecommendedCelebListForSubsHBinding
import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.model.SubscriptionRecommendedListItem
import to.valreza.android.ui.component.profileImage.ProfileImage
import to.valreza.android.ui.component.profileImage.ProfileImageSize
import to.valreza.android.ui.model.post.feed.FeedItemUi
import to.valreza.android.ui.model.post.feed.FeedRecommendedListUiIntentListener
import to.valreza.android.ui.model.post.feed.FeedUiIntent
import to.valreza.android.utils.InAppEventTracker
import to.valreza.android.utils.LifecycleAdapter
import to.valreza.android.utils.LifecycleViewHolder
import to.valreza.android.utils.ValrezaInAppEventPageIdParamValue
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.Toaster
import to.valreza.android.utils.valrezaLaunchWithStart
import to.valreza.android.utils.formatShortCount

class FeedPagedListRecommendViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: FeedAdapter,
    private val binding: ItemFeedRecommendBinding,
    private val intentListener: FeedRecommendedListUiIntentListener,
    private val onIntent: (FeedUiIntent) -> Unit
) : FeedPagedListViewHolder<FeedItemUi.Recommends>(lifecycleOwner, adapter, binding.root) {
    companion object {
        const val TAG = "FeedPostVH"
    }

    /**
     * The base class requires a parameterless bind, and it does nothing here; rows of this type
     * are filled in by the three-argument bind below.
     */
    override fun bind() {
    }

    fun bind(
        vm: FeedViewModel,
        itemUi: FeedItemUi.Recommends,
        eventListener: PostFeedActionListener
    ) {
        val context = binding.root.context

        val feed = itemUi.item
        // Both the Show all click and the creator clicks tag their events with this page id: the
        // subscription tab maps to FEED_SUBS, and every other value, including a null tab, maps to
        // FEED.
        val inAppEventPageId = if (vm.selectedTab.value == FeedTab.SUBSCRIPTION) {
            ValrezaInAppEventPageIdParamValue.FEED_SUBS
        } else {
            ValrezaInAppEventPageIdParamValue.FEED
        }

        with(binding) {
            // Each bind creates a new adapter, so a recycled holder never shows the creators of
            // the previous item; this holder is passed down as the LifecycleOwner that every row
            // view holder is built with.
            val gridAdapter = CelebListAdapter(
                this@FeedPagedListRecommendViewHolder,
                vm,
                eventListener
            )
            binding.recommendedCelebList.adapter = gridAdapter

            if (recommendedCelebList.itemDecorationCount == 0) {
                recommendedCelebList.addItemDecoration(HomePopularItemDecoration(context))
            }
            gridAdapter.submitList(feed.list)

            // The click is recorded in both trackers before the listener is asked to refresh, and
            // the in-app event uses the page id captured at bind time.
            showAllButton.setOnClickListener {
                AnalyticsTracker.instance.trackFeedShowAllClick()
                InAppEventTracker.trackInAppEvent {
                    eventFactory.showAllClickEvent(inAppEventPageId, isRepositoryFlagEnabled)
                }
                eventListener.onRefresh()
            }
        }
    }

    inner class CelebListAdapter(
        val lifecycleOwner: LifecycleOwner,
        val vm: FeedViewModel,
        val eventListener: PostFeedActionListener
    ) : LifecycleAdapter<CelebListViewHolder>() {
        /**
         * Starts empty, so getItemCount returns zero until submitList runs.
         */
        private var items = emptyList<SubscriptionRecommendedListItem>()
        override fun getItemCount(): Int = items.size

        override fun bindItem(holder: CelebListViewHolder, position: Int) {
            holder.bind(vm, items[position], eventListener)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CelebListViewHolder =
            CelebListViewHolder(
                lifecycleOwner,
                ItemRecommendedCelebListForSubsHBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

        /**
         * Replaces the list by reference and rebinds every row; there is no diffing, so each call
         * redraws all visible creators.
         */
        fun submitList(list: List<SubscriptionRecommendedListItem>) {
            items = list
            notifyDataSetChanged()
        }
    }

    inner class CelebListViewHolder(
        lifecycleOwner: LifecycleOwner,
        private val binding: ItemRecommendedCelebListForSubsHBinding
    ) : LifecycleViewHolder(lifecycleOwner, binding.root) {
        /**
         * Exactly one of the two buttons is visible at a time, and GONE takes the hidden one out
         * of the layout.
         */
        private fun showFollowButton() {
            with(binding) {
                followButton.visibility = View.VISIBLE
                unfollowButton.visibility = View.GONE
            }
        }

        private fun showUnfollowButton() {
            with(binding) {
                followButton.visibility = View.GONE
                unfollowButton.visibility = View.VISIBLE
            }
        }

        fun bind(
            vm: FeedViewModel,
            item: SubscriptionRecommendedListItem,
            eventListener: PostFeedActionListener
        ) {
            val context = binding.root.context

            val inAppEventPageId = if (vm.selectedTab.value == FeedTab.SUBSCRIPTION) {
                ValrezaInAppEventPageIdParamValue.FEED_SUBS
            } else {
                ValrezaInAppEventPageIdParamValue.FEED
            }
            with(binding) {
                val celeb = item.celeb
                name.text = celeb.name
                // When followCnt is null the text is still formatted, using 0, but the check below
                // hides it; INVISIBLE keeps the view's space, unlike GONE.
                desc.text =
                    context.getString(
                        R.string.feed_recommend_follow_count_description,
                        (celeb.followCnt ?: 0).formatShortCount()
                    )
                desc.visibility = if (celeb.followCnt == null) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
                profileImage.setContent {
                    ProfileImage(
                        info = item.profileImageInfo,
                        size = ProfileImageSize.Large
                    )
                }

                // The starting button comes from the item's isFollowing; the click handlers below
                // change only visibility, never the item.
                if (item.isFollowing) {
                    showUnfollowButton()
                } else {
                    showFollowButton()
                }

                // Disabling the button stops a second request from starting while one is running,
                // and the finally block re-enables it whether the call returned or threw; the
                // ValrezaApiErrorException catch must stay above the generic Exception catch, or API
                // errors would lose their server message.
                followButton.setOnClickListener {
                    intentListener.onFollowingTabRecommendedItemFollowClick(item)
                    followButton.isEnabled = false
                    lifecycleScope.valrezaLaunchWithStart {
                        try {
                            vm.removeRelationship(celeb.uid)
                            showUnfollowButton()
                        } catch (e: ValrezaApiErrorException) {
                            Log.errorWithThrowable(TAG, "failed to follow, api", e)
                            // apiError may be null, and then a null description is passed to
                            // Toaster.showError.
                            Toaster.showError(e.apiError?.desc)
                        } catch (e: Exception) {
                            Log.errorWithThrowable(TAG, "failed to follow", e)
                            Toaster.showError()
                            ValrezaSentry.capture(e)
                        } finally {
                            followButton.isEnabled = true
                        }
                    }
                }
                // Works like the follow handler but without the intent-listener call: on success
                // vm.updateUserProfile runs and the follow button is shown again.
                unfollowButton.setOnClickListener {
                    unfollowButton.isEnabled = false
                    lifecycleScope.valrezaLaunchWithStart {
                        try {
                            vm.updateRelationship(celeb.uid)
                            showFollowButton()
                        } catch (e: ValrezaApiErrorException) {
                            Log.errorWithThrowable(TAG, "failed to unfollow, api", e)
                            Toaster.showError(e.apiError?.desc)
                        } catch (e: Exception) {
                            Log.errorWithThrowable(TAG, "failed to unfollow", e)
                            Toaster.showError()
                            ValrezaSentry.capture(e)
                        } finally {
                            unfollowButton.isEnabled = true
                        }
                    }
                }

                // A profile tap logs a celebClickEvent carrying the creator's uid, then opens a
                // chat with that uid through the feed listener.
                profileImage.setOnClickListener {
                    InAppEventTracker.trackInAppEvent {
                        eventFactory.celebClickEvent(
                            inAppEventPageId,
                            isRepositoryFlagEnabled,
                            targetUid = celeb.uid
                        )
                    }
                    eventListener.openChat(celeb.uid)
                }
            }
        }
    }
}
