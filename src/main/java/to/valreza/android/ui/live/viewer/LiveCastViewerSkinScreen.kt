/*
 * Draws the viewer overlay for a live broadcast as one full-screen ConstraintLayout: a top bar, a
 * gift display under it, a dark gradient at the bottom, an optional chat list panel and a
 * caller-supplied bottom bar. Data flows down from LiveCastCommonMainUiState into each section.
 * User actions flow back up through the callback parameters, and chat panel events are wrapped and
 * passed to onLiveCastViewerMainEvent. The side-effect flow goes only to the gift section. A
 * preview renders the screen over a dark background with sample state and no-op callbacks.
 */
package to.valreza.android.ui.live.viewer

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import to.valreza.android.R
import to.valreza.android.model.LiveBanMenuItem
import to.valreza.android.ui.live.chat.chatPanel.LiveCastChatListPanel
import to.valreza.android.ui.live.viewer.gift.GiftSection
import to.valreza.android.ui.live.viewer.topBar.BroadCasterProfileChip
import to.valreza.android.ui.live.viewer.topBar.LiveCastTimeChip
import to.valreza.android.ui.model.liveCast.BroadCasterProfile
import to.valreza.android.ui.model.liveCast.LiveCastCommonMainUiEvent
import to.valreza.android.ui.model.liveCast.LiveCastCommonMainUiState
import to.valreza.android.ui.model.liveCast.LiveCastCommonSideEffect
import to.valreza.android.ui.model.mock.liveCast.SampleLiveCastFanViewerMainState

/**
 * isChatPanelHide controls two things: whether the chat panel is composed at all, and where the
 * gradient starts. The nullable chip slots draw nothing when null. A null onFollowingBtnClick
 * turns the follow tap into a no-op, because the top bar receives a wrapper that calls it with
 * ?.invoke().
 */
@Composable
fun LiveCastViewerSkinScreen(
    liveCastViewerCommonMainState: LiveCastCommonMainUiState,
    liveCastViewerMainSideEffect: Flow<LiveCastCommonSideEffect>,
    isChatPanelHide: Boolean,
    watcherChips: (@Composable () -> Unit)? = null,
    goldChip: (@Composable () -> Unit)? = null,
    bottomBarContent: @Composable () -> Unit,
    onLiveCastViewerMainEvent: (LiveCastCommonMainUiEvent) -> Unit,
    onLiveCastViewMainSideEffect: (LiveCastCommonSideEffect) -> Unit,
    onClose: () -> Unit,
    onLiveOwnerProfileImgClicked: () -> Unit,
    onFollowingBtnClick: (() -> Unit)? = null,
    onNoticeClicked: () -> Unit,
    onNewBtnClicked: () -> Unit,
    onMsgChatItemClicked: () -> Unit,
    onTranslationDoneIconClicked: () -> Unit,
    onGiftStackClicked: () -> Unit,
    onBanMenuSelected: (LiveBanMenuItem, String) -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // closeRef belongs to the bottom bar Box, not to the close icon. The chat panel and the
        // gradient both anchor to it, so the whole lower stack is positioned relative to the
        // bottom bar.
        val (topRef, giftRef, bgRef, chatRef, closeRef) = createRefs()

        TopBar(
            modifier = Modifier
                .constrainAs(topRef) {
                    top.linkTo(parent.top)
                },
            broadCasterProfile = liveCastViewerCommonMainState.broadcasterProfile,
            isMembershipLive = liveCastViewerCommonMainState.isMembershipLive,
            liveTime = liveCastViewerCommonMainState.runningTime,
            watcherChips = watcherChips,
            goldChip = goldChip,
            onLiveOwnerProfileImgClicked = { onLiveOwnerProfileImgClicked() },
            onFollowingBtnClick = { onFollowingBtnClick?.invoke() },
            onClose = onClose
        )

        val giftList = liveCastViewerCommonMainState.giftList
        val sideEffects = liveCastViewerMainSideEffect
            .filter { it is LiveCastCommonSideEffect.GiftAnimationShow }
            .map { (it as LiveCastCommonSideEffect.GiftAnimationShow).gift }

        //선물 display
        GiftSection(
            list = giftList,
            giftAnimationSideEffect = sideEffects,
            modifier = Modifier
                .padding(start = 12.dp)
                .constrainAs(giftRef) {
                    top.linkTo(topRef.bottom)
                },
            onGiftStackClicked = { onGiftStackClicked() }
        )

        // This gradient runs from fully transparent black at its top to 50% black at its bottom.
        // It is declared before the chat panel and the bottom bar, so those later children are
        // drawn over it.
        Box(modifier = Modifier
            .fillMaxWidth()
            .background(
                Brush.verticalGradient(
                    listOf(
                        colorResource(id = R.color.black).copy(0f),
                        colorResource(id = R.color.black).copy(.5f)
                    )
                )
            )
            .constrainAs(bgRef) {
                // When the chat panel is hidden, chatRef is never given constraints. The gradient
                // therefore starts at the top of the bottom bar instead, and stays only as tall as
                // that bar.
                top.linkTo(if (isChatPanelHide) closeRef.top else chatRef.top)
                bottom.linkTo(parent.bottom)
            })

        // Hiding the chat removes the panel from composition entirely, so its scroll position and
        // other internal state reset when it is shown again.
        if(!isChatPanelHide){
            //진행채팅 메시지 리스트
            LiveCastChatListPanel(
                Modifier
                    .padding(horizontal = 16.dp)
                    .constrainAs(chatRef) {
                        // Only the bottom edge is constrained. The panel grows upward from the
                        // bottom bar by its own content height, and the gradient top follows it.
                        bottom.linkTo(closeRef.top)
                    },
                liveCastViewerCommonMainState.liveCastChatMainState,
                { onLiveCastViewerMainEvent(LiveCastCommonMainUiEvent.ChatMainEvent(it)) },
                onNoticeClicked,
                onNewBtnClicked,
                onMsgChatItemClicked,
                onTranslationDoneIconClicked,
                onBanMenuSelected
            )
        }

        //채팅 메시지 보내는 바
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .constrainAs(closeRef) {
                    // The bottom bar is pinned to the parent bottom and is the base anchor for the
                    // chat panel and the gradient.
                    bottom.linkTo(parent.bottom)
                }
        ) {
            bottomBarContent()
        }
    }
}

/**
 * Preview only: all callbacks are empty, and an empty MutableSharedFlow means the gift section
 * never receives side effects.
 */
@Preview
@Composable
private fun LiveCastViewerSkinScreenPv() {
    Box(
        modifier = Modifier.background(
            colorResource(id = R.color.blueDark)
        )
    ) {
        LiveCastViewerSkinScreen(
            liveCastViewerCommonMainState = SampleLiveCastFanViewerMainState,
            liveCastViewerMainSideEffect = MutableSharedFlow(),
            isChatPanelHide = false,
            watcherChips = {  },
            goldChip = {},
            bottomBarContent = { },
            onLiveCastViewerMainEvent ={},
            onLiveCastViewMainSideEffect ={},
            onClose = {},
            onLiveOwnerProfileImgClicked={},
            onFollowingBtnClick= {},
            onNoticeClicked = {},
            onNewBtnClicked = {},
            onMsgChatItemClicked = {},
            onTranslationDoneIconClicked = {},
            onGiftStackClicked = {},
            onBanMenuSelected = { _, _ -> }
        )
    }
}

/**
 * Lays out a single row. The broadcaster chip sits at the start, and an end group holds the
 * running time chip, the optional watcher and gold chips, and a close icon.
 */
@Composable
private fun TopBar(
    modifier: Modifier = Modifier,
    broadCasterProfile: BroadCasterProfile,
    isMembershipLive: Boolean,
    liveTime: String,
    watcherChips: (@Composable () -> Unit)? = null,
    goldChip: (@Composable () -> Unit)? = null,
    onLiveOwnerProfileImgClicked: () -> Unit,
    onFollowingBtnClick: () -> Unit,
    onClose: () -> Unit
){
    Row(
        modifier = modifier
            .padding(8.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f, false) lets the profile chip shrink so the end group always fits. With fill
        // set to false, a short name does not stretch the chip across the row.
        BroadCasterProfileChip(
            modifier = Modifier.weight(1f, false),
            profileImg = broadCasterProfile.profileImg,
            name = broadCasterProfile.name,
            liveTitle = broadCasterProfile.liveTitle,
            isFollowing = broadCasterProfile.isFollowing,
            onLiveOwnerProfileImgClicked =  onLiveOwnerProfileImgClicked,
            onFollowingBtnClick = onFollowingBtnClick
        )

        // This fixed 18dp gap keeps the chip away from the end group even when the chip is
        // squeezed by its weight.
        Spacer(modifier = Modifier.width(18.dp))

        //end side display
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            //러닝타임
            LiveCastTimeChip(
                isMembershipLive = isMembershipLive,
                time = liveTime
            )
            // The watcher and gold slots appear in the 4dp-spaced end group only when callers
            // provide them. A non-null empty lambda, as in the preview, adds no visible element.
            watcherChips?.invoke()

            //gold chip
            goldChip?.invoke()

            // The close icon has a null contentDescription and a 24dp tap area driven by
            // clickable, and it calls onClose directly.
            Icon(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = null,
                tint = colorResource(id = R.color.white),
                modifier = Modifier
                    .size(24.dp)
                    .clickable { onClose() }
            )
        }
    }
}
