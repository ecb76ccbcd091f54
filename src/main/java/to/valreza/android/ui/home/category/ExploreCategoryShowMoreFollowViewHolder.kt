/*
 * Binds one followable profile row of the "show more" list, showing its name, description and
 * profile image. A tap on the image goes to onProfileClick, and a tap on the name or description
 * goes to onUrlClick with the target URL. The follow and unfollow buttons call the view model's
 * performFollow inside the holder's lifecycleScope, then switch to Main to update the row.
 * updateFollowButton is the one place that decides which of the two buttons is shown.
 */
package to.valreza.android.ui.home.category

import analytics.AnalyticsTracker
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.databinding.ExploreCategoryShowMoreFollowBinding
import app.event.BucketProfileEventFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import to.valreza.android.model.BucketItem
import to.valreza.android.ui.component.profileImage.ProfileImage
import to.valreza.android.ui.component.profileImage.ProfileImageSize
import to.valreza.android.utils.valrezaLaunch

/**
 * 「もっとみる」の中の "Follow" カテゴリの item holder
 */
class ExploreCategoryShowMoreFollowViewHolder(
    val lifecycleOwner: LifecycleOwner,
    val binding: ExploreCategoryShowMoreFollowBinding
) : ExploreCategoryShowMoreListViewHolder(lifecycleOwner, binding.root) {

    private var boundItem: BucketItem.BucketProfileItem? = null

    override fun bind(
        item: BucketItem,
        vm: ExploreCategoryShowMoreViewModel,
        eventListener: ExploreCategoryClickListener
    ) {
        // The cast throws ClassCastException for any other BucketItem subtype, so the adapter must
        // route only profile items to this holder.
        val profileItem = item as BucketItem.BucketProfileItem
        boundItem = profileItem
        binding.showMoreFollowButton.isEnabled = true
        binding.showMoreUnfollowButton.isEnabled = true

        binding.showMoreFollowName.text = profileItem.targetName
        binding.showMoreFollowDesc.text = profileItem.targetDescription
        binding.showMoreFollowProfile.setContent {
            ProfileImage(profileItem.profileImageInfo, size = ProfileImageSize.listItem())
        }

        // Listeners are set again on every bind, so a recycled holder acts on its current item
        // rather than the one it showed before.
        binding.showMoreFollowProfile.setOnClickListener { eventListener.onProfileClick(profileItem) }

        listOf(
            binding.showMoreFollowName,
            binding.showMoreFollowDesc
        ).forEach { it.setOnClickListener { eventListener.onUrlClick(profileItem.targetUrl) } }

        // The button stays disabled until the result comes back on Main, blocking repeat taps; it
        // is enabled again even on failure, so the user can retry.
        binding.showMoreFollowButton.setOnClickListener { v ->
            v.isEnabled = false
            // The analytics event is sent at tap time, before the follow result is known.
            AnalyticsTracker.getInstance().track(BucketProfileEventFactory(profileItem).toEvent())
            lifecycleScope.valrezaLaunch(context = Dispatchers.IO) {
                val success = withContext(context = Dispatchers.IO) {
                    vm.performFollow(profileItem.targetId, true)
                }
                withContext(Dispatchers.Main) {
                    if (boundItem?.targetId == profileItem.targetId) {
                        if (success) {
                            updateFollowButton(true)
                        }
                        v.isEnabled = true
                    }
                }
            }
        }
        binding.showMoreUnfollowButton.setOnClickListener { v ->
            v.isEnabled = false
            lifecycleScope.valrezaLaunch(context = Dispatchers.IO) {
                val success = vm.performFollow(profileItem.targetId, false)
                withContext(Dispatchers.Main) {
                    if (boundItem?.targetId == profileItem.targetId) {
                        if (success) {
                            updateFollowButton(false)
                        }
                        v.isEnabled = true
                    }
                }
            }
        }
        // The starting state comes from profileItem.isFollowing, which this holder never changes;
        // for example, true hides the follow button and shows unfollow.
        updateFollowButton(profileItem.isFollowing)
    }

    fun updateFollowButton(isFollowing: Boolean) {
        if (isFollowing) {
            binding.showMoreFollowButton.visibility = View.GONE
            binding.showMoreUnfollowButton.visibility = View.VISIBLE
        } else {
            binding.showMoreFollowButton.visibility = View.VISIBLE
            binding.showMoreUnfollowButton.visibility = View.GONE
        }
    }
}
