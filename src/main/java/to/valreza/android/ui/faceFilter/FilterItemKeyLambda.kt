/*
 * Turns a list position into a key by passing the index and items[index] to the supplied key
 * function.
 */
package to.valreza.android.ui.faceFilter

import to.valreza.android.ui.model.faceFilter.FilterItem

/** Key provider for the indexed lazy list of filter items. */
class FilterItemKeyLambda(
    private val key: (index: Int, item: FilterItem) -> Any,
    private val items: List<FilterItem>,
) : Function1<Int, Any> {
    override fun invoke(index: Int) = key(index, items[index])
}
