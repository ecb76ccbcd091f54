/*
 * Computes a dp threshold once, as ten times the value returned by v1_2.b().
 */
package to.valreza.android.ui.component.slideToUnlock

import androidx.compose.material.v1_2
import androidx.compose.ui.unit.dp

object SwipeThreshold {
  val threshold = (v1_2.b() * 10).dp
}
