/*
 * A placeholder row of the gold history list while its first page loads: a thumbnail square and
 * two text lines whose alpha pulses between the two ends of shimmerAlphaRange.
 */
package to.valreza.android.ui.withdraw.goldHistory

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import to.valreza.android.ui.compose.theme.ColorPalette

/**
 * The pulse starts at shimmerAlphaRange.start and moves toward endInclusive. For 0.4f..1f, alpha
 * rises from 0.4 to 1 over 800 ms and falls back over the next 800 ms, a 1.6 s cycle.
 */
@Composable
fun BalanceHistoryListItemSkeleton(
    shimmerAlphaRange: ClosedFloatingPointRange<Float>,
    modifier: Modifier = Modifier,
) {
    // The remembered transition keeps running across recompositions and stops when the row leaves
    // composition.
    val transition = rememberInfiniteTransition(label = "skeleton")
    // RepeatMode.Reverse makes alpha swing back smoothly instead of jumping to the start value
    // each cycle.
    val alpha by transition.animateFloat(
        initialValue = shimmerAlphaRange.start,
        targetValue = shimmerAlphaRange.endInclusive,
        animationSpec = infiniteRepeatable(tween(durationMillis = 800), RepeatMode.Reverse),
        label = "skeletonAlpha"
    )
    // Alpha is applied to the whole Row, so the square and both lines fade together.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
            .alpha(alpha)
    ) {
        // clip comes before background, so the fill takes the rounded corners; in the other order
        // the square would be drawn with sharp corners.
        Spacer(
            modifier = Modifier
                .size(48.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(ColorPalette.offWhite)
        )
        // weight(1f) gives the text column the row width left after the 48 dp square and its 12 dp
        // start gap.
        Column(modifier = Modifier.padding(start = 12.dp).weight(1f)) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .height(18.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(ColorPalette.offWhite)
            )
            // Top padding comes before the size and fill, so the 8 dp gap stays transparent and
            // only the 18 dp bar below it is painted.
            Spacer(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth()
                    .height(18.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(ColorPalette.offWhite)
            )
        }
    }
}
