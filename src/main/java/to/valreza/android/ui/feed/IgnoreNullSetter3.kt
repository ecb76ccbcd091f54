/*
 * Same null-skipping forwarder: only non-null input reaches the MediatorLiveData, and null input
 * is ignored.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.MediatorLiveData

class IgnoreNullSetter3<T>(private val target: MediatorLiveData<T>) : (T?) -> Unit {
    fun setIfNotNull(t: T?) {
        if (t != null) {
            target.value = t
        }
    }

    override fun invoke(t: T?) {
        setIfNotNull(t)
    }
}
