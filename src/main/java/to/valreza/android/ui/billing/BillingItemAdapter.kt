/*
 * Shows billing items in a RecyclerView through DiffUtil-backed list updates. One row layout, half
 * or full screen, is fixed for the whole adapter when it is constructed. Each holder receives the
 * item, its position and the listener, so clicks go back to the charge dialog's listener.
 */
package to.valreza.android.ui.billing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.databinding.ItemBillingBinding
import app.databinding.ItemBillingForHalfScreenBinding
import to.valreza.android.model.DetailBillingItem
import to.valreza.android.ui.model.payment.chargeDialog.ChargeDialogIntentListener

class BillingItemAdapter(
    private val itemLayoutType: BillingItemLayoutType,
    private val intentListener: ChargeDialogIntentListener,
) : ListAdapter<DetailBillingItem, BillingItemViewHolder>(diffCallback) {
    override fun onBindViewHolder(holder: BillingItemViewHolder, position: Int) {
        holder.bind(getItem(position), position, intentListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillingItemViewHolder {
        // viewType is ignored. Every row uses the layout type given to the constructor, so the two
        // layouts are never mixed in one list.
        return when (itemLayoutType) {
            BillingItemLayoutType.HALF_SCREEN -> {
                val binding =
                    ItemBillingForHalfScreenBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HalfScreenViewHolder(binding)
            }
            BillingItemLayoutType.FULL_SCREEN -> {
                val binding = ItemBillingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FullScreenViewHolder(binding)
            }
        }
    }

    companion object {
        /**
         * Rows with the same id count as the same row and are updated in place. They are redrawn
         * only when equals reports a change.
         */
        val diffCallback = object : DiffUtil.ItemCallback<DetailBillingItem>() {
            override fun areContentsTheSame(oldItem: DetailBillingItem, newItem: DetailBillingItem): Boolean {
                return oldItem == newItem
            }

            // Two items that share an id but differ in fields animate as a change, not as a remove
            // plus an insert.
            override fun areItemsTheSame(oldItem: DetailBillingItem, newItem: DetailBillingItem): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }
}
