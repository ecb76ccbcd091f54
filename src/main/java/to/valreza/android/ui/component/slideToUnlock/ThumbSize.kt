/*
 * Holds one fixed size constant of 40 density-independent pixels.
 */
package to.valreza.android.ui.component.slideToUnlock

import androidx.compose.ui.unit.dp

object ThumbSize {
    val size = 40.dp
}
