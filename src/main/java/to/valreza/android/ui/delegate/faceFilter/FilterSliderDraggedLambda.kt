/*
 * Handles a slider drag. It looks up the dragged item's filter type by name, fetches that filter
 * from the repository, and stores a copy of it with the new position.
 */
package to.valreza.android.ui.delegate.faceFilter

import kotlinx.coroutines.CoroutineScope
import to.valreza.android.ui.model.faceFilter.FilterItem
import to.valreza.android.ui.model.faceFilter.FilterPanelEvent
import to.valreza.android.utils.logResult

internal class FilterSliderDraggedLambda(
    private val filterItem: FilterItem,
    private val delegate: CreateFilterPanelStateDelegate,
    event: FilterPanelEvent
) {
    val send: suspend CoroutineScope.() -> Unit = {
        runCatching {
            val filterType = CreateFilterPanelStateDelegate.filterTypesByName[filterItem.filterType.name]
                ?: throw Throwable("Not found face filter type")

            delegate.faceFilterRepo
                .updateFilter(
                    (delegate.faceFilterRepo.findFilter(filterType.name)
                        ?: throw Throwable("Not found face filter"))
                        .copy(
                            value = (event as FilterPanelEvent.FilterSliderDragged).position
                        )
                )

        }.logResult()
    }
}
