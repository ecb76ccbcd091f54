/*
 * Sealed set of actions the dev-tools screen can receive; currently only a no-op.
 */
package to.valreza.android.ui.devTools

sealed class DevToolsUiAction {

    object NoOp : DevToolsUiAction()


}
