/*
 * Supplies two RowScope content lambdas for the adult case: one draws a 16dp icon, a 4dp gap and a
 * bold gray20 description, and the other draws nothing. Because they are RowScope extensions, they
 * can only be invoked inside a Row, which lays the children out in declaration order.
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
 * Color.Unspecified leaves the drawable's own colors untouched. A null contentDescription hides
 * the icon from accessibility services, so the text alone names it.
 */
internal val adultLongBtnLabel: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_adult),
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint = Color.Unspecified
    )
    Spacer(modifier = Modifier.width(4.dp))
    Text(
        text = stringResource(R.string.live_observer_reason_adult_desc),
        style = TextStyle(
            color = colorResource(R.color.gray20),
            fontSize = 14.sp,
            fontWeight = FontWeight(700),
        )
    )
}

// No extra bottom bar content.
internal val adultBottomBarEmpty: @Composable RowScope.() -> Unit = {
}
