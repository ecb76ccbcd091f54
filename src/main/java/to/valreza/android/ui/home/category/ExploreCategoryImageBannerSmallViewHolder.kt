/*
 * Binds a small image banner in the explore category list. bindItem narrows the generic banner
 * item to an image banner and loads its image into the bound view. It then installs a click
 * handler that first makes the analytics tracking call and then passes the banner to the listener.
 */
package to.valreza.android.ui.home.category

import androidx.lifecycle.LifecycleOwner
import app.databinding.ExploreImageBannerSmallBinding
import to.valreza.android.model.BucketItem
import to.valreza.android.model.BucketType
import to.valreza.android.model.ExploreImageType
import to.valreza.android.utils.InAppEventTracker
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.Log
import to.valreza.android.utils.ValrezaInAppEventCelebType

class ExploreCategoryImageBannerSmallViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: ExploreCategoryImageBannerAdapter,
    private val binding: ExploreImageBannerSmallBinding
) : ExploreCategoryImageBannerListViewHolder(lifecycleOwner, adapter, binding.root) {

    companion object {
        const val TAG = "ExpCatImageBannerSmallVH"
    }

    override fun bindItem(
        bannerItem: BucketItem.BucketBannerItem,
        eventListener: ExploreCategoryShowMoreListener
    ) {
        Log.debug(TAG, "bind: ${bannerItem.id}")
        val context = binding.root.context
        // The cast throws ClassCastException for any other banner subtype; the narrowed value
        // shadows the parameter, so the click handler below reads the image-specific fields.
        val bannerItem =
            (bannerItem as BucketItem.BucketBannerItem.BucketImageBannerItem).also { item ->
                ValrezaGlide.loadExploreImage(
                    binding.imageBannerSmall,
                    item.imageUrl,
                    ExploreImageType.IMAGE_BANNER_SMALL
                )
            }
        binding.root.setOnClickListener {
            InAppEventTracker.trackInAppEvent {
                // A null targetId is sent as an empty string; isTargetAdult true maps to ADULT,
                // false to NOT_ADULT, and null stays null.
                exploreEvents().bucketImageBannerClickEvent(
                    bannerItem.categoryName,
                    bannerItem.targetId ?: "",
                    bannerItem.targetUrl,
                    bannerItem.bucketId,
                    BucketType.IMAGE_BANNER.type,
                    bannerItem.categoryId,
                    bannerItem.isTargetAdult?.let { adult ->
                        if (adult) ValrezaInAppEventCelebType.ADULT else ValrezaInAppEventCelebType.NOT_ADULT
                    }
                )
            }
            // Called after the tracking call, with the narrowed image banner item.
            eventListener.onBannerClicked(bannerItem)
        }
    }
}
