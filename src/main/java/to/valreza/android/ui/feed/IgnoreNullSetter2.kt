/*
 * Same null-skipping forwarder: non-null values replace the target's value, while null leaves it
 * unchanged.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.MediatorLiveData

class IgnoreNullSetter2<T>(private val target: MediatorLiveData<T>) : (T?) -> Unit {
    fun setIfNotNull(t: T?) {
        if (t != null) {
            target.value = t
        }
    }

    override fun invoke(t: T?) {
        setIfNotNull(t)
    }
}
