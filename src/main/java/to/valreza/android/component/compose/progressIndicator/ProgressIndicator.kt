/*
 * Draws a small gray circular spinner at a fixed 20 by 20 dp with a 2 dp stroke, wrapped in
 * MaterialTheme. A preview function renders it with the default modifier.
 */
package to.valreza.android.component.compose.progressIndicator

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import to.valreza.android.R

@Composable
@Preview
fun ProgressIndicatorPreview() {
  SmallProgressIndicator()
}

@Composable
fun SmallProgressIndicator(modifier: Modifier = Modifier) {
  MaterialTheme {
    // No progress value is passed, so the indicator is indeterminate and keeps spinning; the
    // caller's modifier is applied before the fixed width and height.
    CircularProgressIndicator(
      modifier = modifier
        .width(20.dp)
        .height(20.dp),
      color = colorResource(id = R.color.gray70),
      strokeWidth = 2.dp
    )
  }
}
