/*
 * Draws one full-width menu entry for the reroll action: a tappable row with a text label and, at
 * the trailing end, an optional update badge followed by a refresh icon, with a thin divider
 * below. The caller decides whether the badge shows and what a tap does.
 */
package to.valreza.android.ui.chatroom.item.composeContent.drawer

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import to.valreza.android.R

/**
 * Preview passes hasUpdate = true so the badge appears.
 */
@Preview
@Composable
private fun MisaToReRollMenuPv() {
    MisaToReRollMenu(hasUpdate = true, onClicked = {})
}

@Composable
fun MisaToRerollMenu(isVisible: Boolean, onClick: () -> Unit, hasUpdate: Boolean = false) {
    // The drawer's form: the menu row is drawn only while isVisible.
    if (isVisible) MisaToReRollMenu(hasUpdate = hasUpdate, onClicked = onClick)
}

/**
 * hasUpdate only adds or removes the badge and its trailing gap. onClicked fires for a tap
 * anywhere on the row.
 */
@Composable
fun MisaToReRollMenu(hasUpdate: Boolean, onClicked: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // clickable comes before padding, so the 20dp by 16dp padding is part of the touch area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClicked() }
                .padding(horizontal = 20.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.chat_menu_ai_twin_reroll),
                modifier = Modifier.weight(1f),
                style = TextStyle(
                    color = colorResource(R.color.gray100),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400)
                )
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Keeps at least 24dp between the label and the trailing group, even when the
                // label is long.
                Spacer(modifier = Modifier.width(24.dp))
                if (hasUpdate) {
                    // clip comes before background, so the red fill gets rounded corners. padding
                    // comes after it, so the fill surrounds the text.
                    Text(
                        text = stringResource(R.string.chat_menu_ai_twin_reroll_update),
                        modifier = Modifier
                            .clip(RoundedCornerShape(4.dp))
                            .background(colorResource(R.color.red20))
                            .padding(horizontal = 6.dp, vertical = 3.dp),
                        style = TextStyle(
                            color = colorResource(R.color.primaryRed),
                            fontSize = 12.sp,
                            fontWeight = FontWeight(700)
                        )
                    )
                    // This 2dp gap is added only with the badge, so without it the icon follows
                    // the 24dp spacer directly.
                    Spacer(modifier = Modifier.width(2.dp))
                }
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_refresh),
                    contentDescription = null,
                    // Mirror the refresh icon horizontally
                    modifier = Modifier
                        .size(24.dp)
                        .graphicsLayer(scaleX = -1f),
                    tint = colorResource(R.color.gray50)
                )
            }
        }
        // The divider sits outside the clickable Row, so tapping it does not call onClicked.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(colorResource(R.color.gray30))
        )
    }
}
