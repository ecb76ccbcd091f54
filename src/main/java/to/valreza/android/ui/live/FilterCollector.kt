/*
 * Wraps a downstream collector and silently drops every value that is not Watching; WatchingFilter
 * installs it on each collection.
 */
package to.valreza.android.ui.live

import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.model.LiveStateAgora

// Forwards only Watching states to the downstream collector.
class FilterCollector<T : LiveStateAgora>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is LiveStateAgora.Watching) {
            collector.emit(value)
        }
    }
}
