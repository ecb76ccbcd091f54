/*
 * Lays out one chat message row in a ConstraintLayout as a main content slot with optional top,
 * start, end and bottom slots around it. isMyContent picks the side: for own messages the main
 * column gets a 70dp start margin and is pushed to the end, and for other messages it gets a 70dp
 * end margin and stays at the start. The main slot is either wrapped by bubbleModifier when isBubble
 * is set (the default) and bubble is ChatBubbleState.Enabled, or made clickable directly, and both paths receive onClick and
 * onLongClick. Spacing from space is added only when the matching slot lambda is non-null, so an
 * absent slot leaves no gap.
 */
package to.valreza.android.ui.chatroom.item.composeContent.rootItem

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import to.valreza.android.R

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CommonChatItem(
    content: @Composable () -> Unit,
    topContent: @Composable (BoxScope.() -> Unit)? = null,
    bottomContent: @Composable (BoxScope.() -> Unit)? = null,
    startContent: @Composable (BoxScope.() -> Unit)? = null,
    endContent: @Composable (BoxScope.() -> Unit)? = null,
    space: ChatItemContentSpace = ChatItemContentSpace(),
    bubble: ChatBubbleState?,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    isMyContent: Boolean,
    isBubble: Boolean = true,
) {
    // Bias 1f puts the main box at the end of its span and 0f at the start. These values are keyed
    // on isMyContent, so they are recomputed only when the side changes.
    val mainAlign = remember(isMyContent) { if (isMyContent) 1f else 0f }
    val startMargin = remember(isMyContent) { if (isMyContent) 70.dp else 0.dp }
    val endMargin = remember(isMyContent) { if (isMyContent) 0.dp else 70.dp }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .width(IntrinsicSize.Max)
            .padding(horizontal = dimensionResource(R.dimen.chat_item_horizontal_padding))
            .padding(bottom = 12.dp)
    ) {
        //top
        //start<<--mainArea-->>end
        //bottom
        val (topBox, startBox, mainBox, endBox, bottomBox) = createRefs()
        Box(
            modifier = Modifier
                .padding(bottom = if (topContent != null) space.getTopValue() else 0.dp)
                .constrainAs(topBox) {
                    // For other messages the span starts after startBox, so top content lines up
                    // with the main column rather than the start slot.
                    linkTo(
                        start = if (isMyContent) parent.start else startBox.end,
                        end = parent.end,
                        startMargin = startMargin,
                        endMargin = endMargin
                    )
                    // Width fills the span minus its margins. For example, an own message in a row
                    // of width W gets W minus 70dp.
                    width = Dimension.fillToConstraints
                    top.linkTo(parent.top)
                    bottom.linkTo(mainBox.top)
                }
        ) {
            topContent?.invoke(this)
        }
        Box(
            modifier = Modifier
                .padding(end = if (startContent != null) space.start else 0.dp)
                .constrainAs(startBox) {
                    // For own messages the start slot hugs the main box's start. For other
                    // messages it is pinned to the parent's start, which is the edge the main
                    // column follows.
                    if (isMyContent) {
                        end.linkTo(mainBox.start)
                    } else {
                        start.linkTo(parent.start)
                    }
                    // Bottom-aligns the start slot with the main box so it sits level with the
                    // message's last line.
                    bottom.linkTo(mainBox.bottom)
                }
        ) {
            startContent?.invoke(this)
        }
        Box(
            modifier = Modifier.then(if (isBubble && bubble is ChatBubbleState.Enabled) Modifier.BubbleModifier(
                isDarkBackgroundColor = bubble.isDarkBackgroundColor ?: false,
                padding = bubble.padding ?: ChatBubbleDefaults.chatBubblePadding(),
                onClick = onClick,
                onLongClick = onLongClick,
            )
            else Modifier.combinedClickable(
                onLongClick = onLongClick,
                onClick = onClick
            )).constrainAs(mainBox) {
                linkTo(
                    start = if (isMyContent) parent.start else startBox.end,
                    end = parent.end,
                    startMargin = startMargin,
                    endMargin = endMargin,
                    bias = mainAlign
                )
                // preferredWrapContent sizes the box to its content but caps it at the constrained
                // span, so long content wraps inside the margins.
                width = Dimension.preferredWrapContent
                top.linkTo(topBox.bottom)
                bottom.linkTo(bottomBox.top)
            }
        ) {
            content()
        }
        Box(
            modifier = Modifier
                .padding(start = if (endContent != null) space.end else 0.dp)
                .constrainAs(endBox) {
                    // The end slot follows the main box's end edge and shares its bottom line.
                    start.linkTo(mainBox.end)
                    bottom.linkTo(parent.bottom)
                    bottom.linkTo(mainBox.bottom)
                }
        ) {
            endContent?.invoke(this)
        }
        Box(
            modifier = Modifier
                .padding(top = if (bottomContent != null) space.bottom else 0.dp)
                .constrainAs(bottomBox) {
                    // Uses the same horizontal span as the top box so content above and below the
                    // main box aligns with it.
                    linkTo(
                        start = if (isMyContent) parent.start else startBox.end,
                        end = parent.end,
                        startMargin = startMargin,
                        endMargin = endMargin
                    )
                    width = Dimension.fillToConstraints
                    top.linkTo(mainBox.bottom)
                    bottom.linkTo(parent.bottom)
                }
        ) {
            bottomContent?.invoke(this)
        }
    }
}
