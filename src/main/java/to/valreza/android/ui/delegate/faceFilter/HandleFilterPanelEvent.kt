/*
 * Fans filter panel setup out into sibling coroutines on the receiver scope, then refreshes the
 * category tabs state held by the invoke state holder.
 */
package to.valreza.android.ui.delegate.faceFilter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import to.valreza.android.ui.faceFilter.filterCategoryTabs

/*
Starts the filter panel event work in three coroutines, including clearing the
selected skin and face filter items, then resets the filter categories state
to the current filter category tabs.
*/
internal fun CoroutineScope.handleFilterPanelEvent(
    filterPanelStateDelegate: CreateFilterPanelStateDelegate,
    invokeStateHolder: FilterPanelStateImpl
) {
    // Each launch returns at once, so the three tasks run concurrently and their finishing order
    // is not fixed here.
    launch { filterPanelEventFirstProcess(filterPanelStateDelegate) }
    launch { filterPanelEventSecondProcess(filterPanelStateDelegate, invokeStateHolder) }
    launch { clearSelectedFilterItems(filterPanelStateDelegate) }
    // This runs without waiting for the launched tasks, so the tabs can be set before those tasks
    // finish.
    invokeStateHolder.filterCategoriesState.value = filterCategoryTabs.value
}
