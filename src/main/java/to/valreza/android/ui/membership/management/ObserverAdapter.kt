/*
 * Wraps a one-argument function as a LiveData Observer that passes every changed value straight to
 * that function.
 */
package to.valreza.android.ui.membership.management

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ObserverAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate() = function

    override fun equals(other: Any?) = when {
        // Equality and hashing follow the wrapped function, so two adapters around the same
        // function count as the same observer.
        other is Observer<*> && other is FunctionAdapter -> functionDelegate == other.functionDelegate
        else -> false
    }

    override fun hashCode() = functionDelegate.hashCode()

    override fun onChanged(value: Any?) = function.invoke(value)
}
