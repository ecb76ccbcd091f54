/*
 * Draws a tap-to-dismiss filter tip: a gray rounded bubble with a red bold headline over white
 * body text, stacked by constraints on top of a CustomTriangle pinned to the parent's
 * bottom-start corner. A tap anywhere on the bubble only sends
 * VideoCallingScreenIntent.FilterTipClickIntent through onEvent, so whoever handles that intent
 * decides whether the tip disappears.
 */
package to.valreza.android.ui.videoCalling

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import to.valreza.android.R
import to.valreza.android.ui.model.videoCalling.VideoCallingScreenIntent

/**
 * The caller's modifier sizes the ConstraintLayout, and both children link their start to the
 * parent start, so bubble and arrow share a left edge.
 */
@Composable
internal fun LiveCallPrepareSkinScreenConstraintContent(
    modifier: Modifier,
    onEvent: (VideoCallingScreenIntent) -> Unit
) {
    ConstraintLayout(modifier = modifier) {
        val (tipRef, arrowRef) = createRefs()

        // Rounded filter tip bubble, placed against the arrow below it
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(colorResource(R.color.gray90))
                .padding(horizontal = 14.dp, vertical = 12.dp)
                .clickable { onEvent(VideoCallingScreenIntent.FilterTipClickIntent) }
                .constrainAs(tipRef) {
                    // The arrow is tied to the parent bottom and the bubble to the arrow's top, so
                    // the pair builds upward from the bottom edge.
                    bottom.linkTo(arrowRef.top)
                    start.linkTo(parent.start)
                }
        ) {
            // The inner Column stacks headline above body with no spacing, while the outer one
            // carries clip, background, padding and click area.
            Column {
                Text(
                    text = stringResource(R.string.live_call_filter_tip_new),
                    style = TextStyle(
                        color = colorResource(R.color.primaryRed),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(700)
                    )
                )
                Text(
                    text = stringResource(R.string.live_call_filter_tip),
                    style = TextStyle(
                        color = colorResource(R.color.white),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(400)
                    )
                )
            }
        }

        // Arrow of the bubble, shifted up by 1dp so it overlaps the bubble without a seam
        CustomTriangle(
            Modifier
                .padding(bottom = 4.dp)
                .padding(start = 20.dp)
                .offset(y = (-1).dp)
                .constrainAs(arrowRef) {
                    // Padding comes before constrainAs, so the 4dp bottom and 20dp start gaps lie
                    // inside the arrow's bounds and inset it from the corner.
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                },
            colorResource(R.color.gray90),
            10.dp,
            8.dp,
            180f
        )
    }
}
