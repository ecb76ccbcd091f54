/*
 * Parcelable pairing of sort order and filter items for the explore fan list.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExploreFanListingFilterConfig(
    val orderType: ExploreFanOrderType,
    val filterItems: List<ExploreFanFilterItem>,
) : Parcelable {

    /**
     * True only for RECOMMEND order when no filter item is selected.
     */
    val isFilterDefault = orderType === ExploreFanOrderType.RECOMMEND && filterItems.none { it.isSelected }

    /** The fans-list query values: the order and the selected regions. */
    val filterMap: Map<String, Any>
        get() = mapOf("order" to orderType.order, "regionTypeList" to filterItems.filter { it.isSelected }.map { it.region })
}
