/*
 * Sends a selection event to the repository by the selected item's filter-type name. If the event
 * is not FilterSelected, the cast throws and runCatching captures the failure.
 */
package to.valreza.android.ui.delegate.faceFilter

import kotlinx.coroutines.CoroutineScope
import to.valreza.android.ui.model.faceFilter.FilterPanelEvent

internal class FilterSelectedLambda(
    private val delegate: CreateFilterPanelStateDelegate,
    event: FilterPanelEvent
) {
    val send: suspend CoroutineScope.() -> Unit = {
        runCatching {
            delegate.faceFilterRepo
                .setSelectedFilterType(
                    (event as FilterPanelEvent.FilterSelected).filterItem.filterType.name
                )
        }
    }
}
