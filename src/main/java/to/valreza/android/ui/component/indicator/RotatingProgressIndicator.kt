/*
 * Shows the loading drawable as an icon that an infinite transition spins without end. The
 * animated angle is read inside the graphicsLayer block, so it is applied as a layer rotation and
 * the icon is not laid out again. Callers can set the size and tint, which default to 16dp and
 * white.
 */
package to.valreza.android.ui.component.indicator

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import to.valreza.android.R

@Composable
fun RotatingProgressIndicator(
  size: Dp = 16.dp,
  tint: Color = Color.White
) {
  val infiniteTransition = rememberInfiniteTransition(label = "rotatingProgressTransition")

  // Linear easing over 2000 ms turns the icon at a steady 180 degrees per second. With Restart the
  // angle jumps from 360 back to 0, and the jump cannot be seen because both angles look the same.
  val rotationAngle by infiniteTransition.animateFloat(
    initialValue = 0f,
    targetValue = 360f,
    animationSpec = infiniteRepeatable(
      animation = tween(2000, easing = LinearEasing),
      repeatMode = RepeatMode.Restart
    ),
    label = "rotatingProgressAnimation"
  )

  // The size is applied before graphicsLayer, so the icon spins around the center of the sized
  // box.
  Icon(
    painter = painterResource(id = R.drawable.ic_loading),
    contentDescription = "Rotating Icon",
    modifier = Modifier
      .size(size)
      .graphicsLayer { rotationZ = rotationAngle },
    tint = tint
  )
}

@Preview
@Composable
fun RotatingProgressIndicatorPreview() {
  RotatingProgressIndicator()
}
