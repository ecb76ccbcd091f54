/*
 * Shows a large image banner in an explore category and reports taps on it. bindItem loads the
 * image through ValrezaGlide and puts a click listener on the whole root view. The tap handler first
 * logs an in-app banner-click event with the category, bucket and target details, then hands the
 * item to the listener.
 */
package to.valreza.android.ui.home.category

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.databinding.ExploreImageBannerLargeBinding
import to.valreza.android.model.BucketItem
import to.valreza.android.model.BucketType
import to.valreza.android.model.ExploreImageType
import to.valreza.android.utils.InAppEventTracker
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.ValrezaInAppEventCelebType
import to.valreza.android.utils.Log

class ExploreCategoryImageBannerLargeViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: ExploreCategoryImageBannerAdapter,
    val binding: ExploreImageBannerLargeBinding,
) : ExploreCategoryImageBannerListViewHolder(lifecycleOwner, adapter, binding.root) {
    override fun bindItem(item: BucketItem.BucketBannerItem, eventListener: ExploreCategoryShowMoreListener) {
        Log.debug(TAG, "bind: ${item.id}")
        val ctx = binding.root.context
        // The cast assumes this holder only ever receives image banners; any other
        // BucketBannerItem throws ClassCastException.
        item as BucketItem.BucketBannerItem.BucketImageBannerItem

        ValrezaGlide.loadExploreImage(binding.imageBannerLarge, item.imageUrl, ExploreImageType.IMAGE_BANNER_LARGE)

        binding.root.setOnClickListener { onBannerClick(eventListener, item, it) }
    }

    companion object {
        const val TAG = "ExpCatImageBannerLargeVH"

        private fun onBannerClick(eventListener: ExploreCategoryShowMoreListener, item: BucketItem.BucketBannerItem.BucketImageBannerItem, v: View) {
            InAppEventTracker.trackInAppEvent {
                // A missing targetId is sent as an empty string, and the bucket type is always
                // IMAGE_BANNER. A null isTargetAdult leaves the celeb type null.
                explore().bannerClick(
                    categoryName = item.categoryName,
                    targetId = item.targetId ?: "",
                    targetUrl = item.targetUrl,
                    bucketId = item.bucketId,
                    bucketType = BucketType.IMAGE_BANNER.type,
                    categoryId = item.categoryId,
                    targetCelebType = when (item.isTargetAdult) {
                        null -> null
                        true -> ValrezaInAppEventCelebType.ADULT
                        false -> ValrezaInAppEventCelebType.NOT_ADULT
                    },
                )
            }

            // The listener is called after the tracking call, on every tap.
            eventListener.onBannerClicked(item)
        }
    }
}
