/*
 * Binds one recommended creator row in the subscription feed. It fills in the name and
 * description, renders a Compose profile image, and shows exactly one of the follow or unfollow
 * buttons based on item.isFollowing. Each button click disables that button and launches a
 * coroutine that calls the view model with the creator's uid. On success the visible button is
 * swapped, and the button is re-enabled afterwards whatever the outcome. Tapping elsewhere on the
 * row forwards the uid to the event listener.
 */
package to.valreza.android.ui.feed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.databinding.RecommendedCelebItemBinding
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.model.RecommendedCeleb
import to.valreza.android.model.SubscriptionRecommendedListItem
import to.valreza.android.ui.component.profileImage.ProfileImage
import to.valreza.android.ui.component.profileImage.ProfileImageSize
import to.valreza.android.ui.model.post.feed.FeedRecommendedListUiIntentListener
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.Toaster
import to.valreza.android.utils.valrezaLaunch

class FeedSubscriptionRecommendedListViewHolder constructor(
    lifecycleOwner: LifecycleOwner,
    adapter: SubscriptionRecommendedListAdapter,
    private val binding: RecommendedCelebItemBinding,
    private val intentListener: FeedRecommendedListUiIntentListener,
) :
    FeedListViewHolder(lifecycleOwner, adapter, binding.root) {
    /**
     * Runs on every bind of a recycled holder, so all three click listeners are replaced rather
     * than stacked, and button visibility must be reset here from item.isFollowing.
     */
    fun bind(
        vm: FeedViewModel,
        item: SubscriptionRecommendedListItem,
        eventListener: SubscriptionRecommendedListener,
    ) {
        val celeb: RecommendedCeleb = item.celeb
        binding.name.text = celeb.name
        binding.description.text = celeb.description
        // Composes ProfileImage at Medium size inside the profileImage view, using the item's
        // profileImageInfo.
        binding.profileImage.setContent {
            ProfileImage(
                info = item.profileImageInfo,
                size = ProfileImageSize.Medium,
            )
        }
        if (item.isFollowing) {
            showUnfollowState()
        } else {
            showFollowState()
        }

        // The intent listener is told about the click before the request starts, so it fires even
        // if the call later fails; disabling the button blocks repeat taps until the coroutine
        // ends.
        binding.followButton.setOnClickListener { view: View? ->
            intentListener.onSubscriptionTabRecommendedItemFollowClick(item)
            binding.followButton.isEnabled = false
            lifecycleScope.valrezaLaunch {
                try {
                    vm.removeRelationship(celeb.uid)
                    showUnfollowState()
                } catch (e: ValrezaApiErrorException) {
                    Log.errorWithThrowable("ListGroupVH", "failed to follow, api", e)
                    Toaster.showError(e.apiError?.desc)
                } catch (e: Exception) {
                    Log.errorWithThrowable("ListGroupVH", "failed to follow", e)
                    Toaster.showError()
                    ValrezaSentry.capture(e)
                } finally {
                    binding.followButton.setEnabled(true)
                }
            }
        }

        binding.unfollowButton.setOnClickListener { view: View? ->
            binding.unfollowButton.isEnabled = false
            lifecycleScope.valrezaLaunch {
                try {
                    vm.updateRelationship(celeb.uid)
                    showFollowState()
                } catch (e: ValrezaApiErrorException) {
                    Log.errorWithThrowable("ListGroupVH", "failed to unfollow, api", e)
                    Toaster.showError(e.apiError?.desc)
                } catch (e: Exception) {
                    Log.errorWithThrowable("ListGroupVH", "failed to unfollow", e)
                    Toaster.showError()
                    ValrezaSentry.capture(e)
                } finally {
                    binding.unfollowButton.isEnabled = true
                }
            }
        }

        binding.root.setOnClickListener {
            eventListener.onTargetSelected(celeb.uid)
        }
    }

    /**
     * Keeps the invariant that only one of the two buttons is laid out, since GONE also frees its
     * space.
     */
    private fun showFollowState() {
        binding.followButton.visibility = View.VISIBLE
        binding.unfollowButton.visibility = View.GONE
    }

    private fun showUnfollowState() {
        binding.followButton.visibility = View.GONE
        binding.unfollowButton.visibility = View.VISIBLE
    }
}
