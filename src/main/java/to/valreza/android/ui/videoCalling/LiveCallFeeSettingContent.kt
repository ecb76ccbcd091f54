/*
 * Provides a composable lambda that renders one string resource in light red at 12sp with regular
 * (400) weight.
 */
package to.valreza.android.ui.videoCalling

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import to.valreza.android.R

/**
 * Typed with an AnimatedVisibilityScope receiver so it can be passed straight as
 * AnimatedVisibility content, though the lambda never uses the scope.
 */
val liveCallFeeSettingLimitLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
  Text(
    text = stringResource(id = R.string.live_call_fee_setting_limit), style = TextStyle(
      color = colorResource(id = R.color.lightRed),
      fontSize = 12.sp,
      fontWeight = FontWeight(400)
    )
  )
}
