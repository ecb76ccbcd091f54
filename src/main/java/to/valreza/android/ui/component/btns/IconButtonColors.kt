/*
 * Holds two color pairs for an icon button, an icon tint and a background color, one pair for the
 * normal state and one for the disabled state.
 */
package to.valreza.android.ui.component.btns

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class IconButtonColors(
    /**
     * Color applied to icon in normal state
     */
    val defaultIconTintValue: Color,
    /**
     * Color applied to icon in disabled state
     */
    val disabledIconTintValue: Color,
    /**
     * Color applied to background in normal state
     */
    val defaultContainerColorValue: Color,
    /**
     * Color applied to background in disabled state
     */
    val disabledContainerColorValue: Color
)
