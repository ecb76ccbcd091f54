/*
 * Header row holder for the recommended-subscriptions list, passing its generated binding's root
 * view to FeedListViewHolder; bindHeader changes no views.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.LifecycleOwner
import app.databinding.FeedSubscriptionRecommendedHeaderBinding

class FeedSubscriptionRecommendedListHeaderViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: FeedSubscriptionRecommendedListHeaderAdapter,
    binding: FeedSubscriptionRecommendedHeaderBinding,
) : FeedListViewHolder(lifecycleOwner, adapter, binding.root) {
    companion object {
        const val TAG = "FeedSubsRcmdHeaderListVH"
    }

    fun bindHeader() {

    }
}
