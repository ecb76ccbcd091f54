/*
 * Wraps a plain function as a lifecycle Observer and forwards each changed value to it. Equality
 * and hash code come from the wrapped function rather than from the wrapper, so separate wrappers
 * built around one function instance count as the same observer.
 */
package to.valreza.android.ui.setting.snsAccountAuth

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** [Observer] wrapper for easy observing and for overwriting equals()/hashCode()
 *
 * @property function actual process on [Observer.onChanged]*/
class FunctionObserver<T : Any?>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    /** @return [function]*/
    override fun getFunctionDelegate(): Function<*> { return function }

    /** calls on observer value changed.
     *
     * @param t new value of observer*/
    override fun onChanged(t: T) { function(t) }

    /** equals() override
     *
     * @param other other object
     *
     * @return [FunctionObserver.getFunctionDelegate] equals other FunctionAdapter or not*/
    override fun equals(other : Any?) : Boolean{
        // Any Observer that is also a FunctionAdapter matches when its delegate equals this one,
        // and hashCode uses that same delegate to stay consistent with this check.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    /** hashCode() override
     *
     * @return hashcode of [FunctionObserver.getFunctionDelegate]*/
    override fun hashCode(): Int{ return getFunctionDelegate().hashCode() }
}
