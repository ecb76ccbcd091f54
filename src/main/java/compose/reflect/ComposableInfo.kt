/*
 * A flag plus parameter-group counts that ComposableMethod uses to lay out call arguments.
 */
package compose.reflect

data class ComposableInfo(
    val isComposable: Boolean,
    val realParamsCount: Int,
    val changedParams: Int,
    val defaultParams: Int
)
