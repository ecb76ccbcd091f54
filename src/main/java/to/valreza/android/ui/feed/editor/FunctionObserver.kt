/*
 * Adapts a plain one-argument function into a LiveData observer that calls the function with each
 * new value.
 */
package to.valreza.android.ui.feed.editor

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards each value to [function]; two such observers are equal when they wrap the same function.
 */
class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Matches any observer that is also a FunctionAdapter wrapping an equal function. Equality and
     * hashCode both rest on that function, so they stay consistent in hashed collections.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
