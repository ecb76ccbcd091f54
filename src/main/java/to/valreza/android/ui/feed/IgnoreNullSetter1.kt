/*
 * Passes values on to a MediatorLiveData and drops nulls, so the target keeps its last value.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.MediatorLiveData

class IgnoreNullSetter1<T>(private val target: MediatorLiveData<T>) : (T?) -> Unit {
    fun setIfNotNull(t: T?) {
        if (t != null) {
            target.value = t
        }
    }

    override fun invoke(t: T?) {
        setIfNotNull(t)
    }
}
