/*
 * Pairs an icon button's outer size with the size of the icon drawn inside it, in four presets
 * from SMALL to EXTRA_LARGE.
 */
package to.valreza.android.ui.component.btns

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Variation of button size for icon buttons
 */
@Immutable
data class IconButtonSize(
    /**
     * Button size
     */
    val sizeValue: Dp,
    /**
     * Icon size
     */
    val iconSizeValue: Dp
) {
    /**
     * The icon is at most half the button size: 16 in 32dp, 20 in 40dp, 24 in 50dp and 26 in 60dp.
     * That leaves 8, 10, 13 and 17dp of space on each side.
     */
    companion object {
        val small: IconButtonSize = IconButtonSize(
            sizeValue = 32.dp,
            iconSizeValue = 16.dp
        )
        val medium: IconButtonSize = IconButtonSize(
            sizeValue = 40.dp,
            iconSizeValue = 20.dp
        )
        val large: IconButtonSize = IconButtonSize(
            sizeValue = 50.dp,
            iconSizeValue = 24.dp
        )
        val extraLarge: IconButtonSize = IconButtonSize(
            sizeValue = 60.dp,
            iconSizeValue = 26.dp
        )
    }
}
