/*
 * Binds the delegate's filter-list builder to one panel state, so callers supply only the selected
 * custom item and the current filters.
 */
package to.valreza.android.ui.delegate.faceFilter

import to.valreza.android.db.model.filter.FaceFilter
import to.valreza.android.ui.model.faceFilter.FilterItem
import to.valreza.android.ui.model.faceFilter.FilterPanelState

internal class MoodFiltersLambda(private val delegate: CreateFilterPanelStateDelegate, private val state: FilterPanelState) {

    val getCustomUiFilters: suspend (FilterItem?, List<FaceFilter>) -> List<FilterItem> =
        { customSelectedFilter: FilterItem?, currentFilters: List<FaceFilter> ->
            delegate.getUiFiltersFor(state, currentFilters, customSelectedFilter)
    }
}
