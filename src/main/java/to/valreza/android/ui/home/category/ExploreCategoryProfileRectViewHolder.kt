/*
 * Renders a profile bucket item as a rectangular card with image, name and description. A tap
 * reports an explore-profile event to InAppEventTracker and then passes the item to the show-more
 * listener. Binding relies on the adapter routing only BucketProfileItem instances to this holder.
 */
package to.valreza.android.ui.home.category

import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemExploreCategoryProfileRectBinding
import to.valreza.android.model.BucketItem
import to.valreza.android.ui.component.profileImage.ProfileImageRect
import to.valreza.android.utils.InAppEventTracker
import to.valreza.android.utils.ValrezaInAppEventCelebType

class ExploreCategoryProfileRectViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: ExploreCategoryProfileListAdapter,
    val binding: ItemExploreCategoryProfileRectBinding
) : ExploreCategoryProfileListViewHolder(lifecycleOwner, adapter, binding.root) {

    override fun bind(bucketItem: BucketItem, eventListener: ExploreCategoryShowMoreListener) {
        // An unchecked cast: any other BucketItem subtype throws ClassCastException here, and
        // after this line bucketItem is smart-cast to BucketProfileItem.
        bucketItem as BucketItem.BucketProfileItem

        binding.apply {
            // The rectangular image is drawn through Compose content set on the view, using the
            // item's profileImageInfo.
            newCreatorsItemProfile.setContent {
                ProfileImageRect(
                    info = bucketItem.profileImageInfo,
                )
            }
            newCreatorsItemName.text = bucketItem.targetName
            newCreatorsItemDesc.text = bucketItem.targetDescription

            root.setOnClickListener {
                InAppEventTracker.with {
                    // Item fields map onto event names: categoryName becomes bucketName,
                    // categoryId becomes bucketFGroupName, and targetUrl is sent as the public URL
                    // name. For isTargetAdult, true maps to ADULT, false to NOT_ADULT, and null
                    // stays null.
                    helper().exploreProfileClickEvent(
                        bucketName = bucketItem.categoryName,
                        bucketProId = bucketItem.targetId,
                        bucketProPublicUrlName = bucketItem.targetUrl,
                        bucketId = bucketItem.bucketId,
                        bucketType = bucketItem.bucketType.type,
                        bucketFGroupName = bucketItem.categoryId,
                        bucketProAdult = bucketItem.isTargetAdult.takeIf { it != null }
                            ?.let { adult ->
                                if (adult) ValrezaInAppEventCelebType.ADULT
                                else ValrezaInAppEventCelebType.NOT_ADULT
                            },
                    )
                }

                // The listener is called only after InAppEventTracker.with returns, so the
                // tracking call has run before any navigation the listener starts.
                eventListener.onProfileClicked(bucketItem)
            }
        }
    }
}
