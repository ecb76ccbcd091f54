/*
 * Immutable dialog state whose private fields are read through renamed properties.
 */
package to.valreza.android.ui.home.dialog

import to.valreza.android.model.ExploreFanFilterItem
import to.valreza.android.model.ExploreFanOrderType

/**
 * copy() still uses the constructor names fanOrderType and fanFilterList.
 */
data class HomeFanListingFilterDialogUiState(
    private val fanOrderType: ExploreFanOrderType,
    private val fanFilterList: List<ExploreFanFilterItem>,
) {
    val orderType: ExploreFanOrderType
        get() = fanOrderType

    val filterItems: List<ExploreFanFilterItem>
        get() = fanFilterList
}
