/*
 * A LiveData Observer that hands each value to a function, so a lambda or a function object can be
 * passed where an Observer is expected, for example to MediatorLiveData.addSource.
 */
package to.valreza.android.utils

import androidx.lifecycle.Observer

class LambdaObserver<T>(private val block: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        block(value)
    }
}
