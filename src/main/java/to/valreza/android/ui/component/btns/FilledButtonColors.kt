package to.valreza.android.ui.component.btns

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Styling for filled style buttons
 */
@Immutable
data class FilledButtonColors(
    /**
     * Color applied in normal state
     */
    val defaultContainerColorValue: Color,
    /**
     * Color applied in progress state
     */
    val inProgressContainerColorValue: Color,
    /**
     * Color applied in disabled state
     */
    val disabledContainerColorValue: Color,
    /**
     * Contents color applied in normal state
     */
    val defaultContentColorValue: Color,
    /**
     * Contents color applied in disabled state
     */
    val disabledContentColorValue: Color
)
