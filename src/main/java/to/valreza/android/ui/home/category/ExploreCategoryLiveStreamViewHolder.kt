/*
 * Binds one live-stream entry in the explore category list, showing the creator's name and a
 * Compose profile image, and turns a tap into navigation. A tap first reports the item through
 * onItemClick, then hands the rest to homeVm.runThrottled, which wraps a short press animation.
 * Only once that animation ends is the destination picked from the item's stream state: a live
 * stream opens a live intent, and anything else resolves the item's target URL inside a coroutine.
 */
package to.valreza.android.ui.home.category

import android.net.Uri
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.databinding.ItemExploreCategoryLiveActiveBinding
import to.valreza.android.model.BucketItem
import to.valreza.android.model.LiveStreamState
import to.valreza.android.ui.component.profileImage.ProfileImage
import to.valreza.android.ui.component.profileImage.ProfileImageSize
import to.valreza.android.ui.home.HomeViewModel
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.ListGroupViewHolder
import to.valreza.android.utils.valrezaLaunch

class ExploreCategoryLiveStreamViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: LiveStreamListAdapter,
    val binding: ItemExploreCategoryLiveActiveBinding,
    val onItemClick: (BucketItem.BucketLiveStreamItem) -> Unit,
) : ListGroupViewHolder(lifecycleOwner, adapter, binding.root) {

    /**
     * Rebinding replaces the click listener, so a recycled holder only ever acts on the item it
     * was last bound to.
     */
    fun bind(item: BucketItem.BucketLiveStreamItem, homeVm: HomeViewModel) {
        val context = binding.root.context

        binding.name.text = item.celebName
        binding.profileImage.setContent {
            ProfileImage(
                info = item.profileImageInfo,
                size = ProfileImageSize.Medium,
            )
        }
        binding.root.setOnClickListener {
            // This runs outside runThrottled, so onItemClick fires on every tap, whatever
            // runThrottled does with the block that follows.
            onItemClick(item)
            homeVm.runThrottled {
                animatePress(it) {
                    // Only STARTED streams open the live screen directly from celebUid and liveId;
                    // every other state falls back to the item's targetUrl.
                    if (item.state != LiveStreamState.STARTED) {
                        // handleIntentUri runs in a coroutine on this holder's lifecycleScope, so
                        // the activity starts only after it has returned.
                        lifecycleScope.valrezaLaunch {
                            // Only the first element of the returned pair, the intent to launch,
                            // is used; the extra data is discarded.
                            val (nextIntent, _) = IntentUtils.getInstance().handleIntentUri(
                                context,
                                Uri.parse(item.targetUrl)
                            )
                            context.startActivity(nextIntent)
                        }
                    } else {
                        context.startActivity(
                            IntentUtils.getInstance().getLiveAgoraIntent(
                                context,
                                item.celebUid,
                                item.liveId
                            )
                        )
                    }
                }
            }
        }
    }

    // Shrinks the view briefly, restores it, then runs the callback.
    private fun animatePress(view: View, callback: () -> Unit) {
        // The total delay before the callback is about 50 ms to shrink to 95% plus 80 ms to scale
        // back to 100%, roughly 130 ms.
        view.animate()
            .scaleX(0.95f)
            .scaleY(0.95f)
            .setDuration(50)
            .withEndAction {
                // The callback is attached to the restoring animation, so navigation never begins
                // while the view is still shrunk.
                view.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(80)
                    .withEndAction(callback)
            }
    }
}
