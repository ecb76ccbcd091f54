/*
 * Supplies a Compose Material RippleTheme that hides press, drag, focus and hover ripple feedback
 * on components it is provided to.
 */
// RippleTheme is deprecated as an error since Compose 1.7; the one screen that provides it keeps it.
@file:Suppress("DEPRECATION_ERROR")

package to.valreza.android.ui.compose.theme

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Ripple theme whose ripples are fully invisible.
object ClearRippleTheme: RippleTheme {

    @Composable
    override fun defaultColor(): Color {
        return Color.Transparent
    }

    /**
     * Zero alpha in every interaction state hides ripples whatever color defaultColor returns.
     */
    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleAlpha(
        draggedAlpha = 0.0f, focusedAlpha = 0.0f, hoveredAlpha = 0.0f, pressedAlpha = 0.0f
    )

}
