/*
 * Shows the user's purchased products in a paged RecyclerView list. Each row's view holder gets
 * the adapter's shared lifecycle owner and intent listener. The DiffUtil callback decides which
 * rows to move or rebind when a new paged list arrives.
 */
package to.valreza.android.ui.myPage.purchasedItems

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import androidx.recyclerview.widget.DiffUtil

import to.valreza.android.model.PurchasedProductListItem
import to.valreza.android.ui.model.myPage.purchasedProduct.PurchasedProductListAdapterIntentListener
import to.valreza.android.utils.LifecyclePagedListAdapter

import app.databinding.ItemPurchasedProductListBinding

class PurchasedProductListAdapter(
    val lifecycleOwner: LifecycleOwner,
    val intentListener: PurchasedProductListAdapterIntentListener
) : LifecyclePagedListAdapter<PurchasedProductListItem, PurchasedProductListViewHolder>(
    object : DiffUtil.ItemCallback<PurchasedProductListItem>() {
        /**
         * Rows are matched by productId, so a product keeps its row even when its other fields
         * change.
         */
        override fun areItemsTheSame(
            oldItem: PurchasedProductListItem,
            newItem: PurchasedProductListItem
        ) = oldItem.productId == newItem.productId

        /**
         * Only the author name, author profile URL, thumbnail URL and title are compared, so a
         * change to any other field causes no rebind. A null author on both sides counts as equal.
         */
        override fun areContentsTheSame(
            oldItem: PurchasedProductListItem,
            newItem: PurchasedProductListItem
        ) =
            oldItem.author?.name == newItem.author?.name &&
                    oldItem.author?.profileUrl == newItem.author?.profileUrl &&
                    oldItem.thumbnailUrl == newItem.thumbnailUrl &&
                    oldItem.title == newItem.title
    }) {

    override fun bindItem(holder: PurchasedProductListViewHolder, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet. The row is then left
        // unbound and keeps whatever it showed before.
        holder.bind(getItem(position) ?: return)
    }

    // The third argument, false, inflates the row without attaching it to the parent, because
    // RecyclerView attaches the row itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchasedProductListViewHolder =
        PurchasedProductListViewHolder(
            lifecycleOwner,
            ItemPurchasedProductListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
            intentListener
        )

}
