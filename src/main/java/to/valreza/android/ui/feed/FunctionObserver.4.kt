/*
 * Adapts a Kotlin function into a LiveData Observer, passing each value through unchanged.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

@Suppress("FunctionName")
class FunctionObserver<T>(
    private val function: (T?) -> Unit
): Observer<T>, FunctionAdapter {
    override fun onChanged(value: T?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two wrappers of the same function are equal, with hashCode kept consistent, so observer
     * lookups match either wrapper.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter)
            getFunctionDelegate() == other.getFunctionDelegate()
        else false

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
