/*
 * Shows the feed's empty state: a creator layout, or a fan layout whose text follows the selected
 * tab, plus a write-post button. FeedViewModel LiveData drives both layouts and is observed with
 * this holder as lifecycle owner.
 */
package to.valreza.android.ui.feed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemFeedListEmtpyStatusBinding
import to.valreza.android.R

class FeedListEmptyStatusViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: FeedListEmptyStatusAdapter,
    private val binding: ItemFeedListEmtpyStatusBinding,
) : FeedListViewHolder(lifecycleOwner, adapter, binding.root) {

    fun bind(vm: FeedViewModel, eventListener: ActionCallback) {
        val context = binding.root.context
        // A true liveCastEnabled shows the creator layout and hides the fan one. False does the
        // reverse, so exactly one layout is visible.
        vm.isLiveCastEnabled.observe(this) { isCeleb ->
            if (isCeleb) {
                binding.emptyLayoutForCeleb.visibility = View.VISIBLE
                binding.emptyLayoutForFan.visibility = View.GONE
            } else {
                binding.emptyLayoutForCeleb.visibility = View.GONE
                binding.emptyLayoutForFan.visibility = View.VISIBLE
            }
        }
        // ALL and SUBSCRIPTION get their own message. Any other tab blanks the fan text.
        vm.selectedTab.observe(this) { tab ->
            binding.emptyLayoutForFan.text = when (tab) {
                FeedTab.ALL -> context.getString(R.string.feed_empty_feed_info_all_v2)
                FeedTab.SUBSCRIPTION -> context.getString(R.string.feed_empty_feed_info_subscription_v2)
                else -> ""
            }
        }

        // The button only calls the given callback. What it opens is up to the caller.
        binding.writePostButton.setOnClickListener { eventListener.onAction() }
    }

    companion object {
        const val TAG = "FeedListEmptyStatusVH"
    }
}
