/*
 * Draws a round, raised badge that holds an indeterminate Material spinner. The private constants
 * below set both sizes so the spinner sits centered in the badge. The preview renders it with the
 * theme defaults.
 */
package to.valreza.android.ui.component.indicator

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

private val containerSize = 40.dp
private val shape = CircleShape
private val indicatorRadius = 7.5.dp
private val strokeWidth = 2.5.dp

/**
 * contentColor is worked out from backgroundColor through contentColorFor, so if a caller
 * overrides only the background, the default content color follows that new background.
 */
@Composable
fun RefreshIndicator(
  modifier: Modifier = Modifier,
  backgroundColor: Color = MaterialTheme.colors.surface,
  contentColor: Color = contentColorFor(backgroundColor)
) {
  Surface(
    modifier = modifier.size(containerSize),
    shape = shape,
    color = backgroundColor,
    elevation = 6.dp
  ) {
    // A 7.5dp radius plus a 2.5dp stroke gives a spinner 20dp across, so centering it in the 40dp
    // surface leaves 10dp on every side.
    Box(
      modifier = Modifier.fillMaxSize(),
      contentAlignment = Alignment.Center
    ) {
      // The spinner spans the arc radius plus the stroke on each side
      CircularProgressIndicator(
        modifier = Modifier.size((indicatorRadius + strokeWidth) * 2),
        color = contentColor,
        strokeWidth = strokeWidth
      )
    }
  }
}

@Preview
@Composable
fun RefreshIndicatorPreview() {
  RefreshIndicator()
}
