/*
 * Pages BucketItem rows into one of two card layouts, rectangular or round follow-style, and binds
 * each row with the shared view model and event listener. getItemViewType picks the layout from
 * the item, onCreateViewHolder inflates the matching binding, and bindItem passes the item to the
 * holder. The diff callback decides which rows are the same row and which of those need redrawing.
 */
package to.valreza.android.ui.home.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.databinding.ExploreCategoryShowMoreFollowBinding
import app.databinding.ItemExploreCategoryShowMoreRectBinding
import to.valreza.android.model.BucketItem
import to.valreza.android.model.BucketType
import to.valreza.android.utils.LifecyclePagedListAdapter

@StabilityInferred(parameters = 0)
class ExploreCategoryShowMoreAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val bucketType: BucketType,
    private val vm: ExploreCategoryShowMoreViewModel,
    private val eventListener: ExploreCategoryClickListener
) :
    LifecyclePagedListAdapter<BucketItem, ExploreCategoryShowMoreListViewHolder>(object :
        DiffUtil.ItemCallback<BucketItem>() {
        /**
         * Identity is the id alone. Two items with the same id count as one row, which is rebound
         * only when areContentsTheSame reports a difference.
         */
        override fun areItemsTheSame(oldItem: BucketItem, newItem: BucketItem): Boolean {
            return oldItem.id == newItem.id

        }

        /**
         * Category id, category name and bucket id are compared, and then the items as a whole, so
         * a change in any other field also causes a rebind.
         */
        override fun areContentsTheSame(oldItem: BucketItem, newItem: BucketItem): Boolean {
            return oldItem.categoryId == newItem.categoryId && oldItem.categoryName == newItem.categoryName
                    && oldItem.bucketId == newItem.bucketId && oldItem == newItem
        }
    }) {

    companion object {
        const val TAG = "ExpCatShowMoreAdp"
        const val VIEW_TYPE_RECT = 1
        const val VIEW_TYPE_FOLLOW = 2
    }

    // Every item is cast to BucketProfileItem, so this list must hold only that subtype. A round
    // item maps to VIEW_TYPE_FOLLOW and any other item, or a null placeholder, to VIEW_TYPE_RECT.
    override fun getItemViewType(position: Int): Int {
        val bucketItem = getItem(position) as BucketItem.BucketProfileItem?
        return if (bucketItem?.isRoundType == true) VIEW_TYPE_FOLLOW else VIEW_TYPE_RECT
    }


    override fun bindItem(holder: ExploreCategoryShowMoreListViewHolder, position: Int) {
        val item = getItem(position)
        // A paged list can hold null placeholders for rows not yet loaded. Those rows are left
        // unbound until their data arrives.
        if (item != null) {
            holder.bind(item, vm, eventListener)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExploreCategoryShowMoreListViewHolder {
        return when (viewType) {
            VIEW_TYPE_RECT -> {
                val binding = ItemExploreCategoryShowMoreRectBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ExploreCategoryShowMoreRectViewHolder(lifecycleOwner, binding)
            }
            VIEW_TYPE_FOLLOW -> {
                val binding = ExploreCategoryShowMoreFollowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ExploreCategoryShowMoreFollowViewHolder(lifecycleOwner, binding)
            }
            else -> {
                // Reached only for a view type other than the two constants. The error message
                // reports the adapter's bucketType, not the unmatched viewType.
                error("invalid bucketType: $bucketType")
            }
        }


    }
}
