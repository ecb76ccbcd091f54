/*
 * Draws a bottom-sheet header row with a back chevron pinned to the start edge and a bold title
 * centered across the full width; tapping the chevron calls the caller's back callback.
 */
package to.valreza.android.ui.live.dialog.setting

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import to.valreza.android.R

@Composable
fun LiveCastChatSettingBottomSheetTopBar(
    titleString: String,
    onBackClick: () -> Unit,
) {
    // The 24dp horizontal padding insets both children, so the chevron starts 24dp from the sheet
    // edge.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 8.dp),
    ) {
        // Two constraint references, one for each child below.
        val (iconRef, titleRef) = createRefs()

        // The clickable modifier comes before the 24dp size, so the tap target is the 24dp icon
        // itself.
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_left),
            contentDescription = null,
            tint = colorResource(id = R.color.gray100),
            modifier = Modifier
                .clickable(onClick = onBackClick)
                .size(24.dp)
                .constrainAs(iconRef) {
                    start.linkTo(parent.start)
                    centerVerticallyTo(parent)
                },
        )
        // The title is centered against the whole row rather than the space beside the chevron, so
        // it stays at the true center.
        Text(
            text = titleString,
            style = TextStyle(
                color = colorResource(id = R.color.gray100),
                fontSize = 20.sp,
                fontWeight = FontWeight(700),
                lineHeight = 26.sp,
            ),
            modifier = Modifier
                .padding(vertical = 8.dp)
                .constrainAs(titleRef) {
                    centerHorizontallyTo(parent)
                    centerVerticallyTo(parent)
                },
        )
    }
}
