/*
 * Renders the per-month price label as pale gray 20sp text with 16dp end padding. It is declared
 * as an extension on RowScope, so Kotlin only lets it be called where a RowScope receiver is in
 * scope.
 */
package to.valreza.android.ui.quareLin.membershipPlanGenerator.planEditor

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.R
import to.valreza.android.ui.compose.theme.ColorPalette

@Composable
fun RowScope.PricePerMonthText() {
    Text(
        text = stringResource(R.string.mem_plan_design_plan_price_per_month),
        modifier = Modifier.padding(end = 16.dp),
        color = ColorPalette.paleGray,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold
    )
}
