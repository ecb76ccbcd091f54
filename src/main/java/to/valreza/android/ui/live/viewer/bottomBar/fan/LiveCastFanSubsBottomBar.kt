/*
 * Mirrors the adult label for the membership case, using a different icon and description string,
 * and pairs it with an empty lambda. Both are RowScope extensions, so they must run inside a Row.
 * The label lays out an icon, a 4dp spacer and bold text, in that order.
 */
package to.valreza.android.ui.live.viewer.bottomBar.fan

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import to.valreza.android.R

/**
 * Tint Color.Unspecified keeps the circle drawable's original colors. With no contentDescription,
 * accessibility services announce only the text.
 */
internal val subsLongBtnLabel: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_membership_circle),
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint = Color.Unspecified
    )
    Spacer(modifier = Modifier.width(4.dp))
    Text(
        text = stringResource(R.string.live_observer_reason_membership_desc),
        style = TextStyle(
            color = colorResource(R.color.gray20),
            fontSize = 14.sp,
            fontWeight = FontWeight(700),
        )
    )
}

// No extra bottom bar content.
internal val subsBottomBarEmpty: @Composable RowScope.() -> Unit = {
}
