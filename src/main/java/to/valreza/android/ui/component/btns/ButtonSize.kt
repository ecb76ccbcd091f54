/*
 * Groups the dimensions a button needs for one size step: height, inner padding, label size,
 * progress indicator size and icon size. A button then picks one preset instead of setting each
 * value. The three presets in the companion grow together from SMALL to LARGE. Because this is a
 * data class, equal values compare equal, and copy() can build a variant from a preset.
 */
package to.valreza.android.ui.component.btns

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.y0_2
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Variation of button size
 */
@y0_2
data class ButtonSize(
    /**
     * Button height
     */
    val height: Dp,
    /**
     * In-built padding
     */
    val contentPadding: PaddingValues,
    /**
     * Font size
     */
    val fontSize: TextUnit,
    /**
     * Progress indicator size
     */
    val progressIndicatorSize: Dp,
    /**
     * Icon size
     */
    val iconSize: Dp
) {
    /**
     * Every preset uses 4dp vertical padding, and only the horizontal padding grows, from 12dp to
     * 14dp to 20dp. MEDIUM and LARGE share the 14sp font and differ in height, indicator size and
     * icon size.
     */
    companion object {
        /**
         * Small button size
         */
        val SMALL: ButtonSize = ButtonSize(
            height = 32.dp,
            contentPadding = PaddingValues(
                horizontal = 12.dp,
                vertical = 4.dp
            ),
            fontSize = 12.sp,
            progressIndicatorSize = 16.dp,
            iconSize = 14.dp
        )

        /**
         * Medium button size
         */
        val MEDIUM: ButtonSize = ButtonSize(
            height = 42.dp,
            contentPadding = PaddingValues(
                horizontal = 14.dp,
                vertical = 4.dp
            ),
            fontSize = 14.sp,
            progressIndicatorSize = 20.dp,
            iconSize = 16.dp
        )

        /**
         * Large button size
         */
        val LARGE: ButtonSize = ButtonSize(
            height = 50.dp,
            contentPadding = PaddingValues(
                horizontal = 20.dp,
                vertical = 4.dp
            ),
            fontSize = 14.sp,
            progressIndicatorSize = 24.dp,
            iconSize = 18.dp
        )
    }
}
