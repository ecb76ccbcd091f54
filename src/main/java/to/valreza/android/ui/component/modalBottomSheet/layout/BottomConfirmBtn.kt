/*
 * Draws a full-width pill-shaped blue confirm button that calls the given callback each time it is
 * tapped.
 */
package to.valreza.android.ui.component.modalBottomSheet.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import to.valreza.android.R
import to.valreza.android.ui.compose.theme.fixedSp

/**
 * onConfirm runs once per tap, directly from the click handler.
 */
@Composable
fun BottomConfirmBtn(onConfirm : () -> Unit) {
  // Modifier order matters: the outer 20dp padding comes before clip, background and clickable, so
  // that margin is neither blue nor tappable, and the layout totals 90dp tall (20 + 50 + 20).
  // RoundedCornerShape(50) means 50 percent, giving 25dp end radii on the 50dp height. The final
  // padding insets the label.
  Box(
    modifier = Modifier
      .padding(horizontal = 20.dp, vertical = 20.dp)
      .height(50.dp)
      .fillMaxWidth()
      .clip(RoundedCornerShape(50))
      .background(colorResource(R.color.primary_blue))
      .clickable { onConfirm() }
      .padding(horizontal = 16.dp, vertical = 10.dp),
    contentAlignment = Alignment.Center
  ) {
    // The label is centred both by the Box alignment and by TextAlign.Center.
    Text(
      text = stringResource(R.string.valreza_bottom_sheet_confirm),
      style = TextStyle(
        color = colorResource(R.color.white),
        fontSize = fixedSp(14),
        fontWeight = FontWeight(700),
        textAlign = TextAlign.Center
      )
    )
  }
}
