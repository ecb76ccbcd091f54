/*
 * Holds one reusable composable lambda that draws the creator-setting home tooltip title as
 * blush-colored 14sp text.
 */
package to.valreza.android.ui.quareLin.home

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.R
import to.valreza.android.ui.compose.theme.ColorPalette

@Suppress("ClassName", "FunctionName")
object ComposableSingletonsQuareLinHomeScreenKt {
  /**
   * As a val inside an object, this is a single lambda instance that every reader shares. The
   * padding insets the text 14dp at the sides and 12dp at the top and bottom.
   */
  val tooltipComposable: @Composable () -> Unit = {
    Text(
      text = stringResource(R.string.creator_setting_home_tooltip_title),
      modifier = Modifier.padding(horizontal = 14.dp, vertical = 12.dp),
      color = ColorPalette.blush,
      fontSize = 14.sp,
      fontWeight = FontWeight.Bold
    )
  }
}
