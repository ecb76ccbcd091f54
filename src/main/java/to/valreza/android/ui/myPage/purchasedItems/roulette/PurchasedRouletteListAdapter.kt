/*
 * Paged RecyclerView adapter for purchased roulette rewards, pairing each row with a
 * lifecycle-aware view holder. Unlike the product adapter, it takes no click listener.
 */
package to.valreza.android.ui.myPage.purchasedItems.roulette

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil

import to.valreza.android.data.model.roulette.PurchasedRouletteListItem
import to.valreza.android.utils.LifecyclePagedListAdapter

import app.databinding.PurchasedRouletteListBinding

class PurchasedRouletteListAdapter(
    val lifecycleOwner: LifecycleOwner,
) : LifecyclePagedListAdapter<PurchasedRouletteListItem, PurchasedRouletteListViewHolder>(
    object : DiffUtil.ItemCallback<PurchasedRouletteListItem>() {
        /**
         * Identity is the item id, so two entries with the same title and time but different ids
         * remain separate rows.
         */
        override fun areItemsTheSame(
            oldItem: PurchasedRouletteListItem,
            newItem: PurchasedRouletteListItem,
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: PurchasedRouletteListItem,
            newItem: PurchasedRouletteListItem,
        ) = with(oldItem) {
            // Compares exactly the three fields that the view holder displays, so a change to any
            // other field triggers no rebind.
            title == newItem.title
                    && description == newItem.description
                    && ts == newItem.ts
        }
    }) {

    override fun bindItem(holder: PurchasedRouletteListViewHolder, position: Int) {
        // A null item is a placeholder that has not loaded yet, so binding is skipped and the row
        // keeps its old content.
        holder.bind(getItem(position) ?: return)
    }

    // The row is inflated with attachToParent set to false, because RecyclerView adds the view
    // itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchasedRouletteListViewHolder =
        PurchasedRouletteListViewHolder(
            lifecycleOwner,
            PurchasedRouletteListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )

    companion object {
        private const val TAG = "PurchasedRouletteListAdt"
    }
}
