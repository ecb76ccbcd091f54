/*
 * Makes a collector re-emit the repository's filter flow for filterType.name, suspending until
 * that flow completes.
 */
package to.valreza.android.ui.delegate.faceFilter

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import to.valreza.android.db.model.filter.FaceFilterType

class UpdateSelectedFilterFlatMapLatest(
    private val delegate: CreateFilterPanelStateDelegate
) {
    suspend operator fun invoke(
        flowCollector: FlowCollector<Any?>,
        filterType: FaceFilterType
    ) = flowCollector.emitAll(
        delegate.faceFilterRepo.getFilterByType(filterType.name)
    )
}
