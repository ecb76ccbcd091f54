/*
 * Adapts a one-argument lambda into a LiveData Observer that passes each new value to that lambda.
 */
package to.valreza.android

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
	override fun getFunctionDelegate(): Function<*> = function

	/**
	 * Equal to any Observer adapter that wraps the same function, and hashCode matches that rule.
	 */
	override fun equals(other: Any?): Boolean =
		other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

	override fun hashCode(): Int = getFunctionDelegate().hashCode()

	override fun onChanged(value: Any?) = function.invoke(value)
}
