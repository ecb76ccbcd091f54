/*
 * Binds one creator row in an explore list: profile image, name, shortened follower count and a
 * follow or unfollow button pair. bindItem fills the views and routes taps to companion handlers.
 * Those handlers disable the tapped button, run performFollow in the owner's lifecycleScope, then
 * re-enable the button and call setFollowState only when the request succeeded. A request that
 * succeeded also sets the item's isFollowing, from which a row bound again takes its state;
 * setFollowState decides which of the two buttons shows.
 */
package to.valreza.android.ui.home.category

import android.view.View
import analytics.AnalyticsTracker
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.databinding.ItemExploreCategoryProfileFollowBinding
import app.event.BucketProfileFollowEventFactory
import java.util.concurrent.CancellationException
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.model.BucketItem
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.RelationshipRepository
import to.valreza.android.ui.component.profileImage.ProfileImage
import to.valreza.android.ui.component.profileImage.ProfileImageSize
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.ListGroupViewHolder
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.formatShortCount

class ExploreCategoryFollowItemViewHolder(
    val lifecycleOwner: LifecycleOwner,
    adapter: ExploreCategoryFollowItemAdapter,
    val binding: ItemExploreCategoryProfileFollowBinding,
) : ListGroupViewHolder(lifecycleOwner, adapter, binding.root) {
    private var boundTargetId: String? = null

    /**
     * Each call rebinds every view and replaces every click listener, so listeners from the
     * holder's previous item do not survive recycling. The item must be a BucketProfileFollowItem,
     * or the cast below throws ClassCastException.
     */
    fun bindItem(item: BucketItem, eventListener: ExploreCategoryFollowListener) {
        item as BucketItem.BucketProfileFollowItem

        binding.popularCreatorsItemProfile.setContent {
            ProfileImage(item.profileImageInfo, ProfileImageSize.Medium)
        }
        binding.popularCreatorsItemName.text = item.targetName
        binding.popularCreatorsItemFollowersCount.text = item.followerCount.formatShortCount()

        // The button pair comes from the item's isFollowing, which the follow buttons keep up to
        // date.
        boundTargetId = item.targetId
        binding.popularCreatorsItemFollowButton.isEnabled = true
        binding.popularCreatorsItemUnfollowButton.isEnabled = true
        setFollowState(item.isFollowing)

        // The image and the name share one handler, so tapping either does the same thing.
        for (v in listOf(binding.popularCreatorsItemProfile, binding.popularCreatorsItemName)) {
            v.setOnClickListener { onProfileClick(eventListener, item, it) }
        }

        // No follow buttons on the current user's own profile
        binding.popularCreatorsItemFollowButtonLayout.visibility =
            if (item.targetId != ValrezaRepository.getInstance().currentUid) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // Both handlers receive this holder so the companion functions can reach its binding,
        // performFollow and setFollowState.
        binding.popularCreatorsItemFollowButton.setOnClickListener { onFollowClick(item, this, it) }
        binding.popularCreatorsItemUnfollowButton.setOnClickListener { onUnfollowClick(this, item, it) }
    }

    /**
     * A follow sends a one-element uid list to followUser with true, while an unfollow passes the
     * single uid. The Boolean given to onSuccess says whether the request went through, not the
     * follow direction. It is true after the repository call returns, and false on cancellation,
     * API error or any other Exception. Only the last of these is also captured by ValrezaSentry.
     */
    private fun performFollow(targetUid: String, follow: Boolean, onSuccess: (isFollow: Boolean) -> Unit) {
        lifecycleOwner.lifecycleScope.valrezaLaunch {
            try {
                val repo = RelationshipRepository.getInstance()
                if (follow) {
                    repo.followUser(listOf(targetUid), true)
                } else {
                    repo.unfollowUser(targetUid)
                }
                onSuccess(true)
            } catch (e: CancellationException) {
                Log.info(TAG, "follow $follow cancelled")
                onSuccess(false)
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "follow $follow failed, api", e)
                onSuccess(false)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "follow $follow failed", e)
                ValrezaSentry.capture(e)
                onSuccess(false)
            }
        }
    }

    /**
     * The two buttons are always set together, so exactly one of them is visible.
     */
    fun setFollowState(isFollow: Boolean) {
        if (isFollow) {
            binding.popularCreatorsItemUnfollowButton.visibility = View.VISIBLE
            binding.popularCreatorsItemFollowButton.visibility = View.GONE
        } else {
            binding.popularCreatorsItemFollowButton.visibility = View.VISIBLE
            binding.popularCreatorsItemUnfollowButton.visibility = View.GONE
        }
    }

    companion object {
        const val TAG = "ExpCatFollowItemVH"

        /**
         * Taps on the profile image or the name pass the item to the listener's onFollowClicked.
         */
        private fun onProfileClick(eventListener: ExploreCategoryFollowListener, item: BucketItem.BucketProfileFollowItem, v: View) {
            eventListener.onFollowClicked(item)
        }

        /**
         * The analytics event is logged before the request starts, so it is recorded even when the
         * follow later fails.
         */
        private fun onFollowClick(item: BucketItem.BucketProfileFollowItem, holder: ExploreCategoryFollowItemViewHolder, v: View) {
            AnalyticsTracker.getInstance().logEvent(BucketProfileFollowEventFactory(item).toEvent())
            // Disabling the button stops a second tap from starting a parallel request. The
            // callback re-enables it whatever the outcome, unless the holder now shows another creator.
            holder.binding.popularCreatorsItemFollowButton.isEnabled = false
            holder.performFollow(item.targetId, true) { isSuccess ->
                if (isSuccess) item.isFollowing = true
                if (holder.boundTargetId != item.targetId) return@performFollow
                holder.binding.popularCreatorsItemFollowButton.isEnabled = true
                if (isSuccess) {
                    holder.setFollowState(true)
                }
            }
        }

        /**
         * Works like onFollowClick for the unfollow button, but logs no analytics event.
         */
        private fun onUnfollowClick(holder: ExploreCategoryFollowItemViewHolder, item: BucketItem.BucketProfileFollowItem, v: View) {
            holder.binding.popularCreatorsItemUnfollowButton.isEnabled = false
            holder.performFollow(item.targetId, false) { isSuccess ->
                if (isSuccess) item.isFollowing = false
                if (holder.boundTargetId != item.targetId) return@performFollow
                holder.binding.popularCreatorsItemUnfollowButton.isEnabled = true
                if (isSuccess) {
                    holder.setFollowState(false)
                }
            }
        }
    }
}
