/*
 * Adds LiveData helpers that deliver only the first value after registration. observeSingle
 * registers an observer that forwards one value to the given observer and then removes itself.
 * observeOnce wraps a lambda and routes it through observeSingle.
 */
package to.valreza.android.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

fun <T : Any?> LiveData<T>.observeOnce(owner: LifecycleOwner, onChanged: (value: T) -> Unit): Observer<T> {
	val wrappedObserver = object : Observer<T> {
		override fun onChanged(value: T) {
			onChanged.invoke(value)
		}
	}

	observeSingle(owner, wrappedObserver)

	return wrappedObserver
}

fun <T> LiveData<T>.observeSingle(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
	observe(lifecycleOwner, object : Observer<T> {
		override fun onChanged(o: T) {
			observer.onChanged(o)
			removeObserver(this)
		}
	})
}
