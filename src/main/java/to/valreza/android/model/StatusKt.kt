/*
 * Lifts Status transforms onto LiveData, mapping Done values and passing Loading and Failed states
 * through.
 */
package to.valreza.android.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

fun <T, Y> LiveData<Status<T>>.mapStatus(converter: (T) -> Y): LiveData<Status<Y>> {
    return this.map {
        it.map(converter)
    }
}

/**
 * Each Done switches to the LiveData from converter and wraps its emissions as Done. Loading or
 * Failed switch to a fixed one-value source.
 */
fun <T, Y> LiveData<Status<T>>.switchStatus(converter: (T) -> LiveData<Y>): LiveData<Status<Y>> {
    return this.switchMap {
        when (it) {
            is Status.Done -> {
                converter(it.data).map { next ->
                    Status.done(next)
                }
            }
            is Status.Loading -> MutableLiveData<Status<Y>>(Status.Loading())
            is Status.Failed -> MutableLiveData<Status<Y>>(Status.Failed(it.err))
        }
    }
}
