/*
 * Shows a full-screen story viewer: a horizontal pager of story items on a black background, plus
 * several modal bottom sheets, with every user action sent back as an intent. The stateful
 * overload collects the holder's uiState and passes its flows and handlers to the stateless
 * overload, which does all the drawing. Two StateFlows carry one-shot side effects. The pager flow
 * scrolls one page or leaves the screen at either end. The general flow launches activities,
 * closes the page, or opens a sheet by setting that sheet's data. Each branch reports the effect
 * as handled before acting on it. A sheet closes when its data is reset to null.
 */
package to.valreza.android.ui.story.viewer

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import to.valreza.android.ui.adultCertification.AdultCertificationActivityContract
import to.valreza.android.ui.adultCertification.KrCertificationForAllowingSensualContentDialog
import to.valreza.android.ui.adultCertification.NonKrCertificationForAllowingSensualContentDialog
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.ui.dialog.report.ReportViolationDialog
import to.valreza.android.ui.model.adultCertification.AdultCertificationActivityInput
import to.valreza.android.ui.model.adultCertification.AdultCertificationActivityResult
import to.valreza.android.ui.model.adultCertification.KrCertificationForAllowingSensualContentsDialogData
import to.valreza.android.ui.model.adultCertification.NonKrCertificationForAllowingSensualContentsDialogData
import to.valreza.android.ui.model.story.viewer.StoryViewerDeleteConfirmDialogData
import to.valreza.android.ui.model.story.viewer.StoryViewerHideConfirmDialogData
import to.valreza.android.ui.model.story.viewer.StoryViewerHomePagerSideEffect
import to.valreza.android.ui.model.story.viewer.StoryViewerHomeSideEffect
import to.valreza.android.ui.model.story.viewer.StoryViewerHomeState
import to.valreza.android.ui.model.story.viewer.StoryViewerHomePageUi
import to.valreza.android.ui.model.story.viewer.StoryViewerHomeUiIntent
import to.valreza.android.ui.model.story.viewer.StoryViewerHomeUiState
import to.valreza.android.ui.model.story.viewer.StoryViewerOptionSelectDialogData
import to.valreza.android.ui.model.story.viewer.StoryViewerReportViolationDialogData
import to.valreza.android.ui.story.viewer.deleteConfirmDialog.showDeleteConfirmSheet
import to.valreza.android.ui.story.viewer.hideConfirmDialog.StoryViewerHideConfirmDialog
import to.valreza.android.ui.story.viewer.optionDialog.StoryViewerOptionSelectDialog
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.toIntentWithParams

/**
 * Adapter between the state holder and the stateless screen. It reads the holder's current uiState
 * and passes method references, so all intents and handled-notifications go back to the same
 * holder.
 */
@Composable
fun StoryViewerHomeScreen(
    state: StoryViewerHomeState,
    onNavigateToBack: () -> Unit,
) {
    // collectAsState recomposes this function on each new uiState, and the fresh value is passed
    // down on every pass.
    val uiState by state.uiState.collectAsState()
    StoryViewerHomeScreen(
        uiState = uiState,
        onIntent = state::onIntent,
        sideEffectFlow = state.sideEffect,
        setSideEffectHandled = state::setSideEffectHandled,
        pagerSideEffectFlow = state.pagerSideEffect,
        setPagerSideEffectHandled = state::setPagerSideEffectHandled,
        onNavigateToBack = onNavigateToBack,
    )
}

/**
 * Stateless screen that takes uiState, flows and callbacks as plain parameters, so the preview
 * below can drive it with fixed values.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
fun StoryViewerHomeScreen(
    uiState: StoryViewerHomeUiState,
    onIntent: (StoryViewerHomeUiIntent) -> Unit,
    sideEffectFlow: StateFlow<StoryViewerHomeSideEffect?>,
    setSideEffectHandled: () -> Unit,
    pagerSideEffectFlow: StateFlow<StoryViewerHomePagerSideEffect?>,
    setPagerSideEffectHandled: () -> Unit,
    onNavigateToBack: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Each sheet uses a nullable data holder and its own remembered sheet state. A non-null value
    // composes the sheet, and resetting it to null removes the sheet. The sheet states are created
    // on every composition, whether or not their sheet is showing.
    var deleteConfirmDialogData by remember { mutableStateOf<StoryViewerDeleteConfirmDialogData?>(null) }
    val deleteConfirmBS = rememberModalBottomSheetState()
    var optionSelectDialogData by remember { mutableStateOf<StoryViewerOptionSelectDialogData?>(null) }
    val optionSelectBS = rememberModalBottomSheetState()
    var hideConfirmDialogData by remember { mutableStateOf<StoryViewerHideConfirmDialogData?>(null) }
    val hideConfirmBS = rememberModalBottomSheetState()
    var reportDialogData by remember { mutableStateOf<StoryViewerReportViolationDialogData?>(null) }
    val reportBS = rememberModalBottomSheetState()
    var krCertDialogData by remember {
        mutableStateOf<KrCertificationForAllowingSensualContentsDialogData?>(null)
    }
    val krCertBS = rememberModalBottomSheetState()
    var nonKrCertDialogData by remember {
        mutableStateOf<NonKrCertificationForAllowingSensualContentsDialogData?>(null)
    }
    val nonKrCertBS = rememberModalBottomSheetState()

    // Registered on every composition so it exists before OpenCertificationActivity asks to launch
    // it. Only a Success result reaches the holder, as OnCertified. Canceled and Failed are
    // dropped without notice.
    val certLauncher = rememberLauncherForActivityResult(AdultCertificationActivityContract()) { result ->
        when (result) {
            is AdultCertificationActivityResult.Success -> onIntent(StoryViewerHomeUiIntent.OnCertified)
            is AdultCertificationActivityResult.Canceled -> Unit
            is AdultCertificationActivityResult.Failed -> Unit
        }
    }

    // The background comes before the system-bar padding in the modifier chain, so the black fill
    // also covers the status and navigation bar areas, while the content stays inside them.
    MaterialTheme {
        Box(
            modifier = Modifier
                .background(ColorPalette.black)
                .statusBarsPadding()
                .navigationBarsPadding()
                .fillMaxSize(),
        ) {
            // The pager is composed only after both the list and the start index are known. The
            // non-null checks also let items be read as non-null inside this block.
            if (uiState.items != null && uiState.initialItemIndex != null) {
                // initialPage is read only when the pager state is first remembered, while the
                // page-count lambda is read again on each use, so later list changes update the
                // count. For example, with 5 items and initialItemIndex 2, the viewer opens on the
                // third item.
                val pagerState = rememberPagerState(initialPage = uiState.initialItemIndex) { uiState.items.size }
                // Becomes true only when no swipe is in progress. A fresh pager starts false and
                // switches once the first snapshot is collected.
                var isPagerVisible by remember { mutableStateOf(false) }

                // snapshotFlow emits each time the equality result changes. Mid-swipe from page 2
                // to 3, currentPage can already be 3 while settledPage is still 2, so
                // isPagerVisible goes false until the scroll settles.
                LaunchedEffect(pagerState) {
                    snapshotFlow { pagerState.currentPage == pagerState.settledPage }
                        .collect { isPagerVisible = it }
                }

                // Keeps one extra page composed on each side of the visible one so neighbours are
                // ready before a swipe. Each page sees itself as displayed only when it is both
                // the current and the settled page. The main pager contents count as displayed
                // only while no swipe is running and the drawer is closed.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize(),
                    beyondViewportPageCount = 1,
                ) { page ->
                    StoryViewerItemHolder(
                        enableFirstNotAutoPlay = uiState.enableFirstNotAutoPlay,
                        item = uiState.items[page],
                        index = page,
                        willNotifyOnTextGuideContainerYPosition = uiState.willNotifyOnTextGuideContainerYPosition,
                        textGuide = uiState.textGuide,
                        defaultCameraPosition = uiState.defaultCameraPosition,
                        isCurrentStoryViewerPageDisplayed =
                            pagerState.currentPage == page && pagerState.settledPage == page,
                        isDrawerOpened = uiState.isDrawerOpened,
                        isMainPagerContentsDisplayed =
                            pagerState.currentPage == pagerState.settledPage && !uiState.isDrawerOpened,
                        isCurrentItemRemovedFromList = uiState.isCurrentItemRemovedFromList,
                        isPagerVisible = isPagerVisible,
                        isTooltipVisible = uiState.isTooltipVisible,
                        onTooltipClosed = { onIntent(StoryViewerHomeUiIntent.OnTooltipClose) },
                        isPausedByBuffering = uiState.isPausedByBuffering,
                        onBufferingCheckEnabled = { onIntent(StoryViewerHomeUiIntent.OnBufferingCheckEnabled) },
                        isDrawingExpandedThumbnailView = uiState.isDrawingExpandedThumbnailView,
                        isUseReelsSystem = uiState.isUseReelsSystem,
                        timeText = uiState.timeText,
                        isItemLoadingDialogVisible = uiState.isItemLoadingDialogVisible,
                        onThumbnailRendered = { onIntent(StoryViewerHomeUiIntent.OnThumbnailRendered()) },
                        onMuteButtonClicked = { onIntent(StoryViewerHomeUiIntent.OnMuteButtonClick) },
                        onEffectButtonClicked = { onIntent(StoryViewerHomeUiIntent.OnEffectButtonClick) },
                        isEffectEnabled = uiState.isEffectEnabled,
                        shareButtonClickCallback = { onIntent(StoryViewerHomeUiIntent.OnShareButtonClick) },
                        isLiked = uiState.isLiked,
                        // The view model likes by the page's user and story, with the state the page showed.
                        likeAction = { isLiked -> (uiState.items[page] as? StoryViewerHomePageUi.Valid)?.let { onIntent(StoryViewerHomeUiIntent.OnClickLike(it.uid, it.storyId, !isLiked)) } },
                        optionButtonCallback = { isBlocked ->
                            onIntent(StoryViewerHomeUiIntent.OnOptionButtonClick(isBlocked))
                        },
                        optionButtonEnable = uiState.optionButtonEnable,
                        userProfileClickCallback = { id ->
                            onIntent(StoryViewerHomeUiIntent.OnUserInfoClick(id))
                        },
                        url = uiState.url,
                        countStatus = uiState.countStatus,
                        countClickCallback = { id ->
                            onIntent(StoryViewerHomeUiIntent.OnItemClick(id))
                        },
                        showNextItem = uiState.showNextItem,
                        nextItemClickCallback = { onIntent(StoryViewerHomeUiIntent.OnNextItemLoad) },
                        onAutoScrollEnabled = { onIntent(StoryViewerHomeUiIntent.OnAutoScroll) },
                        linkAction = { url ->
                            onIntent(StoryViewerHomeUiIntent.OnLinkClicked(url))
                        },
                        replyShowHideButtonCallback = { onIntent(StoryViewerHomeUiIntent.OnReplyButtonClick) },
                        replyCount = uiState.replyCount,
                        myUid = uiState.myUid,
                        replyTarget = uiState.replyTarget,
                        mentionList = uiState.mentionList,
                        postLock = uiState.postLock,
                        isItemPlayed = uiState.isItemPlayedByVideoEndedError,
                        onNavigateToBack = onNavigateToBack,
                        onItemPlaybackEnded = { onIntent(StoryViewerHomeUiIntent.OnItemPlaybackEnded(it)) },
                        fontSize = uiState.fontSize,
                        onReplyTextChanged = { value -> onIntent(StoryViewerHomeUiIntent.OnReplyTextChanged(value)) },
                        cameraEffectName = uiState.cameraEffectName,
                        cameraEffectUri = uiState.cameraEffectUri,
                        effectBoardTail = uiState.effectBoardTail,
                        isCameraEffectPlaying = uiState.isCameraEffectPlaying,
                        onIntent = onIntent,
                    )
                }

                // This collector lives inside the items block, so pager effects are acted on only
                // while a pager exists. Because a StateFlow keeps its latest value, an effect sent
                // before the items load is still delivered once the pager first composes.
                LaunchedEffect(pagerSideEffectFlow) {
                    pagerSideEffectFlow.collect { effect ->
                        when (effect) {
                            is StoryViewerHomePagerSideEffect.NavigateToNextPage -> {
                                // Uses settledPage, not currentPage, so a swipe still in motion
                                // does not shift the target. For example, with settledPage 3 and
                                // pageCount 4, nextPage is 4, which is outside 0..3, so the screen
                                // is closed instead of scrolled.
                                val nextPage = pagerState.settledPage + 1
                                val lastPageIndex = pagerState.pageCount - 1
                                when {
                                    nextPage in 0..lastPageIndex -> {
                                        // Handled is reported before the scroll starts, which lets
                                        // the holder reset the flow. A StateFlow ignores a value
                                        // equal to its current one, so an unreset effect could not
                                        // be sent again for the next tap.
                                        setPagerSideEffectHandled()
                                        // animateScrollToPage suspends until the animation ends.
                                        // Launching it in the composition scope lets the collector
                                        // keep receiving effects in the meantime.
                                        scope.launch { pagerState.animateScrollToPage(nextPage) }
                                    }
                                    else -> {
                                        setPagerSideEffectHandled()
                                        onNavigateToBack()
                                    }
                                }
                            }
                            is StoryViewerHomePagerSideEffect.NavigateToPrevPage -> {
                                // For example, with settledPage 0, prevPage is -1, which is below
                                // the first index, so the screen is closed instead of scrolled.
                                val prevPage = pagerState.settledPage - 1
                                val firstPageIndex = 0
                                when {
                                    prevPage >= firstPageIndex -> {
                                        setPagerSideEffectHandled()
                                        scope.launch { pagerState.animateScrollToPage(prevPage) }
                                    }
                                    else -> {
                                        setPagerSideEffectHandled()
                                        onNavigateToBack()
                                    }
                                }
                            }
                            // null is the resting value between effects and does nothing.
                            null -> Unit
                        }
                    }
                }
            }

            // In onConfirm the current data is copied before the holder is cleared, so the post id
            // is still available for the delete intent. Clearing first would leave nothing to
            // read. onNoInternet does nothing here.
            if (deleteConfirmDialogData != null) {
                showDeleteConfirmSheet(
                    scope = scope,
                    sheetState = deleteConfirmBS,
                    onDismiss = { deleteConfirmDialogData = null },
                    onConfirm = {
                        val data = deleteConfirmDialogData
                        deleteConfirmDialogData = null
                        data?.let { onIntent(StoryViewerHomeUiIntent.OnDeleteStoryPost(it.postId)) }
                    },
                    onNoInternet = {},
                )
            }

            // Every callback only forwards an intent to the holder. Only onDismissRequest closes
            // this sheet, by resetting its data.
            if (optionSelectDialogData != null) {
                StoryViewerOptionSelectDialog(
                    scope = scope,
                    sheetState = optionSelectBS,
                    data = optionSelectDialogData,
                    onDismissRequest = { optionSelectDialogData = null },
                    shareButtonClickCallback = { postId, shareUrl ->
                        onIntent(StoryViewerHomeUiIntent.OnOptionSelectDialogShareClicked(postId, shareUrl))
                    },
                    hideStoryClickCallback = { msg ->
                        onIntent(StoryViewerHomeUiIntent.OnToast(msg))
                    },
                    lastActionType = { actionType ->
                        onIntent(
                            StoryViewerHomeUiIntent.OnOptionSelectDialogActionSelected(actionType)
                        )
                    },
                    lastActionData = { actionType, actionData ->
                        onIntent(
                            StoryViewerHomeUiIntent.OnOptionSelectDialogReportTypeSelected(actionType, actionData)
                        )
                    },
                )
            }

            // Here onConfirm sends the intent without touching the data, so the sheet leaves the
            // composition only through onDismiss.
            if (hideConfirmDialogData != null) {
                StoryViewerHideConfirmDialog(
                    scope = scope,
                    sheetState = hideConfirmBS,
                    data = hideConfirmDialogData,
                    onDismiss = { hideConfirmDialogData = null },
                    onConfirm = { isHide ->
                        onIntent(StoryViewerHomeUiIntent.OnHideConfirmed(isHide))
                    },
                    onNoInternet = {},
                )
            }

            // Same copy-then-clear order as the delete sheet, so the report intent carries the
            // post id from the data that opened the sheet together with the chosen reason.
            if (reportDialogData != null) {
                ReportViolationDialog(
                    scope = scope,
                    bottomSheetState = reportBS,
                    onDismissRequest = { reportDialogData = null },
                    onConfirm = { reason ->
                        val data = reportDialogData
                        reportDialogData = null
                        data?.let { onIntent(StoryViewerHomeUiIntent.OnReportViolation(it.postId, reason)) }
                    },
                    onNoInternet = {},
                )
            }

            // acceptCallback branches on which variant opened the sheet. OnItemClick sends the
            // item click again for the same post with showDialog set to false. OnCertified
            // forwards OnCertified. A null copy sends nothing.
            if (krCertDialogData != null) {
                KrCertificationForAllowingSensualContentDialog(
                    scope = scope,
                    sheetState = krCertBS,
                    dismissCallback = { krCertDialogData = null },
                    acceptCallback = {
                        val data = krCertDialogData
                        krCertDialogData = null
                        when (data) {
                            is KrCertificationForAllowingSensualContentsDialogData.OnItemClick -> {
                                // The post id comes from the dialog data captured above, not from
                                // the current uiState.
                                onIntent(
                                    StoryViewerHomeUiIntent.OnItemClick(
                                        postId = data.postId,
                                        showDialog = false,
                                    )
                                )
                            }
                            KrCertificationForAllowingSensualContentsDialogData.OnCertified -> {
                                onIntent(StoryViewerHomeUiIntent.OnCertified)
                            }
                            null -> Unit
                        }
                    },
                    onNoInternet = {},
                )
            }

            // Mirrors the sheet above for the Non-Kr dialog, with the same variant handling and
            // the same copy-then-clear order.
            if (nonKrCertDialogData != null) {
                NonKrCertificationForAllowingSensualContentDialog(
                    scope = scope,
                    sheetState = nonKrCertBS,
                    dismissCallback = { nonKrCertDialogData = null },
                    acceptCallback = {
                        val data = nonKrCertDialogData
                        nonKrCertDialogData = null
                        when (data) {
                            is NonKrCertificationForAllowingSensualContentsDialogData.OnItemClick -> {
                                onIntent(
                                    StoryViewerHomeUiIntent.OnItemClick(
                                        postId = data.postId,
                                        showDialog = false,
                                    )
                                )
                            }
                            NonKrCertificationForAllowingSensualContentsDialogData.OnCertified -> {
                                onIntent(StoryViewerHomeUiIntent.OnCertified)
                            }
                            null -> Unit
                        }
                    },
                    onNoInternet = {},
                )
            }
        }
    }

    // Collected at the top level rather than inside the items block, so these effects run even
    // while no pager is shown. Each branch reports handled first, then acts. The dialog branches
    // only store data, and the sheet appears on the next recomposition.
    LaunchedEffect(sideEffectFlow) {
        sideEffectFlow.collect { effect ->
            when (effect) {
                is StoryViewerHomeSideEffect.OpenCertificationActivity -> {
                    setSideEffectHandled()
                    // The activity's outcome comes back through certLauncher, where only Success
                    // is turned into an intent.
                    certLauncher.launch(
                        AdultCertificationActivityInput(
                            type = effect.type,
                            postId = effect.postId,
                        )
                    )
                }
                is StoryViewerHomeSideEffect.ClosePage -> {
                    setSideEffectHandled()
                    onNavigateToBack()
                }
                is StoryViewerHomeSideEffect.OpenChatRoom -> {
                    setSideEffectHandled()
                    // Opens the DM chat room between the signed-in user and the target user.
                    launchChatRoom(context, effect.targetUid)
                }
                is StoryViewerHomeSideEffect.OpenUserProfile -> {
                    setSideEffectHandled()
                    // Opens the target user's profile from the composition's context.
                    launchProfile(context, effect.targetUid)
                }
                is StoryViewerHomeSideEffect.OpenFeed -> {
                    setSideEffectHandled()
                    // Opens the target user's post media slider.
                    launchFeed(context, effect.targetUid)
                }
                is StoryViewerHomeSideEffect.OpenLink -> {
                    setSideEffectHandled()
                    // The link string is turned into an intent by toIntentWithParams before it is
                    // started.
                    launchLink(context, effect.link)
                }
                is StoryViewerHomeSideEffect.OpenOptionSelectDialog -> {
                    setSideEffectHandled()
                    // The option sheet appears on the next recomposition and stays until its
                    // dismiss request resets this value.
                    optionSelectDialogData = effect.data
                }
                is StoryViewerHomeSideEffect.OpenHideConfirmDialog -> {
                    setSideEffectHandled()
                    hideConfirmDialogData = effect.data
                }
                is StoryViewerHomeSideEffect.OpenReportViolationDialog -> {
                    setSideEffectHandled()
                    reportDialogData = effect.data
                }
                is StoryViewerHomeSideEffect.OpenDeleteConfirmDialog -> {
                    setSideEffectHandled()
                    deleteConfirmDialogData = effect.data
                }
                is StoryViewerHomeSideEffect.OpenKrCertificationDialog -> {
                    setSideEffectHandled()
                    krCertDialogData = effect.data
                }
                is StoryViewerHomeSideEffect.OpenNonKrCertificationDialog -> {
                    setSideEffectHandled()
                    nonKrCertDialogData = effect.data
                }
                null -> Unit
            }
        }
    }
}

/**
 * Both side-effect flows stay null, so neither collector acts, and every callback does nothing.
 * What is drawn depends only on the default StoryViewerHomeUiState.
 */
@Preview
@Composable
fun StoryViewerHomeScreenPreview() {
    StoryViewerHomeScreen(
        uiState = StoryViewerHomeUiState(),
        onIntent = {},
        sideEffectFlow = MutableStateFlow(null),
        setSideEffectHandled = {},
        pagerSideEffectFlow = MutableStateFlow(null),
        setPagerSideEffectHandled = {},
        onNavigateToBack = {},
    )
}

/**
 * Builds the DM chat room intent between the signed-in user and targetUid and starts it with the
 * given context.
 */
internal fun launchChatRoom(context: Context, targetUid: String) {
    context.startActivity(
        IntentUtils.getInstance().getDmChatRoomIntentForMe(context, targetUid),
    )
}

/**
 * Builds the profile intent through the IntentUtils singleton and starts it with the given
 * context.
 */
internal fun launchProfile(context: Context, targetUid: String) {
    context.startActivity(
        IntentUtils.getInstance().getUserProfileIntent(context, targetUid),
    )
}

/**
 * Builds the post media slider intent for targetUid and starts it with the given context.
 */
internal fun launchFeed(context: Context, targetUid: String) {
    context.startActivity(
        IntentUtils.getInstance().getPostMediaSliderIntent(context, targetUid),
    )
}

/**
 * Starts whatever intent toIntentWithParams builds from the raw link.
 */
internal fun launchLink(context: Context, link: String) {
    context.startActivity(toIntentWithParams(link))
}
