/*
 * Stores the latest value from each source in a slot indexed like the sources list. Nothing is
 * published until every source has emitted at least once. After that, every emission calls combine
 * on all slots.
 */
package to.valreza.android.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * a live data which is joined by multiple live data sources
 *
 * @param sources a list of live data sources
 */
abstract class JoinedLiveData<T>(sources: List<LiveData<*>>) : MediatorLiveData<T>() {

    /**
     * Sentinel that tells "never emitted" apart from a real null value.
     */
    private object UnsetMarker

    private val latestValues: ArrayList<Any?>

    init {
        latestValues = ArrayList(sources.map { UnsetMarker })

        sources.forEachIndexed { idx, data ->
            val observer = Observer<Any?> { value ->
                latestValues[idx] = value
                // With three sources, emissions from only the first two publish nothing. Once the
                // third emits, each later update from any source publishes again.
                if (latestValues.none { it == UnsetMarker }) {
                    this@JoinedLiveData.value = combine(latestValues)
                }
            }
            addSource(data, observer)
        }
    }

    /**
     * combine the latest values of all sources
     *
     * @param values the latest values of all sources
     * @return the combined value
     */
    abstract fun combine(values: List<Any?>): T?
}
