/*
 * Adapts a plain function into a LiveData Observer that forwards each value to it. Its identity
 * follows the wrapped function, so two wrappers around one function compare and hash alike.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    // Observers wrapping the same function are considered equal
    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter is compared by its delegate function, not by
        // wrapper instance.
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    /**
     * Hashing the delegate gives equal wrappers the same hash, keeping hash-based collections
     * consistent with equals.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
