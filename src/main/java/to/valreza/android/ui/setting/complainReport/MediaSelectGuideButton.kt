/*
 * Draws a full-width, rounded, off-white row that holds a help icon and a bold guide title of at
 * most two lines, both in slate gray. The row is clickable only when onClick is given, and the
 * preview renders it with no handler.
 */
package to.valreza.android.ui.setting.complainReport

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.R
import to.valreza.android.ui.compose.theme.ColorPalette

@Composable
fun MediaSelectGuideButton(
  modifier: Modifier = Modifier,
  onClick: (() -> Unit)? = null) {
  // Modifier order matters here. Background is painted with its own shape, and clip comes before
  // clickable so the press ripple stays inside the rounded corners. Padding comes after clickable,
  // so the padded area also takes touches. A null onClick adds an empty Modifier, so the row then
  // has no click semantics or ripple.
  Row(modifier = modifier.background(color = ColorPalette.offWhite, shape = RoundedCornerShape(8.dp))
      .fillMaxWidth()
      .clip(shape = RoundedCornerShape(8.dp))
      .then(onClick?.let { Modifier.clickable { onClick() } } ?: Modifier)
      .padding(horizontal = 16.dp, vertical = 12.dp),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
  ) {
    // Decorative only: contentDescription is null, so accessibility services read just the text.
    Icon(
      imageVector = ImageVector.vectorResource(R.drawable.ic_help),
      contentDescription = null,
      modifier = Modifier.size(16.dp),
      tint = ColorPalette.slateGray)
    // weight(1f) gives the text all the row width left after the 16dp icon, and longer titles end
    // in an ellipsis after two lines.
    Text(
      modifier = Modifier.padding(start = 4.dp)
          .fillMaxWidth().weight(1f),
      text = stringResource(R.string.creator_setting_media_select_guide_title),
      color = ColorPalette.slateGray,
      fontSize = 14.sp,
      fontWeight = FontWeight.Bold,
      overflow = TextOverflow.Ellipsis,
      maxLines = 2,
    )
  }
}

@Preview
@Composable
fun MediaSelectGuideButtonPreview() {
  MediaSelectGuideButton()
}
