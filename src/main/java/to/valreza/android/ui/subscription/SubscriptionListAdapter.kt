/*
 * Renders a paged list of subscriptions, sorting each item into one of three row layouts.
 * getItemViewType maps an item to a view type. onCreateViewHolder inflates the matching binding
 * into a holder that shares lifecycleOwner. bindItem then hands that holder the view model, the
 * item, its position and eventListener. The DiffUtil callback treats rows with the same targetUid
 * as one entry and rebinds only when a displayed field changes.
 */
package to.valreza.android.ui.subscription

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.databinding.SubscriptionItemBinding
import app.databinding.SubscriptionListExpiredBinding
import app.databinding.SubscriptionListNotExpiredUnsubscribedBinding
import to.valreza.android.model.SubscriptionListItem
import to.valreza.android.model.SubscriptionState
import to.valreza.android.utils.LifecyclePagedListAdapter

@StabilityInferred(parameters = 0)
class SubscriptionListAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: SubscriptionListViewModel,
    private val eventListener: SubscriptionListEventListener
): LifecyclePagedListAdapter<SubscriptionListItem, SubscriptionPagedListViewHolder>(
    object : DiffUtil.ItemCallback<SubscriptionListItem>() {
        /**
         * Compares only the fields a row shows, so a change in any other field leaves the existing
         * binding in place.
         */
        override fun areContentsTheSame(
            oldItem: SubscriptionListItem,
            newItem: SubscriptionListItem
        ): Boolean =
            oldItem.targetName == newItem.targetName &&
                oldItem.targetProfileUrl == newItem.targetProfileUrl &&
                oldItem.state == newItem.state &&
                oldItem.renewedOn == newItem.renewedOn &&
                oldItem.expiresOn == newItem.expiresOn &&
                oldItem.subscribedFee == newItem.subscribedFee

        /**
         * Identity is the target's uid. A renewal that changes expiresOn for the same target
         * therefore updates the row in place instead of removing and re-inserting it.
         */
        override fun areItemsTheSame(
            oldItem: SubscriptionListItem,
            newItem: SubscriptionListItem
        ): Boolean =
            oldItem.targetUid == newItem.targetUid
    }
) {
    companion object {
        private const val TAG = "SubsPagedListAdapter"

        const val VIEW_TYPE_SUBSCRIBED = 1
        const val VIEW_TYPE_UNSUBSCRIBED = 2
        const val VIEW_TYPE_EXPIRED = 3
    }

    // Expiry takes priority over state: an expired item whose state is UNSUBSCRIBED still gets
    // VIEW_TYPE_EXPIRED. A position with no loaded item throws, because no layout can be chosen
    // for it.
    override fun getItemViewType(position: Int): Int {
        return (getItem(position)?.let {
            when {
                it.isExpired -> VIEW_TYPE_EXPIRED
                it.state == SubscriptionState.UNSUBSCRIBED -> VIEW_TYPE_UNSUBSCRIBED
                else -> VIEW_TYPE_SUBSCRIBED
            }
        }) ?: throw Exception()
    }

    override fun bindItem(holder: SubscriptionPagedListViewHolder, position: Int) {
        // Positions whose item is not loaded yet are left unbound.
        getItem(position)?.let {
            holder.bind(viewModel, it, position, eventListener)
        }
    }

    // Every value returned by getItemViewType needs a branch here. Any other value throws
    // IllegalStateException.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionPagedListViewHolder
        = when (viewType) {
            VIEW_TYPE_SUBSCRIBED -> SubscriptionListNotExpiredSubscribedViewHolder(
                lifecycleOwner, SubscriptionItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            VIEW_TYPE_UNSUBSCRIBED -> SubscriptionListNotExpiredUnsubscribedViewHolder(
                lifecycleOwner,
                SubscriptionListNotExpiredUnsubscribedBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            VIEW_TYPE_EXPIRED -> SubscriptionListExpiredViewHolder(
                lifecycleOwner,
                SubscriptionListExpiredBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> throw IllegalStateException("invalid viewType, type: $viewType")
        }

}
