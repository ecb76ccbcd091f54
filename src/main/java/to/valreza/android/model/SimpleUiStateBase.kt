/*
 * Declares the result and alert that every simple UI state exposes.
 */
package to.valreza.android.model

abstract class SimpleUiStateBase<T>(
    open val result: T?,
    open val alertMessage: SimpleUiStateAlert?
)
