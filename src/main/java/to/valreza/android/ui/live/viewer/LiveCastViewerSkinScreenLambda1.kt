/*
 * Composable entry point with an empty body, so rendering emits no UI.
 */
package to.valreza.android.ui.live.viewer

import androidx.compose.runtime.Composable

object LiveCastViewerSkinScreenLambda1 {
    @Composable
    fun renderContent() {
    }
}
