package to.valreza.android.ui.component.btns

import androidx.compose.runtime.y0_2
import androidx.compose.ui.graphics.Color

/**
 * Styling for filled style buttons
 */
@y0_2
data class FilledButtonColors(
    /**
     * Color applied in normal state
     */
    val defaultContainerColor: Color,
    /**
     * Color applied in progress state
     */
    val inProgressContainerColor: Color,
    /**
     * Color applied in disabled state
     */
    val disabledContainerColor: Color,
    /**
     * Contents color applied in normal state
     */
    val defaultContentColor: Color,
    /**
     * Contents color applied in disabled state
     */
    val disabledContentColor: Color
)
