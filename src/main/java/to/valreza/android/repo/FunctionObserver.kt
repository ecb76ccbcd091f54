/*
 * Wraps a lambda as a LiveData Observer whose equality comes from the wrapped function.
 */
package to.valreza.android.repo

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Two wrappers around the same lambda instance compare equal, so removeObserver with a fresh
 * wrapper still finds the registered observer.
 */
internal class FunctionObserver<T : Any?>(val function: (T?) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: T) {
        function(value)
    }
}
