/*
 * Adapter for a looping banner carousel: with two or more banners it reports a huge item count and
 * maps each position back onto the list by remainder, so scrolling never reaches an end.
 */
package to.valreza.android.ui.home.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemExploreBigBannerBinding
import to.valreza.android.model.BucketItem
import to.valreza.android.utils.LifecycleAdapter

class BigBannerListAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val eventListener: ExploreCategoryShowMoreListener
) : LifecycleAdapter<ExploreCategoryBigBannerListViewHolder>() {

    var items: List<BucketItem> = emptyList()

    // more than one banner: effectively endless list for looping
    override fun getItemCount() =
        when {
            items.isEmpty() -> 0
            items.size > 1 -> Int.MAX_VALUE
            else -> 1
        }

    override fun bindItem(holder: ExploreCategoryBigBannerListViewHolder, position: Int) {
        // The position is reduced modulo the list size. For example, with 3 banners, position 7
        // binds items[1]. Every item must be a BucketBigBannerItem, or the cast throws.
        holder.bind(
            items[position % items.size] as BucketItem.BucketBannerItem.BucketBigBannerItem,
            eventListener
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExploreCategoryBigBannerListViewHolder {
        val binding = ItemExploreBigBannerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ExploreCategoryBigBannerListViewHolder(lifecycleOwner, this, binding)
    }

    fun submitList(list: List<BucketItem>) {
        items = list
        notifyDataSetChanged()
    }

}
