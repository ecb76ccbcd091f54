/*
 * Runs the flat-map step for a watermark load result: it forwards the explore post paging state,
 * mapped with that result.
 */
package to.valreza.android.ui.search

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import to.valreza.android.data.model.media.WatermarkLoadResult

internal class SpecialFlatMapLatest2(private val model: SearchHomeViewModel) :
    suspend (FlowCollector<Any?>, WatermarkLoadResult) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, result: WatermarkLoadResult) {
        // transformLatest cancels the running transform whenever a newer state arrives.
        collector.emitAll(model.explorePostPagingState.transformLatest(ExplorePostPagingFlatMapLatest1(model, result)))
    }
}
