/*
 * Feeds a banner carousel whose layout, small or large, is fixed by the imageBannerSize passed to
 * the constructor. With two or more banners it reports a near-endless count and maps each position
 * back onto the real list, so scrolling wraps around. submitList replaces the banners and redraws.
 */
package to.valreza.android.ui.home.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import app.databinding.ExploreImageBannerLargeBinding
import app.databinding.ExploreImageBannerSmallBinding
import to.valreza.android.model.BucketImageBannerSize
import to.valreza.android.model.BucketItem
import to.valreza.android.utils.LifecycleAdapter

@StabilityInferred(parameters = 0)
class ExploreCategoryImageBannerAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val imageBannerSize: BucketImageBannerSize?,
    private val eventListener: ExploreCategoryShowMoreListener
) : LifecycleAdapter<ExploreCategoryImageBannerListViewHolder>() {
    companion object {
        const val TAG = "ExpCatImageBannerListAdp"
    }

    private var items: List<BucketItem> = emptyList()

    // With more than one banner the list loops endlessly.
    override fun getItemCount(): Int {
        // For example, an empty list gives 0, a single banner gives 1 with no wrapping, and three
        // banners give Integer.MAX_VALUE.
        return when {
            items.isEmpty() -> 0
            items.size > 1 -> {
                Integer.MAX_VALUE
            }
            else -> 1
        }
    }

    override fun bindItem(holder: ExploreCategoryImageBannerListViewHolder, position: Int) {
        // Maps the virtual position onto the real list. With three banners, position 7 gives 7 rem
        // 3 = 1, which is the second banner.
        val index = position.rem(items.size)
        // The list must hold only BucketBannerItem entries, because any other subtype fails this
        // cast.
        val item = items[index] as BucketItem.BucketBannerItem
        holder.bindItem(item, eventListener)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExploreCategoryImageBannerListViewHolder {
        // Every row gets the same layout, chosen from imageBannerSize rather than viewType. A null
        // size reaches the error branch on the first inflate.
        return when (imageBannerSize) {
            BucketImageBannerSize.IMAGE_BANNER_SMALL -> {
                val binding = ExploreImageBannerSmallBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ExploreCategoryImageBannerSmallViewHolder(lifecycleOwner, this, binding)
            }
            BucketImageBannerSize.IMAGE_BANNER_LARGE -> {
                val binding = ExploreImageBannerLargeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ExploreCategoryImageBannerLargeViewHolder(lifecycleOwner, this, binding)
            }
            else -> {
                error("invalid imageBannerSize type: $imageBannerSize")
            }
        }



    }
    fun submitList(list: List<BucketItem>) {
        items = list
        notifyDataSetChanged()
    }
}
