/*
 * Groups the dimensions a button needs for one size step: height, inner padding, label size,
 * progress indicator size and icon size. A button then picks one preset instead of setting each
 * value. The three presets in the companion grow together from small to large. Because this is a
 * data class, equal values compare equal, and copy() can build a variant from a preset.
 */
package to.valreza.android.ui.component.btns

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Variation of button size
 */
@Immutable
data class ButtonSize(
    /**
     * Button height
     */
    val heightValue: Dp,
    /**
     * In-built padding
     */
    val contentPaddingValue: PaddingValues,
    /**
     * Font size
     */
    val fontSizeValue: TextUnit,
    /**
     * Progress indicator size
     */
    val progressIndicatorSizeValue: Dp,
    /**
     * Icon size
     */
    val iconSizeValue: Dp
) {
    /**
     * A preset with other content padding; the story editor's upload button widens medium this way.
     */
    fun copy(contentPadding: PaddingValues): ButtonSize = copy(contentPaddingValue = contentPadding)

    /**
     * Every preset uses 4dp vertical padding, and only the horizontal padding grows, from 12dp to
     * 14dp to 20dp. medium and large share the 14sp font and differ in height, indicator size and
     * icon size.
     */
    companion object {
        /**
         * Small button size
         */
        val small: ButtonSize = ButtonSize(
            heightValue = 32.dp,
            contentPaddingValue = PaddingValues(
                horizontal = 12.dp,
                vertical = 4.dp
            ),
            fontSizeValue = 12.sp,
            progressIndicatorSizeValue = 16.dp,
            iconSizeValue = 14.dp
        )

        /**
         * Medium button size
         */
        val medium: ButtonSize = ButtonSize(
            heightValue = 42.dp,
            contentPaddingValue = PaddingValues(
                horizontal = 14.dp,
                vertical = 4.dp
            ),
            fontSizeValue = 14.sp,
            progressIndicatorSizeValue = 20.dp,
            iconSizeValue = 16.dp
        )

        /**
         * Large button size
         */
        val large: ButtonSize = ButtonSize(
            heightValue = 50.dp,
            contentPaddingValue = PaddingValues(
                horizontal = 20.dp,
                vertical = 4.dp
            ),
            fontSizeValue = 14.sp,
            progressIndicatorSizeValue = 24.dp,
            iconSizeValue = 18.dp
        )
    }
}
