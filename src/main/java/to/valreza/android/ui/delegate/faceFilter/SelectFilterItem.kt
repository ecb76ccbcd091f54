/*
 * Maps a category to its own selection slot, so callers pass all three selections and get one
 * back.
 */
package to.valreza.android.ui.delegate.faceFilter

import to.valreza.android.ui.model.faceFilter.FaceFilterCategory
import to.valreza.android.ui.model.faceFilter.FilterItem

/*
Picks the selected filter item that belongs to the current filter category.
*/
internal fun selectFilterItem(
    skinFilterItem: FilterItem?,
    faceFilterItem: FilterItem?,
    moodFilterItem: FilterItem?,
    filterCategory: FaceFilterCategory
): FilterItem? {
    // This `when` is an expression with no else branch, so a new category will not compile until
    // it is mapped here.
    return when (filterCategory) {
        FaceFilterCategory.FACE -> faceFilterItem
        FaceFilterCategory.MOOD -> moodFilterItem
        FaceFilterCategory.SKIN -> skinFilterItem
    }
}
