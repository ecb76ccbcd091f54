/*
 * Adapts a lambda into a lifecycle Observer that hands each value it receives straight to that
 * lambda. Equality and hashing follow the wrapped function, so two wrappers of one lambda count as
 * the same observer.
 */
package to.valreza.android.ui.chatroom

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        // Any observer that also implements FunctionAdapter can match, not only instances of this
        // class.
        return (other is Observer<*>
                && other is FunctionAdapter
                && getFunctionDelegate() == other.getFunctionDelegate())
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
