/*
 * Pairs an icon button's outer size with the size of the icon drawn inside it, in four presets
 * from SMALL to EXTRA_LARGE.
 */
package to.valreza.android.ui.component.btns

import androidx.compose.runtime.y0_2
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Variation of button size for icon buttons
 */
@y0_2
data class IconButtonSize(
    /**
     * Button size
     */
    val size: Dp,
    /**
     * Icon size
     */
    val iconSize: Dp
) {
    /**
     * The icon is at most half the button size: 16 in 32dp, 20 in 40dp, 24 in 50dp and 26 in 60dp.
     * That leaves 8, 10, 13 and 17dp of space on each side.
     */
    companion object {
        val SMALL: IconButtonSize = IconButtonSize(
            size = 32.dp,
            iconSize = 16.dp
        )
        val MEDIUM: IconButtonSize = IconButtonSize(
            size = 40.dp,
            iconSize = 20.dp
        )
        val LARGE: IconButtonSize = IconButtonSize(
            size = 50.dp,
            iconSize = 24.dp
        )
        val EXTRA_LARGE: IconButtonSize = IconButtonSize(
            size = 60.dp,
            iconSize = 26.dp
        )
    }
}
