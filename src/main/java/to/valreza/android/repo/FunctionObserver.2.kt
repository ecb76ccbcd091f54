/*
 * Wraps a lambda as a LiveData Observer whose equality and hash follow the lambda, so wrapping the
 * same function instance twice yields equal observers.
 */
package to.valreza.android.repo

import androidx.lifecycle.Observer

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean =
        other is FunctionObserver<*> && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
