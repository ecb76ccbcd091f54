/*
 * Shows a modal bottom sheet of story options: Share always, and Hide story, Report and Delete
 * only when the matching flags in the optional dialog data are set. StoryViewerOptionSelectDialog
 * turns the nullable data into plain booleans and wraps each row tap. The wrapper first launches a
 * suspend call on the sheet state in the caller's coroutine scope. Then, in the block chained
 * after it with z, it forwards the story identifiers to the caller's callback and requests
 * dismissal. StoryViewerOptionSelectDialogContent only lays out the rows and knows nothing of the
 * data, the scope or the sheet.
 */
package to.valreza.android.ui.story.viewer.optionDialog

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import to.valreza.android.R
import to.valreza.android.ui.component.modalBottomSheet.BottomSheetMenu
import to.valreza.android.ui.component.modalBottomSheet.sheetContent.DefaultMenuSheetContent
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.ui.model.story.viewer.StoryViewerOptionSelectDialogData
import to.valreza.android.ui.model.story.viewer.StoryViewerHomeUiIntent
import to.valreza.android.utils.valrezaLaunch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StoryViewerOptionSelectDialog(
    coroutineScope: CoroutineScope,
    sheetState: SheetState,
    data: StoryViewerOptionSelectDialogData?,
    onDismissRequest: () -> Unit,
    onClickShare: (targetUid: String, storyId: String) -> Unit,
    onClickHideStory: (targetUid: String) -> Unit,
    onClickReport: (targetUid: String) -> Unit,
    onClickDelete: (targetUid: String, storyId: String) -> Unit,
) {
    // When data is null every visibility flag falls back to false, so the sheet lists Share alone.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        containerColor = ColorPalette.white,
        dragHandle = null,
        content = {
            StoryViewerOptionSelectDialogContent(
                modifier = Modifier.navigationBarsPadding(),
                isHideStoryOptionVisible = data?.isHideStoryOptionVisible ?: false,
                isReportOptionVisible = data?.isReportOptionVisible ?: false,
                isDeleteStoryOptionVisible = data?.isDeleteStoryOptionVisible ?: false,
                onClickShare = {
                    coroutineScope.valrezaLaunch {
                        sheetState.hide()
                    }.invokeOnCompletion {
                        // With null data the share callback is skipped, but onDismissRequest below
                        // still runs, so every tap ends in a dismissal request.
                        data?.let {
                            onClickShare(data.targetUid, data.storyId)
                        }
                        onDismissRequest()
                    }
                },
                onClickHideStory = {
                    coroutineScope.valrezaLaunch {
                        sheetState.hide()
                    }.invokeOnCompletion {
                        // Hide story needs both data and a non-null targetUid; if either is
                        // missing, the tap only requests dismissal.
                        data?.let {
                            data.targetUid?.let { onClickHideStory(it) }
                        }
                        onDismissRequest()
                    }
                },
                onClickReport = {
                    coroutineScope.valrezaLaunch {
                        sheetState.hide()
                    }.invokeOnCompletion {
                        // Report follows the same rule as Hide story: its callback fires only when
                        // data and its targetUid are both present.
                        data?.let {
                            data.targetUid?.let { onClickReport(it) }
                        }
                        onDismissRequest()
                    }
                },
                onClickDelete = {
                    coroutineScope.valrezaLaunch {
                        sheetState.hide()
                    }.invokeOnCompletion {
                        // Delete forwards both identifiers, as Share does, and is skipped only
                        // when data itself is null.
                        data?.let {
                            onClickDelete(data.targetUid, data.storyId)
                        }
                        onDismissRequest()
                    }
                },
            )
        })
}

/**
 * The story viewer home screen's form: each chosen row comes back through lastActionType as the
 * matching option intent (share, hide story, report or delete) for the data's user and story.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("StoryViewerOptionSelectDialogForHome")
fun StoryViewerOptionSelectDialog(
    scope: CoroutineScope,
    sheetState: SheetState,
    data: StoryViewerOptionSelectDialogData?,
    onDismissRequest: () -> Unit,
    shareButtonClickCallback: (postId: String, shareUrl: String) -> Unit,
    hideStoryClickCallback: (msg: String) -> Unit,
    lastActionType: (actionType: StoryViewerHomeUiIntent.OnOptionSelectDialogDismissed) -> Unit,
    lastActionData: (
        actionType: StoryViewerHomeUiIntent.OnOptionSelectDialogDismissed,
        actionData: StoryViewerOptionSelectDialogData,
    ) -> Unit,
) = StoryViewerOptionSelectDialog(
    coroutineScope = scope,
    sheetState = sheetState,
    data = data,
    onDismissRequest = onDismissRequest,
    onClickShare = { uid, storyId -> lastActionType(StoryViewerHomeUiIntent.OnOptionSelectDialogDismissed.Share(uid, storyId)) },
    onClickHideStory = { lastActionType(StoryViewerHomeUiIntent.OnOptionSelectDialogDismissed.HideStoryOf(it)) },
    onClickReport = { lastActionType(StoryViewerHomeUiIntent.OnOptionSelectDialogDismissed.Report(it)) },
    onClickDelete = { uid, storyId -> lastActionType(StoryViewerHomeUiIntent.OnOptionSelectDialogDismissed.Delete(uid, storyId)) },
)

/**
 * modifier is nullable and is handed unchanged to DefaultMenuSheetContent.
 */
@Composable
fun StoryViewerOptionSelectDialogContent(
    modifier: Modifier? = Modifier,
    isHideStoryOptionVisible: Boolean,
    isReportOptionVisible: Boolean,
    isDeleteStoryOptionVisible: Boolean,
    onClickShare: () -> Unit,
    onClickHideStory: () -> Unit,
    onClickReport: () -> Unit,
    onClickDelete: () -> Unit,
) {

    // Each row's isDividerVisible is true only when some later row is visible, so the last shown row has
    // no gap under it. For example, with only Hide story enabled, Share gets the gap and Hide
    // story does not.
    DefaultMenuSheetContent(
        modifier = modifier ?: Modifier,
        title = stringResource(R.string.story_viewer_option_dialog_title),
        content = {
            BottomSheetMenu(
                icon = R.drawable.ic_share,
                title = stringResource(R.string.story_viewer_option_dialog_menu_share),
                isDividerVisible = isHideStoryOptionVisible || isReportOptionVisible || isDeleteStoryOptionVisible,
                onClick = onClickShare
            )

            if (isHideStoryOptionVisible) {
                BottomSheetMenu(
                    icon = R.drawable.ic_story_block,
                    title = stringResource(R.string.story_viewer_option_dialog_menu_hide_story),
                    isDividerVisible = isReportOptionVisible || isDeleteStoryOptionVisible,
                    onClick = onClickHideStory
                )
            }
            if (isReportOptionVisible) {
                // Report and Delete set isAlertMenu, which sets them apart from Share and Hide
                // story.
                BottomSheetMenu(
                    icon = R.drawable.ic_warning,
                    title = stringResource(R.string.story_viewer_option_dialog_menu_report),
                    isAlertMenu = true,
                    isDividerVisible = isDeleteStoryOptionVisible,
                    onClick = onClickReport
                )
            }

            if (isDeleteStoryOptionVisible) {
                // Delete is always the last possible row, so it passes no isDividerVisible at all.
                BottomSheetMenu(
                    icon = R.drawable.ic_delete,
                    title = stringResource(R.string.story_viewer_option_dialog_menu_delete),
                    isAlertMenu = true,
                    onClick = onClickDelete
                )
            }
        }
    )
}

@Preview
@Composable
fun StoryViewerOptionSelectDialogContentPreview() {
    // All three optional rows are turned on, so the preview shows the full four-row list with
    // every gap between rows.
    StoryViewerOptionSelectDialogContent(
        isHideStoryOptionVisible = true,
        isReportOptionVisible = true,
        isDeleteStoryOptionVisible = true,
        onClickShare = {},
        onClickHideStory = {},
        onClickReport = {},
        onClickDelete = {}
    )
}
