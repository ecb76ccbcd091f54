/*
 * Shows a plain, non-paged list of recommended subscriptions held in memory. submitList replaces
 * the list and redraws every row. onCreateViewHolder inflates one layout for all rows, and
 * bindItem passes the view model, item and listener to the holder.
 */
package to.valreza.android.ui.subscription

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import app.databinding.SubscriptionRecommendedItemBinding
import to.valreza.android.model.SubscriptionRecommendedListItem
import to.valreza.android.utils.LifecycleAdapter

@StabilityInferred(parameters = 0)
class SubscriptionRecommendedListAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: SubscriptionRecommendedListViewModel,
    private val eventListener: RecommendedItemListener
): LifecycleAdapter<SubscriptionRecommendedListViewHolder>() {
    companion object {
        private const val TAG = "FeedSubsRcmdListAdt"
    }

    /**
     * Starts empty, so getItemCount returns 0 until the first submitList.
     */
    private var items: List<SubscriptionRecommendedListItem> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun bindItem(holder: SubscriptionRecommendedListViewHolder, position: Int) {
        holder.bind(viewModel, items[position], eventListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionRecommendedListViewHolder = SubscriptionRecommendedListViewHolder(
        lifecycleOwner,
        SubscriptionRecommendedItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    /**
     * There is no diffing here, so every visible row is rebound even when only one item changed.
     */
    fun submitList(list: List<SubscriptionRecommendedListItem>) {
        items = list
        notifyDataSetChanged()
    }
}
