/*
 * Thin suspending wrapper that hands a skin filter list and the current selection to the
 * delegate's UI mapping.
 */
package to.valreza.android.ui.delegate.faceFilter

import to.valreza.android.db.model.filter.FaceFilter
import to.valreza.android.ui.model.faceFilter.FilterItem

/*
Maps the skin filters to UI filter items, marking the activated one.
*/

internal suspend fun skinFilters(
    filterPanelStateDelegate: CreateFilterPanelStateDelegate,
    invokeStateHolder: FilterPanelStateImpl,
    activatedFilter: FilterItem?,
    skinFilters: List<FaceFilter>
): List<FilterItem> {
    // The list is passed through unfiltered, so the caller chooses which filters count as skin
    // ones, and a null activatedFilter is forwarded as is.
    return filterPanelStateDelegate.getUiFiltersFor(
        invokeStateHolder = invokeStateHolder,
        faceFilters = skinFilters,
        activatedFilter = activatedFilter
    )
}
