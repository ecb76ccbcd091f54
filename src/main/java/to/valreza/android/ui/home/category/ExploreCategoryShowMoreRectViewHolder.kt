/*
 * Fills one rectangular profile row of the show-more list: the item's name and description go into
 * text views, its image is drawn by the ProfileImageRect composable, and a tap on the row hands
 * the item to the click listener.
 */
package to.valreza.android.ui.home.category

import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemExploreCategoryShowMoreRectBinding
import to.valreza.android.model.BucketItem
import to.valreza.android.ui.component.profileImage.ProfileImageRect

class ExploreCategoryShowMoreRectViewHolder(
    lifecycleOwner: LifecycleOwner,
    private val binding: ItemExploreCategoryShowMoreRectBinding
) :
    ExploreCategoryShowMoreListViewHolder(
        lifecycleOwner,
        binding.root
    ) {

    override fun bind(
        _item: BucketItem,
        vm: ExploreCategoryShowMoreViewModel,
        eventListener: ExploreCategoryClickListener
    ) {
        // Only profile items may reach this holder; any other BucketItem subtype makes this cast
        // throw.
        val profileBucketItem = _item as BucketItem.BucketProfileItem
        binding.name.text = profileBucketItem.targetName
        binding.description.text = profileBucketItem.targetDescription
        binding.profile.setContent {
            ProfileImageRect(profileBucketItem.profileImageInfo)
        }
        binding.root.setOnClickListener {
            eventListener.onProfileClick(profileBucketItem)
        }
    }
}
