/*
 * Defines the only side effect the completion screen can emit: Quit.
 */
package to.valreza.android.ui.model.quareLin.complete

sealed class QuareLinCompleteSideEffect {
    object Quit : QuareLinCompleteSideEffect()
}
