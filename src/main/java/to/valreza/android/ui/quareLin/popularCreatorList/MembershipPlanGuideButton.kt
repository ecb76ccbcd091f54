/*
 * Draws a full-width rounded card with a guide label and a trailing chevron for the membership
 * plan guide. The card is tappable only when a click callback is passed; without one, as in its
 * preview, it is plain content.
 */
package to.valreza.android.ui.quareLin.popularCreatorList

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.R
import to.valreza.android.ui.compose.theme.ColorPalette

@Composable
fun MembershipPlanGuidButton(modifier: Modifier = Modifier, onClick: (() -> Unit)? = null) {
    // A null onClick gives an empty Modifier, so no click handling, ripple or click semantics are
    // attached.
    val clickAction = if (onClick != null) {
        Modifier.clickable { onClick() }
    } else {
        Modifier
    }

    // The background takes its own rounded shape, and the clip before the click modifier keeps the
    // ripple inside the 16dp corners; padding comes after clickable, so the padded edges also
    // respond to taps.
    Row(
        modifier = modifier.background(
            ColorPalette.offWhite,
            RoundedCornerShape(16.dp)
        )
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .then(clickAction)
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text the width left after the icon, which takes 24dp plus 16dp of
        // start padding; longer labels wrap to two lines and then end in an ellipsis.
        Text(
            stringResource(id = R.string.creator_setting_creator_list_membership_plan_guide_button),
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            color = ColorPalette.slateGray,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        // A null contentDescription marks the chevron as decorative for accessibility services.
        Icon(
            ImageVector.vectorResource(id = R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 16.dp)
                .size(24.dp),
            tint = ColorPalette.slateGray
        )
    }
}

@Preview
@Composable
fun MembershipPlanGuidButtonPreview() {
    MembershipPlanGuidButton()
}
