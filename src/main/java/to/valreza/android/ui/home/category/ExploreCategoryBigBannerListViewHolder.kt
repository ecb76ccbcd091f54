/*
 * Binds one big-banner entry of the explore list to its view. It loads the background image and
 * fills the title and description, falling back to the banner target's own fields. It also toggles
 * the gradient shadow and fills the chip row. The click handler first records an analytics event
 * and then passes the item to the shared `ExploreCategoryShowMoreListener`, so screen-level handling happens
 * after tracking.
 */
package to.valreza.android.ui.home.category

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemExploreBigBannerBinding
import to.valreza.android.model.BucketItem
import to.valreza.android.model.BucketType
import to.valreza.android.model.ExploreImageType
import to.valreza.android.utils.InAppEventTracker
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.ValrezaInAppEventCelebType
import to.valreza.android.utils.ListGroupViewHolder

@StabilityInferred(parameters = 0)
class ExploreCategoryBigBannerListViewHolder(
    val lifecycleOwner: LifecycleOwner,
    adapter: BigBannerListAdapter,
    val binding: ItemExploreBigBannerBinding,
) : ListGroupViewHolder(lifecycleOwner, adapter, binding.root) {

    fun bind(item: BucketItem.BucketBannerItem.BucketBigBannerItem, eventListener: ExploreCategoryShowMoreListener) {
        val context = binding.root.context
        ValrezaGlide.loadExploreImage(binding.bigBannerItemBg, item.imageUrl, ExploreImageType.BIG_BANNER)
        // A null `title` falls back to `targetName`.
        binding.bigBannerItemTitle.text = item.title ?: item.targetName
        // The banner's own `description` wins over `targetDescription`. When both are null, the
        // view is collapsed with GONE rather than left showing text from an earlier bind.
        if (item.description != null) {
            binding.bigBannerItemDesc.text = item.description
            binding.bigBannerItemDesc.visibility = View.VISIBLE
        } else if (item.targetDescription != null) {
            binding.bigBannerItemDesc.text = item.targetDescription
            binding.bigBannerItemDesc.visibility = View.VISIBLE
        } else {
            binding.bigBannerItemDesc.visibility = View.GONE
        }
        // `requireGradient` is nullable, so a null value hides the shadow the same way false does.
        binding.bigBannerItemShadow.visibility = if (item.requireGradient == true) View.VISIBLE else View.GONE

        // A fresh chips adapter is made on every bind with a non-null list.
        item.chipsList?.let { chipsList ->
            val bigBannerChipsAdapter = BigBannerChipsAdapter(lifecycleOwner)
            binding.bigBannerItemChipsList.adapter = bigBannerChipsAdapter
            bigBannerChipsAdapter.submitList(chipsList)
        } ?: run {
            binding.bigBannerItemChipsList.adapter = null
        }
        binding.root.setOnClickListener {
            InAppEventTracker.instance.trackInAppEvent {
                exploreEvents().bigBannerClickEvent(item.categoryName, item.targetId, item.targetUrl, item.bucketId,
                    BucketType.BIG_BANNER.type, item.categoryId, item.isTargetAdult?.run {
                        if (this) ValrezaInAppEventCelebType.ADULT else ValrezaInAppEventCelebType.NOT_ADULT
                    })
            }
            eventListener.onBannerClicked(item)
        }
    }
}
