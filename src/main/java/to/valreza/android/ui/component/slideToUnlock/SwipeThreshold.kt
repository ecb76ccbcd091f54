/*
 * Computes a dp threshold once, as ten times the value of Material's swipe velocity threshold.
 */
package to.valreza.android.ui.component.slideToUnlock

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableDefaults
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterialApi::class)
object SwipeThreshold {
  val threshold = (SwipeableDefaults.VelocityThreshold.value * 10).dp
}
