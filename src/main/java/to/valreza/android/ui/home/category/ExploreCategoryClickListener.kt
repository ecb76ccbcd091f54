/*
 * Callbacks for a tapped profile entry or a tapped target URL.
 */
package to.valreza.android.ui.home.category

import to.valreza.android.model.BucketItem

interface ExploreCategoryClickListener {
    fun onProfileClick(item: BucketItem.BucketProfileItem)

    fun onUrlClick(targetUrl: String)
}
