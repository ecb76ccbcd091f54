/*
 * Pages a bucket's profile entries into rows drawn either round or rectangular. When a new list
 * arrives, the diff callback decides which rows rebind. getItemViewType picks each row's shape
 * from the item's isRoundType, and onCreateViewHolder inflates the matching binding.
 * bindItem then passes the item and the show-more listener to the holder.
 */
package to.valreza.android.ui.home.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.databinding.ItemExploreCategoryProfileRectBinding
import app.databinding.ItemExploreCategoryProfileRoundBinding
import to.valreza.android.model.BucketItem.BucketProfileItem
import to.valreza.android.utils.LifecyclePagedListAdapter

class ExploreCategoryProfileListAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val eventListener: ExploreCategoryShowMoreListener
) :
    LifecyclePagedListAdapter<BucketProfileItem, ExploreCategoryProfileListViewHolder>(
        object : DiffUtil.ItemCallback<BucketProfileItem>() {
            /**
             * Rows are matched by id, so a reordered list moves rows instead of recreating them.
             */
            override fun areItemsTheSame(
                oldItem: BucketProfileItem,
                newItem: BucketProfileItem
            ) =
                oldItem.id == newItem.id

            /**
             * The whole item is compared, so a change to any field of a kept item, such as its
             * name or description, rebinds its row.
             */
            override fun areContentsTheSame(
                oldItem: BucketProfileItem,
                newItem: BucketProfileItem
            ) =
                oldItem == newItem
        }
    ) {
    companion object {
        private const val TAG = "ExpCatCreatorsListAdt"
        /**
         * Returned for positions whose item is null; onCreateViewHolder has no branch for it.
         */
        private const val VIEW_TYPE_NONE = 0
        const val VIEW_TYPE_ROUND = 1
        const val VIEW_TYPE_RECT = 2
    }

    override fun getItemViewType(position: Int): Int {
        // A null item yields VIEW_TYPE_NONE; otherwise isRoundType true gives 1 and false gives 2.
        return getItem(position)?.let {
            if (it.isRoundType) VIEW_TYPE_ROUND
            else VIEW_TYPE_RECT
        } ?: VIEW_TYPE_NONE
    }

    override fun bindItem(holder: ExploreCategoryProfileListViewHolder, position: Int) {
        // A null item is skipped, leaving the holder as it was last bound.
        getItem(position)?.let {
            holder.bind(it, eventListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            VIEW_TYPE_ROUND -> {
                ExploreCategoryProfileRoundViewHolder(
                    lifecycleOwner,
                    this,
                    ItemExploreCategoryProfileRoundBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            VIEW_TYPE_RECT -> {
                ExploreCategoryProfileRectViewHolder(
                    lifecycleOwner,
                    this,
                    ItemExploreCategoryProfileRectBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                throw IllegalStateException("Unexpected viewType: $viewType")
            }
        }
}
