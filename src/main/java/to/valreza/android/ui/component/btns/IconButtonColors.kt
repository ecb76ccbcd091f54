/*
 * Holds two color pairs for an icon button, an icon tint and a background color, one pair for the
 * normal state and one for the disabled state.
 */
package to.valreza.android.ui.component.btns

import androidx.compose.runtime.y0_2
import androidx.compose.ui.graphics.Color

@y0_2
data class IconButtonColors(
    /**
     * Color applied to icon in normal state
     */
    val defaultIconTint: Color,
    /**
     * Color applied to icon in disabled state
     */
    val disabledIconTint: Color,
    /**
     * Color applied to background in normal state
     */
    val defaultContainerColor: Color,
    /**
     * Color applied to background in disabled state
     */
    val disabledContainerColor: Color
)
