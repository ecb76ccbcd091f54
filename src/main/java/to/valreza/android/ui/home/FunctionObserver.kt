/*
 * Wraps a plain function as a LiveData Observer whose equality and hash come from that function,
 * so two wrappers around the same function count as the same observer.
 */
package to.valreza.android.ui.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * An [Observer] that calls its wrapped function when [onChanged] is invoked.
 *
 * The invocation parameter can be null, hence wrapping into [Any]?.
 */
class FunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Only another Observer that is also a FunctionAdapter can match; anything else, null
        // included, is unequal.
        return if (other is FunctionAdapter && other is Observer<*>) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
