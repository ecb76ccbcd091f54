/*
 * Drives the feed's banner list. items holds the current banners, getItemViewType maps each banner
 * kind to a layout id, and onCreateViewHolder inflates the matching holder. bindViewHolder then
 * pushes the item and the intent callback into that holder. submitList diffs the old list against
 * the new one before swapping them, so RecyclerView receives only the position changes.
 */
package to.valreza.android.ui.feed.feed.banners

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.databinding.ItemFeedListQuareLinBannerBinding
import to.valreza.android.R
import to.valreza.android.ui.model.post.feed.banners.FeedBannerItem
import to.valreza.android.ui.model.post.feed.banners.FeedBannersUiIntent
import to.valreza.android.utils.LifecycleAdapter

class FeedBannersAdapter(
    val lifecycleOwner: LifecycleOwner,
    val onIntent: (FeedBannersUiIntent) -> Unit,
) : LifecycleAdapter<FeedBannersViewHolder>() {

    var items: List<FeedBannerItem> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so it must cover every FeedBannerItem kind, and the layout
        // resource id doubles as the view type. A new banner kind needs a branch here and another
        // in onCreateViewHolder.
        return when (items[position]) {
            is FeedBannerItem.QuareLinBanner -> R.layout.item_feed_list_creator_setting_banner
        }
    }

    override fun bindItem(holder: FeedBannersViewHolder, position: Int) {
        val item = items[position]
        if (holder is FeedListQuareLinBannerViewHolder) {
            holder.bind(item as FeedBannerItem.QuareLinBanner, onIntent)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedBannersViewHolder {
        // Any view type not produced by getItemViewType throws.
        return when (viewType) {
            R.layout.item_feed_list_creator_setting_banner -> {
                val binding = ItemFeedListQuareLinBannerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false)
                FeedListQuareLinBannerViewHolder(lifecycleOwner, this, binding)
            }
            else -> error("invalid FeedListBannersViewHolder")
        }
    }

    fun submitUiState(items: List<FeedBannerItem>) = submitList(items)

    fun submitList(items: List<FeedBannerItem>) {
        val diffResult = DiffUtil.calculateDiff(
            FeedBannersDiffCallback(
                oldList = this.items,
                newList = items
            )
        )
        // The swap has to happen after the diff is computed, because the callback captured the old
        // list, and before dispatch, because the notifications make RecyclerView read items at the
        // new positions.
        this.items = items
        diffResult.dispatchUpdatesTo(this)
    }

    class FeedBannersDiffCallback(
        val oldList: List<FeedBannerItem>,
        val newList: List<FeedBannerItem>,
    ) : DiffUtil.Callback() {

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        /**
         * Identity uses the same equality as contents, so an item that is not equal to its old
         * version is treated as removed and reinserted, not updated in place.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun getOldListSize(): Int {
            return oldList.size
        }
    }
}
