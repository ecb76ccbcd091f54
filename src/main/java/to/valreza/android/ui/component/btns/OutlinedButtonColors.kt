/*
 * Bundles an outlined button's colors: outline and content colors for enabled and disabled states,
 * plus one background.
 */
package to.valreza.android.ui.component.btns

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class OutlinedButtonColors(
    val defaultOutlineColorValue: Color,
    val disabledOutlineColorValue: Color,
    val defaultContentColorValue: Color,
    val disabledContentColorValue: Color,
    val backgroundColorValue: Color,
)
