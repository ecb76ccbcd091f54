/*
 * Pairs an optional result with an optional alert; both default to null.
 */
package to.valreza.android.model

data class SimpleUiState<T>(
    override val result: T? = null,
    override val alertMessage: SimpleUiStateAlert? = null
) : SimpleUiStateBase<T>(result, alertMessage)
