/*
 * Holds one composable lambda in an object, so every caller reads the same instance; the lambda
 * draws the confirm string resource as 14sp text with a fixed color and weight.
 */
package to.valreza.android.ui.setting.accountDelete

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import to.valreza.android.R

object `ComposableSingletons$AccountDeleteBlockedScreenKt` {
    // Confirm button label
    var confirmButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.button_confirm),
            modifier = Modifier
                .align(Alignment.CenterVertically),
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
