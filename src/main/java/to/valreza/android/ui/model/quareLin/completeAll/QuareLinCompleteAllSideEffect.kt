/*
 * Defines the only side effect, GoToWall, which carries the target's uid.
 */
package to.valreza.android.ui.model.quareLin.completeAll

sealed class QuareLinCompleteAllSideEffect {
    data class GoToWall(val targetUid: String) : QuareLinCompleteAllSideEffect()
}
