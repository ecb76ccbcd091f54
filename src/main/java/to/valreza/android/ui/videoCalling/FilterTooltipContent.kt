/*
 * The filter tip inside the nested constraint layout that ConstraintLayoutContent builds: a gray
 * rounded bubble with a red bold headline over white body text, on a downward CustomTriangle
 * pinned to the bottom-start corner. A tap on the bubble sends FilterTipClickIntent through
 * onEvent. Like ConstraintLayoutContent, each composition writes the content tracker and resets
 * the scope before creating refs, and asks for a re-measure when the helpers changed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package to.valreza.android.ui.videoCalling

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import to.valreza.android.R
import to.valreza.android.ui.model.videoCalling.VideoCallingScreenIntent

/**
 * dirty is the caller's recomposition mask, kept as it was passed.
 */
internal class FilterTooltipContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val onEvent: (VideoCallingScreenIntent) -> Unit,
    private val dirty: Int,
) {
    @Composable
    operator fun invoke() {
        contentTracker.value = Unit
        val helpersHash = scope.helpersHashCode
        scope.reset()

        val refs = scope.createRefs()
        val tipRef = refs.component1()
        val arrowRef = refs.component2()

        Column(
            modifier = with(scope) {
                Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(colorResource(R.color.gray90))
                    .padding(horizontal = 14.dp, vertical = 12.dp)
                    .clickable(onClick = remember(onEvent) { FilterTipClickAction(onEvent) })
                    .constrainAs(tipRef, FilterTipConstraint(arrowRef))
            }
        ) {
            Text(
                text = stringResource(R.string.live_call_filter_tip_new),
                style = TextStyle(color = colorResource(R.color.primaryRed), fontSize = 16.sp, fontWeight = FontWeight(700))
            )
            Text(
                text = stringResource(R.string.live_call_filter_tip),
                style = TextStyle(color = colorResource(R.color.white), fontSize = 16.sp, fontWeight = FontWeight(400))
            )
        }

        CustomTriangle(
            modifier = with(scope) {
                Modifier
                    .padding(bottom = 4.dp)
                    .padding(start = 20.dp)
                    .offset(y = (-1).dp)
                    .constrainAs(arrowRef) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                    }
            },
            color = colorResource(R.color.gray90),
            width = 10.dp,
            height = 8.dp,
            rotationDegrees = 180f
        )

        if (scope.helpersHashCode != helpersHash) {
            SideEffect(onHelpersChanged)
        }
    }
}
