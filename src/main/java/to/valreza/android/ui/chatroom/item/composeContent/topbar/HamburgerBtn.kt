/*
 * Draws a tappable menu button: a rounded 32.dp box holds a centred 24.dp hamburger icon tinted
 * from a colour resource. When hasRedDot is true, a 10.dp red dot is drawn over its top-end
 * corner. The two previews show the button with and without the dot.
 */
package to.valreza.android.ui.chatroom.item.composeContent.topbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import to.valreza.android.R

@Composable
fun HamburgerBtn(hasRedDot: Boolean, onClicked: () -> Unit) {
    // A 16.dp corner radius on a 32.dp box makes it a circle, and clipping before clickable keeps
    // the ripple round. Sizing to 32.dp and then padding 4.dp leaves a 24.dp content area that
    // matches the icon.
    Box(
        modifier = Modifier
            .clip(shape = RoundedCornerShape(16.dp))
            .clickable { onClicked() }
            .size(32.dp)
            .padding(4.dp)
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_hamburger),
            contentDescription = null,
            modifier = Modifier
                .align(alignment = Alignment.Center)
                .size(24.dp), tint = colorResource(id = R.color.cool_gray_100_color_state)
        )
        // The dot is declared after the icon, so it draws on top, and TopEnd places it at the
        // corner of the padded 24.dp area rather than the outer edge.
        if (hasRedDot) {
            Icon(
                painter = painterResource(
                    id = R.drawable.noti_dot
                ), contentDescription = null, modifier = Modifier
                    .align(alignment = Alignment.TopEnd)
                    .size(10.dp), tint = Color.Red
            )
        }
    }
}

/**
 * The two previews cover both values of hasRedDot, each with a click handler that does nothing.
 */
@Preview
@Composable
private fun HamburgerBtnPv() {
    HamburgerBtn(true) {}
}

@Preview
@Composable
private fun HamburgerBtnPv2() {
    HamburgerBtn(false) {}
}
