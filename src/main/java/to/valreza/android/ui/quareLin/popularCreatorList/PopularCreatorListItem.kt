/*
 * Draws one popular-creator entry as a centered column: a 120 dp circular profile image loaded
 * asynchronously, a bold one-line title and an optional description of up to two lines. The whole
 * column reacts to taps through a click handler without ripple, which calls the caller's onClick.
 */
package to.valreza.android.ui.quareLin.popularCreatorList

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import to.valreza.android.ui.component.noRippleClickable
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.utils.compose.image.DebugPlaceholder
import androidx.compose.foundation.shape.CircleShape

/**
 * The caller's modifier goes only on the outer Column, so list sizing and spacing apply there,
 * while the image keeps its fixed 120 dp size.
 */
@Composable
fun PopularCreatorListItem(
    modifier: Modifier = Modifier,
    profileImageUrl: String? = null,
    title: String,
    description: String?,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier.noRippleClickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Clipping before the background makes the off-white fill circular, so it shows as a round
        // backdrop behind the image area.
        Box(
            modifier = Modifier
                .size(120.dp)
                .clip(CircleShape)
                .background(ColorPalette.offWhite),
            contentAlignment = Alignment.Center
        ) {
            // Crop fills the whole circle, trimming the edges of non-square images instead of
            // leaving gaps.
            AsyncImage(
                model = profileImageUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                placeholder = DebugPlaceholder(),
                contentScale = ContentScale.Crop
            )
        }

        // Long titles are cut at one line so every item keeps the same height up to the
        // description.
        Text(
            text = title,
            modifier = Modifier.padding(top = 8.dp),
            color = ColorPalette.brown,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1
        )

        // Null, empty or whitespace-only descriptions add no Text at all, leaving no blank gap.
        // The check also smart-casts the description to a non-null String for the call below.
        if (!description.isNullOrBlank()) {
            Text(
                text = description,
                color = ColorPalette.gray,
                fontSize = 14.sp,
                maxLines = 2
            )
        }
    }
}

/**
 * The long repeated description tests the two-line cut-off.
 */
@Preview
@Composable
fun PopularCreatorListItemPreview() {
    PopularCreatorListItem(
        profileImageUrl = null,
        title = "김하늘🍋skylemon",
        description = "소개소개소개소개소개소개소개소개소개소개소개소개소개소개소개소개소개소개소개소개",
        onClick = {}
    )
}
