/*
 * A single callback fired when the follow button on a profile item is tapped.
 */
package to.valreza.android.ui.home.category

import to.valreza.android.model.BucketItem

interface ExploreCategoryFollowListener {
    fun onFollowClicked(item: BucketItem.BucketProfileFollowItem)
}
