/*
 * Draws one row of a bottom sheet menu: a leading icon, a one-line title, an optional trailing
 * chevron and an optional divider below. The caller's modifier applies only to the row, while the
 * outer column always fills the width so the divider spans it. The alert flag sets the tint of
 * both the icon and the title.
 */
package to.valreza.android.ui.component.modalBottomSheet

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.R
import to.valreza.android.ui.compose.theme.ColorPalette

@Composable
fun BottomSheetMenu(
    @DrawableRes icon: Int,
    title: String,
    modifier: Modifier = Modifier,
    isAlertMenu: Boolean = false,
    isAllowIconVisible: Boolean = false,
    isDividerVisible: Boolean = false,
    isMonochromatic: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    // When onClick is null, no clickable modifier is built, so the row gets no ripple or click
    // semantics, and the row chain below uses an empty Modifier instead.
    val clickModifier = if (onClick == null) null else Modifier.clickable { onClick() }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Clickable comes before the horizontal padding, so the touch area covers the full
        // 56dp-high row, padding included.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(56.dp)
                .then(clickModifier ?: Modifier)
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon has no content description, so accessibility services read only the title
            // text.
            Icon(
                imageVector = ImageVector.vectorResource(icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                // A non-monochromatic icon keeps its own colours.
                tint = if (!isMonochromatic) Color.Unspecified else if (isAlertMenu) ColorPalette.rose else ColorPalette.cream
            )
            // The 1f weight gives the title all width left over after the icons, which keeps the
            // chevron at the end; a long title is cut to one line with an ellipsis.
            Text(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .fillMaxWidth()
                    .weight(1f),
                text = title,
                color = if (isAlertMenu) ColorPalette.rose else ColorPalette.cream,
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            if (isAllowIconVisible) {
                // The chevron always uses paleGray, even when the row is an alert.
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_chevron_right),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 24.dp)
                        .size(24.dp),
                    tint = ColorPalette.paleGray
                )
            }
        }
        // The divider sits in the column under the row, outside the clickable area.
        if (isDividerVisible) {
            Divider(modifier = Modifier
                .fillMaxWidth(),
                color = ColorPalette.offWhite,
                thickness = 1.dp
            )
        }
    }
}

@Preview
@Composable
fun BottomSheetMenuPreview() {
    Column(
        modifier = Modifier.background(ColorPalette.white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The empty trailing lambda is passed as onClick, so both preview rows are clickable.
        BottomSheetMenu(
            icon = R.drawable.ic_like_over,
            title = "구매확정",
            isAlertMenu = false,
            isAllowIconVisible = true,
            isDividerVisible = true,
        ) {}
        BottomSheetMenu(
            icon = R.drawable.ic_warning,
            title = "신고",
            isAlertMenu = true,
            isAllowIconVisible = false,
            isDividerVisible = true,
        ) {}
    }
}
