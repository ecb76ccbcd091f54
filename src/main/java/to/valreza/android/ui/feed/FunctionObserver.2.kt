/*
 * Wraps a Kotlin function as a LiveData Observer whose equality and hash follow the wrapped
 * function, so two wrappers around one function compare equal when observers are looked up or
 * removed.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override val functionDelegate: Function<*> = function
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }
    override fun hashCode(): Int = functionDelegate.hashCode()
    override fun onChanged(value: T) {
        function(value)
    }
}
