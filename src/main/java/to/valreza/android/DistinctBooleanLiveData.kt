/*
 * Wraps a Boolean LiveData and re-emits only when the value differs from the last one, always
 * passing the first.
 */
package to.valreza.android

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class DistinctBooleanLiveData(data: LiveData<Boolean>): MediatorLiveData<Boolean>() {

    private var hasValue = false

    init {
        addSource(data) {

            if (!hasValue || value!! != it) {

                value = it
                hasValue = true
            }
        }
    }
}
