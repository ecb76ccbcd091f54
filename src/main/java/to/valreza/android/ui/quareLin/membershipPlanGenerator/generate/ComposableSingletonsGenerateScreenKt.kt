/*
 * Keeps two composable lambdas for the generate step. Each is a centered column with a 64dp
 * graphic above a red 24sp caption. One shows a spinner with an in-progress message, and the other
 * shows a checked checkbox with a completion message. Both take AnimatedVisibilityScope as
 * receiver, so they can only be invoked from inside AnimatedVisibility content.
 */
package to.valreza.android.ui.quareLin.membershipPlanGenerator.generate

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.R
import to.valreza.android.ui.component.checkbox.CheckboxIcon
import to.valreza.android.ui.compose.theme.ColorPalette

@Suppress("ClassName", "FunctionName")
object ComposableSingletonsGenerateScreenKt {
  /**
   * Its 64dp graphic and 24dp caption offset match completeContent, so swapping one for the other
   * leaves the caption in the same place.
   */
  val inProgressContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // No progress value is passed, so the indicator spins without end instead of showing a
      // fraction.
      CircularProgressIndicator(
        modifier = Modifier.size(64.dp),
        color = ColorPalette.amber,
        strokeWidth = 2.dp
      )
      Text(
        modifier = Modifier.padding(top = 24.dp),
        text = stringResource(R.string.creator_setting_membership_generator_generate_in_progress),
        color = ColorPalette.red,
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold
      )
    }
  }

  val completeContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // isSelected is fixed to true, so this icon always shows the ticked state.
      CheckboxIcon(
        modifier = Modifier.size(64.dp),
        isSelected = true
      )
      Text(
        modifier = Modifier.padding(top = 24.dp),
        text = stringResource(R.string.creator_setting_membership_generator_generate_complete),
        color = ColorPalette.red,
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold
      )
    }
  }
}
