/*
 * Callbacks a screen implements to react to taps on banner, bucket, profile, follow and
 * live-stream items, plus a hook that hands over a bucket adapter once it is ready.
 */
package to.valreza.android.ui.home.category

import to.valreza.android.model.Bucket
import to.valreza.android.model.BucketItem

interface ExploreCategoryShowMoreListener {
    fun onBannerClicked(item: BucketItem.BucketBannerItem)

    fun onBucketClicked(bucket: Bucket)
    fun onProfileClicked(item: BucketItem.BucketProfileItem)

    fun onProfileFollowClicked(item: BucketItem.BucketProfileFollowItem)

    fun onLiveStreamClicked(item: BucketItem.BucketLiveStreamItem)

    fun onAdapterReady(adapter: ExploreCategoryBucketAdapter)

}
