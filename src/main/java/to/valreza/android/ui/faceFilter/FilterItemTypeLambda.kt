/*
 * Returns null for every position, but reads items[index] first, so an out-of-range index throws
 * rather than returning null.
 */
package to.valreza.android.ui.faceFilter

import to.valreza.android.ui.model.faceFilter.FilterItem

/** Content type provider for the indexed lazy list of filter items; no content type is used. */
class FilterItemTypeLambda(private val items: List<FilterItem>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
