/*
 * Acts as a one-argument function, so it can be passed wherever such an observer callback is
 * expected.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.MediatorLiveData

// Forwards only non-null values to the target.
class IgnoreNullObserver(private val target: MediatorLiveData<Any>) : (Any?) -> Unit {
    /**
     * A null input leaves the target's current value unchanged.
     */
    override fun invoke(value: Any?) {
        value?.let { target.value = it }
    }

}
