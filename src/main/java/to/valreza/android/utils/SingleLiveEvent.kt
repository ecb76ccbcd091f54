/*
 * A MutableLiveData that marks each setValue as pending and lets a wrapped observer consume it
 * once. A later observe therefore gets no replay of a value that was already delivered.
 */
package to.valreza.android.utils

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

// Delivers each set value once; only one observer is notified.
class SingleLiveEvent<T> : MutableLiveData<T>() {
    /**
     * Shared by every wrapper; set by setValue and cleared by the first wrapper to deliver.
     */
    private val _pending = AtomicBoolean(false)

    @MainThread
    override fun setValue(value: T?) {
        _pending.set(true)
        super.setValue(value)
    }

    @MainThread
    fun call() {
        // Fires an event with no payload, so observers receive null.
        value = null
    }

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {
        if (hasActiveObservers()) {
            Log.warn(
                TAG,
                "Multiple observers registered but only one will be notified of changes."
            )
        }

        // Forward only values set since the last delivery
        super.observe(owner, Observer {
            if (_pending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        })
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
