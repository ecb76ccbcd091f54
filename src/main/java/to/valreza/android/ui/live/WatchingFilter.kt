/*
 * Cold flow passing only Watching states from the wrapped flow; every collect subscribes upstream
 * anew through a FilterCollector.
 */
package to.valreza.android.ui.live

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.model.LiveStateAgora

class WatchingFilter(
    private val flow: Flow<LiveStateAgora>,
) : Flow<LiveStateAgora> {
    override suspend fun collect(collector: FlowCollector<LiveStateAgora>) {
        flow.collect(FilterCollector(collector))
    }
}
