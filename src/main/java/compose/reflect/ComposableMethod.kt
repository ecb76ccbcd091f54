/*
 * Wraps a reflected composable method so callers pass only its real arguments. invoke appends the
 * rest in a fixed order taken from ComposableInfo: the Composer, then changedParams int slots,
 * then defaultParams bitmask ints. It then calls the method by reflection, and equality depends
 * only on the Method.
 */
package compose.reflect

import androidx.compose.runtime.Composer
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Parameter
import kotlin.math.min

/**
 * Each bitmask int covers 31 real parameters, so 40 real parameters need two masks, for indices
 * 0–30 and 31–39.
 */
private const val BITS_PER_INT = 31

class ComposableMethod(val method: Method, private val composableInfo: ComposableInfo) {
    val realParamsCount get() = composableInfo.realParamsCount
    /**
     * Only the first realParamsCount types are exposed, which hides the Composer and the int slots
     * that follow.
     */
    val parameterTypes: Array<Class<*>> get() = method.parameterTypes.copyOfRange(0, composableInfo.realParamsCount)
    val parameters: Array<Parameter> get() = method.parameters.copyOfRange(0, composableInfo.realParamsCount)

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    operator fun invoke(composer: Composer, instance: Any?, vararg args: Any?): Any? {
        val realParamsCount = composableInfo.realParamsCount
        val changedParams = composableInfo.changedParams
        val defaultParams = composableInfo.defaultParams
        val methodParamsCount = method.parameterTypes.size
        val changedParamIndex = realParamsCount + 1
        // With 2 real params and 1 changed slot, the composer goes at 2, the changed slot at 3 and
        // the masks from 4.
        val defaultParamIndex = realParamsCount + changedParams + 1
        // A bit is set for each real argument that is missing or null, so its default is used
        val defaultChangedBitMasks = Array(defaultParams) {
            (it * BITS_PER_INT until min(it * BITS_PER_INT + BITS_PER_INT, realParamsCount))
                .map { i -> if (i < args.size && args[i] != null) 0 else 1 }
                .withIndex()
                .fold(0) { acc, (index, bit) -> acc or (bit shl index) }
        }
        val methodArgs = arrayOfNulls<Any>(methodParamsCount)
        for (i in 0 until methodParamsCount) {
            methodArgs[i] = when (i) {
                in 0 until realParamsCount -> args.getOrElse(i) { DefaultValues.defaultValueFor(method.parameterTypes[i]) }

                realParamsCount -> composer
                changedParamIndex -> 0
                in (changedParamIndex + 1)..< defaultParamIndex -> 0

                in defaultParamIndex..< methodParamsCount -> defaultChangedBitMasks[i - defaultParamIndex]
                else -> throw IllegalStateException("Unexpected index")
            }
        }
        return method(instance, *methodArgs.copyOf(methodParamsCount))
    }

    /**
     * Two wrappers around the same Method are equal even if their ComposableInfo differs.
     */
    override fun equals(other: Any?) = other is ComposableMethod && method == other.method

    override fun hashCode() = method.hashCode()
}
