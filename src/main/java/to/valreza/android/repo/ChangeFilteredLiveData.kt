/*
 * Mirrors a String LiveData but emits only when the value differs from the current one.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class ChangeFilteredLiveData(data: LiveData<String>) : MediatorLiveData<String>() {
    /**
     * Lets the first value through even when it equals the current one, such as null.
     */
    private var initialized = false

    init {
        val function = { o: Any? ->
            if (!initialized || value != o) {
                value = o as String?
                initialized = true
            }
        }
        addSource(data, Observer(function))
    }
}
