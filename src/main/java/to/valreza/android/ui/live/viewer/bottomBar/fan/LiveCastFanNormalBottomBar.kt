/*
 * Supplies a RowScope content lambda that shows only the chat input label, in gray20 at 14sp, with
 * no icon or spacer.
 */
package to.valreza.android.ui.live.viewer.bottomBar.fan

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import to.valreza.android.R

/**
 * Weight 400 is regular, unlike the 700 used by the adult and subs labels, so this label stays
 * plain beside them.
 */
internal val normalLongBtnLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.live_chat_input_label),
        style = TextStyle(
            color = colorResource(R.color.gray20),
            fontSize = 14.sp,
            fontWeight = FontWeight(400),
        )
    )
}
