/*
 * Applies every catalog filter to one panel state, calling the delegate once per entry in catalog
 * order.
 */
package to.valreza.android.ui.delegate.faceFilter

import kotlinx.coroutines.CoroutineScope
import to.valreza.android.repo.facefilter.FaceFilterRepository
import to.valreza.android.ui.model.faceFilter.FilterPanelState

internal class ApplyFilterItemsLambda(private val delegate: CreateFilterPanelStateDelegate, private val state: FilterPanelState) {
    val invoke: suspend CoroutineScope.() -> Unit = {
        FaceFilterRepository.filters
            .iterator()
            .forEach {
                // An empty catalog makes this a no-op, and a throw here stops the loop, leaving
                // later entries unapplied.
                delegate.applyFaceFilter(state, it)
            }
    }
}
