/*
 * Wraps a plain function as a LiveData Observer. Equality and hash come from the wrapped function,
 * so two adapters around the same function match each other.
 */
package to.valreza.android.ui.chatroom

import androidx.lifecycle.Observer

class FunctionObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>{
    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionObserverAdapter<*> && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
