/*
 * Draws a rounded card row with a fixed image, a bold message and a gradient pill for the call to
 * action. The card is tappable only when onClick is given. The order of the modifier chain decides
 * what lies inside the rounded, clickable area.
 */
package to.valreza.android.ui.feed.detail

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.R
import to.valreza.android.ui.compose.theme.ColorPalette

@Composable
fun SubscriptionNudgeLayout(modifier: Modifier = Modifier, text: String, ctaTitle: String, onClick: (() -> Unit)? = null) {
    // The outer padding comes before clip and clickable, so the 16dp side margins and 4dp bottom
    // margin stay outside the tappable, rounded area. The card is at least 98dp tall and grows
    // with taller content.
    val boxModifier = modifier.padding(start = 16.dp, end = 16.dp, bottom = 4.dp)
        .defaultMinSize(minWidth = 0.dp, minHeight = 98.dp)
        .clip(RoundedCornerShape(16.dp))
        .then(
            onClick?.let {
                // With a null onClick the fallback adds nothing, so the card has no click handling
                // or ripple.
                Modifier.clickable { it() }
            } ?: Modifier
        )

    // Border and background follow the clip in the chain, so both draw inside the 16dp rounded
    // bounds, and the last 16dp padding insets the content from them.
    Row(
        boxModifier
            .border(BorderStroke(1.dp, ColorPalette.offWhite), RoundedCornerShape(16.dp))
            .background(ColorPalette.whisper)
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painterResource(id = R.drawable.img_subscription_nudge),
            contentDescription = null,
            modifier = Modifier.size(48.dp)
        )
        // With weight(1f) the message takes whatever width is left after the 48dp image and the
        // pill, so long text is cut with an ellipsis instead of pushing the pill out.
        androidx.compose.material.Text(
            text = text,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 10.dp),
            color = ColorPalette.brown,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis
        )
        // The background is applied before the 12dp horizontal padding, so the gradient also
        // covers that padding. wrapContentHeight centres the single line inside the fixed 32dp
        // height.
        androidx.compose.material.Text(
            text = ctaTitle,
            modifier = Modifier
                .height(32.dp)
                .background(
                    brush = Brush.horizontalGradient(listOf(ColorPalette.red, Color(0xFFFF42A8))),
                    shape = RoundedCornerShape(16.dp)
                ).padding(horizontal = 12.dp)
                .wrapContentHeight(Alignment.CenterVertically),
            color = ColorPalette.white,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1
        )
    }
}

@Preview
@Composable
fun SubscriptionNudgeLayoutPreview() {
    // No onClick is passed, so the preview card is not clickable.
    SubscriptionNudgeLayout(
        text = "숨겨진 129개의 포스트가 더 있어요!",
        ctaTitle = "보기"
    )
}
