/*
 * Shows one creator profile as a round cell in an explore category list. The cell draws the
 * profile image in Compose inside the binding's profile view and shows the target name. When
 * tapped, it first sends a category profile click event built from the item's fields. It then
 * passes the item to the show-more listener.
 */
package to.valreza.android.ui.home.category

import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemExploreCategoryProfileRoundBinding
import to.valreza.android.model.BucketItem
import to.valreza.android.ui.component.profileImage.ProfileImage
import to.valreza.android.ui.component.profileImage.ProfileImageSize
import to.valreza.android.utils.InAppEventTracker
import to.valreza.android.utils.ValrezaInAppEventCelebType

class ExploreCategoryProfileRoundViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: ExploreCategoryProfileListAdapter,
    val binding: ItemExploreCategoryProfileRoundBinding
) : ExploreCategoryProfileListViewHolder(lifecycleOwner, adapter, binding.root) {

    override fun bind(
        _item: BucketItem,
        eventListener: ExploreCategoryShowMoreListener
    ) {
        // The cast throws ClassCastException for any other BucketItem subtype, so the adapter must
        // route only BucketProfileItem here.
        val item = _item as BucketItem.BucketProfileItem
        binding.profile.setContent {
            ProfileImage(item.profileImageInfo, ProfileImageSize.Large)
        }

        binding.creatorsItemName.text = item.targetName
        // The click listener is replaced on every bind, so a recycled holder always reports the
        // item it currently shows.
        binding.root.setOnClickListener {
            InAppEventTracker.trackInAppEvent {
                // The adult flag maps true to ADULT and false to NOT_ADULT; a null isTargetAdult
                // passes null as the celeb type.
                exploreEvents.categoryProfileClickEvent(
                    item.categoryName, item.targetId, item.targetUrl,
                    item.bucketId, item.bucketType.type, item.categoryId,
                    item.isTargetAdult?.let { if (it) ValrezaInAppEventCelebType.ADULT else ValrezaInAppEventCelebType.NOT_ADULT }
                )
            }
            eventListener.onProfileClicked(item)
        }
    }
}
