/*
 * Shows live-cast chat messages in a list capped at 140dp that scrolls to each new message on its
 * own, unless the user has started a drag. isScrollLocked is set when a drag starts and cleared
 * when scrolling stops. The effect keyed on the last item id moves the list only while unlocked.
 * If a message arrives while the user is dragging, a pill button appears at the bottom; tapping it
 * calls onNewBtnClicked and scrolls to the last index. Rows come from buildItems, which also gets
 * the lock flag, and NewBtn draws the pill.
 */
package to.valreza.android.ui.live.chat.chatPanel

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import to.valreza.android.R
import to.valreza.android.model.LiveBanMenuItem
import to.valreza.android.ui.component.fadingEdgesIfScrollable
import to.valreza.android.ui.model.liveCast.chat.LiveCastChatMainEvent
import to.valreza.android.ui.model.liveCast.chat.LiveCastChatUi
import to.valreza.android.ui.model.liveCast.chat.LiveCastMsgChatItemBackground
import to.valreza.android.ui.model.liveCast.chat.LiveCastMsgChatTextSize
import to.valreza.android.ui.model.mock.liveCast.SampleLiveCastChatList
import to.valreza.android.utils.valrezaLaunchIn

@Composable
fun LiveCastChatList(
    chatItems: List<LiveCastChatUi>,
    textSize: LiveCastMsgChatTextSize,
    liveCastMsgChatItemBackground: LiveCastMsgChatItemBackground,
    lazyListState: LazyListState,
    modifier: Modifier = Modifier,
    onLiveCastChatMainEvent: (LiveCastChatMainEvent) -> Unit,
    onNewBtnClicked: () -> Unit,
    onMsgChatItemClicked: () -> Unit,
    onTranslationDoneIconClicked: () -> Unit,
    onBanMenuSelected: (LiveBanMenuItem, String) -> Unit
) {
    // The scope is bound to this composition, so a scroll started by the button is cancelled if
    // the list leaves the screen.
    val listScrollScope = rememberCoroutineScope()
    var isNewBtnVisible by remember { mutableStateOf(false) }
    // Holds the last id the visibility effect saw, so it can tell whether a new message was
    // appended since its previous run.
    var preLastItemId: String? by remember { mutableStateOf(null) }
    val isScrollLockedState = remember { mutableStateOf(false) }
    var isScrollLocked by isScrollLockedState
    // Recomputed only when a different chatItems instance arrives. Keying the auto-scroll on this
    // id instead of the list means a new list whose last message is unchanged does not scroll
    // again.
    val lastItemId = remember(chatItems) { chatItems.lastOrNull()?.itemId }

    // Runs on every new list and every start or stop of scrolling. Example: locked and dragging,
    // the last id goes from "a" to "b", so the button shows. When the scroll stops the effect runs
    // again with isScrollInProgress false, and the button hides.
    LaunchedEffect(chatItems, lazyListState.isScrollInProgress) {
        isNewBtnVisible =
            (preLastItemId != chatItems.lastOrNull()?.itemId) && isScrollLocked && lazyListState.isScrollInProgress
        preLastItemId = chatItems.lastOrNull()?.itemId
    }

    // Skipped when the list is empty, since the id is then null, and while the user holds the
    // list. Each new last message otherwise animates to the bottom.
    LaunchedEffect(lastItemId) {
        if (!isScrollLocked && lastItemId != null) {
            lazyListState.animateScrollToItem(chatItems.lastIndex)
        }
    }

    // A user drag locks auto-scrolling to the newest message
    LaunchedEffect(lazyListState.interactionSource.interactions) {
        // Collection is launched in the effect's own scope, so it stops when the effect is
        // disposed. Only drag starts pass through, and repeated equal interactions are dropped.
        lazyListState
            .interactionSource
            .interactions
            .distinctUntilChanged()
            .filterIsInstance<DragInteraction.Start>()
            .onEach {
                // The lock takes the scroll state at the moment the drag starts.
                isScrollLocked = lazyListState.isScrollInProgress
            }
            .valrezaLaunchIn(this)
    }

    // Once any scroll, a fling included, has settled, the lock is released, so the next message
    // scrolls again. The assignment always writes false because it runs only when no scroll is in
    // progress.
    LaunchedEffect(lazyListState.isScrollInProgress) {
        if (!lazyListState.isScrollInProgress) {
            isScrollLocked = lazyListState.isScrollInProgress
        }
    }

    ConstraintLayout(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Gives the button a reference so it can be pinned to the bottom centre of the layout.
        val (newBtnRef) = createRefs()
        Box {
            // The caller's modifier goes on the list, not on the full-width ConstraintLayout, and
            // is followed by the height cap and the fade edges.
            LazyColumn(modifier = modifier
                .heightIn(0.dp, 140.dp)
                .fadingEdgesIfScrollable(lazyListState),
                state = lazyListState,
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                LiveCastChatListItems(
                    chatItems = chatItems,
                    isScrollLocked = isScrollLockedState,
                    liveCastMsgChatItemBackground = liveCastMsgChatItemBackground,
                    textSize = textSize,
                    onTranslationDoneIconClicked = onTranslationDoneIconClicked,
                    onLiveCastChatMainEvent = onLiveCastChatMainEvent,
                    dirty = 0,
                    onMsgChatItemClicked = onMsgChatItemClicked,
                    onBanMenuSelected = onBanMenuSelected
                ).buildItems(this)
            }
        }
        // The button is laid out after the Box, so it is drawn over the bottom of the list.
        if (isNewBtnVisible) {
            NewBtn(modifier = Modifier
                .padding(bottom = 12.dp)
                .constrainAs(newBtnRef) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }, onClick = {
                onNewBtnClicked()
                listScrollScope.launch {
                    // Reads lastIndex from the list captured at this composition, so the scroll
                    // targets the newest message shown when the button was tapped.
                    lazyListState.animateScrollToItem(chatItems.lastIndex)
                }
            })
        }
    }
}

/**
 * Preview of the list with sample messages on a dark background and no-op callbacks.
 */
@Preview
@Composable
fun LiveCastChatListPv() {
    Box(modifier = Modifier.background(color = colorResource(id = R.color.blueDark))) {
        LiveCastChatList(
            chatItems = SampleLiveCastChatList,
            textSize = LiveCastMsgChatTextSize.Normal,
            liveCastMsgChatItemBackground = LiveCastMsgChatItemBackground.Light,
            lazyListState = rememberLazyListState(),
            modifier = Modifier,
            onLiveCastChatMainEvent = {},
            onNewBtnClicked = {},
            onMsgChatItemClicked = {},
            onTranslationDoneIconClicked = {},
            onBanMenuSelected = { _, _ -> }
        )
    }
}

@Composable
private fun NewBtn(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Modifiers apply in order. Clipping first rounds the border, the click area and the
    // background to a circle, and the padding comes last so it sits inside the coloured pill.
    Row(
        modifier = modifier
            .clip(CircleShape)
            .border(
                BorderStroke(1.dp, colorResource(R.color.white)),
                CircleShape
            )
            .clickable {
                onClick()
            }
            .background(color = colorResource(R.color.lightBlue))
            .padding(vertical = 6.dp, horizontal = 20.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.live_cast_new_chat_btn_v2),
            style = TextStyle(
                color = colorResource(R.color.white),
                fontSize = 14.sp,
                fontWeight = FontWeight(700),
                textAlign = TextAlign.Center
            )
        )
        // Keeps a small gap between the label and the chevron icon.
        Spacer(modifier = Modifier.width(2.dp))
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_down),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = colorResource(id = R.color.white)
        )
    }
}
