/*
 * Parcelable wrapper for an ordered list of category settings.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryConfigDataList(
    val itemList: List<CategoryConfigDataItem>
) : Parcelable {
    /**
     * Compares pairs by position on id and isActive only, so a reordered list counts as different
     * and name changes are ignored.
     */
    fun isEqual(newList: List<CategoryConfigDataItem>): Boolean {
        if (itemList.size != newList.size) return false
        newList.zip(itemList).forEach {
            if (it.first.id != it.second.id) return false
            if (it.first.isActive != it.second.isActive) return false
        }
        return true
    }
}
