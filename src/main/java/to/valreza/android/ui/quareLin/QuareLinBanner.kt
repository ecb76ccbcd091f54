/*
 * Draws a banner that shows a progress fraction as a percentage inside a title. The percent text
 * gets a light-blue color span. It is then passed with the banner title string to
 * SpannableUtils.highlight, and the result is converted with toAnnotated for Compose Text. The row
 * shows a badge, the title and a chevron on a shadowed, rounded ivory card inside a white padded
 * box.
 */
package to.valreza.android.ui.quareLin

import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt
import my.toAnnotated
import to.valreza.android.R
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.utils.SpannableUtils

/**
 * progress is read as a fraction: it is multiplied by 100 and rounded, so 0.5 shows as 50 and
 * 0.004 as 0. Nothing clamps it, so 1.2 shows as 120.
 */
@Composable
fun QuareLinBanner(
    progress: Double,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {
    val context = LocalContext.current
    // Keyed on progress, so the span work and string formatting run again only when progress
    // changes, not on every recomposition.
    val title by remember(progress) {
        mutableStateOf(
            SpannableString(
                context.getString(
                    R.string.format_percent, (progress * 100).roundToInt().toString()
                )
            ).apply {
                // The color span covers the whole formatted percent string, from 0 to length.
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from taking the
                // color.
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.lightBlue)),
                    0,
                    length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }.let { pStr ->
                SpannableUtils.highlight(
                    context.getText(R.string.feed_creator_setting_banner_title),
                    SpannedString.valueOf(pStr)
                ).toAnnotated()
            }
        )
    }
    Box(
        modifier = modifier
            .background(ColorPalette.white)
            .padding(16.dp),
    ) {
        // The click modifier is added only when onClick is non-null, so with no callback the card
        // has no click handling or ripple. Because it comes after clip, the ripple stays inside
        // the rounded corners.
        Row(
            modifier = Modifier
                .shadow(
                    elevation = 8.dp,
                    shape = RoundedCornerShape(8.dp),
                    spotColor = ColorPalette.gray,
                )
                .background(ColorPalette.ivory)
                .fillMaxWidth()
                .height(72.dp)
                .clip(RoundedCornerShape(8.dp))
                .then(
                    if (onClick == null) Modifier
                    else Modifier
                        .clickable(onClick = onClick)
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.img_verifed_badge),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 16.dp)
                    .size(48.dp),
            )
            // weight(1f) gives the title all the width left between the 48dp badge and the
            // chevron. Longer titles wrap to two lines, then end in an ellipsis.
            Text(
                text = title,
                modifier = Modifier
                    .padding(start = 12.dp)
                    .fillMaxWidth()
                    .weight(1.0f),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // The chevron has no content description, like the badge, so neither is announced
            // separately by accessibility services.
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .size(24.dp),
                tint = ColorPalette.paleGray
            )
        }
    }
}

@Preview
@Composable
fun QuareLinBannerPreview() {
    // With 0.5, the percent part of the title renders as 50.
    QuareLinBanner(progress = 0.5)
}
