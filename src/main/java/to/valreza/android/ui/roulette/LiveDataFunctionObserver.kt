/*
 * Adapts a plain `(Any?) -> Unit` function into a LiveData `Observer`: each change goes straight
 * to the function. Because identity comes from the function, two wrappers built around the same
 * function are treated as one observer.
 */
package to.valreza.android.ui.roulette

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** [Observer] that forwards to [function]; equality and hash follow the wrapped function. */
internal class LiveDataFunctionObserver(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * A match needs another observer that also exposes a function delegate, and that delegate must
     * be equal to this one.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
            other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashes the same delegate that `equals` compares, so equal wrappers always share a hash.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
