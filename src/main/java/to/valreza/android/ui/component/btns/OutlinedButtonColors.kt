/*
 * Bundles an outlined button's colors: outline and content colors for enabled and disabled states,
 * plus one background.
 */
package to.valreza.android.ui.component.btns

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class OutlinedButtonColors(
    val defaultOutlineColor: Color,
    val disabledOutlineColor: Color,
    val defaultContentColor: Color,
    val disabledContentColor: Color,
    val backgroundColor: Color,
)
