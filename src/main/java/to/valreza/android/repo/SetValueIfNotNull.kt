/*
 * Forwards values to a MediatorLiveData and drops nulls, so the target keeps its last non-null
 * value.
 */
package to.valreza.android.repo

import androidx.lifecycle.MediatorLiveData

class SetValueIfNotNull(private val target: MediatorLiveData<Any>) : (Any?) -> Unit {
    fun setValueIfNotNull(o: Any?) {
        if (o != null) {
            target.value = o
        }
    }

    override fun invoke(p1: Any?) {
        setValueIfNotNull(p1)
    }
}
