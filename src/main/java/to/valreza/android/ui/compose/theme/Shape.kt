/*
 * The shape the app's buttons are clipped to: fully rounded ends, like FilledButton and
 * OutlinedButton.
 */
package to.valreza.android.ui.compose.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

val buttonShape = RoundedCornerShape(32.dp)
