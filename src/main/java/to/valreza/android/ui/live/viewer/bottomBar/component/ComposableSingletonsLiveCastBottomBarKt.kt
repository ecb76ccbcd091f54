/*
 * Holds fixed composable lambdas that fill the start, center and end slots of a bottom bar row.
 * Each lambda runs with RowScope as its receiver, which lets the center content use weight. Every
 * button here has an empty click handler, so these slots only draw and do nothing when tapped.
 */
package to.valreza.android.ui.live.viewer.bottomBar.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import to.valreza.android.R

// Single arrow button
internal val liveCastBottomBarStartContent: @Composable RowScope.() -> Unit = {
    LiveCastBottomBarImageBtn(
        img = R.drawable.ic_arrow,
        tint = null,
        onClick = {},
    )
}

// Wide chat button that takes the remaining row width
internal val liveCastBottomBarCenterContent: @Composable RowScope.() -> Unit = {
    LiveCastBottomBarLongBtn(
        Arrangement.Start,
        Modifier.weight(1f),
        {},
    ) {
        // The label is a hard-coded string, not a string resource.
        Text(text = "채팅하기")
    }
}

// Two arrow buttons side by side
internal val liveCastBottomBarEndContent: @Composable RowScope.() -> Unit = {
    LiveCastBottomBarImageBtn(
        img = R.drawable.ic_arrow,
        tint = null,
        onClick = {},
    )

    LiveCastBottomBarImageBtn(
        img = R.drawable.ic_arrow,
        tint = null,
        onClick = {},
    )
}
