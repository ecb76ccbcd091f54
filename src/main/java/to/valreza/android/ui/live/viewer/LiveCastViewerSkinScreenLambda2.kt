/*
 * Same shape as the previous object: its composable draws nothing when called.
 */
package to.valreza.android.ui.live.viewer

import androidx.compose.runtime.Composable

object LiveCastViewerSkinScreenLambda2 {
    @Composable
    fun renderContent() {
    }
}
