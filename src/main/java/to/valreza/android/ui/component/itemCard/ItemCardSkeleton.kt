/*
 * Draws a fixed placeholder for an item card while real content is absent: a white rounded row
 * with a grey square where the image goes and two grey bars for text lines. It takes no data and
 * keeps no state, and only the caller's modifier changes it.
 */
package to.valreza.android.ui.component.itemCard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import to.valreza.android.ui.compose.theme.ColorPalette

/**
 * The caller's modifier comes first, so any size or padding it adds sits outside the card's own
 * clip, background and 16dp inner padding.
 */
@Composable
fun ItemCardSkeleton(
    modifier: Modifier = Modifier
) {
    // Clip comes before background so the white fill gets rounded corners, and padding comes after
    // it so the inset stays inside the white area. The text column is 22 + 8 + 22 = 52dp tall,
    // which is more than the 50dp square, so the card is 52 + 32 = 84dp tall.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(ColorPalette.white)
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {

        // ItemCard 이미지 Skeleton
        Spacer(
            modifier = Modifier
                .size(50.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(ColorPalette.offWhite)
        )

        // 콘텐츠 영역 (텍스트 라인)
        Column(
            modifier = Modifier
                .padding(start = 12.dp)
                .weight(1f, fill = false),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 텍스트 라인 1
            Spacer(
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .height(22.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(ColorPalette.offWhite)
            )

            // 텍스트 라인 2
            Spacer(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth()
                    .height(22.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(ColorPalette.offWhite)
            )
        }
    }
}

// Preview
@Preview
@Composable
fun ItemCardSkeletonPreview() {
    // Shows the skeleton with its default modifier, for design preview only.
    ItemCardSkeleton()
}
