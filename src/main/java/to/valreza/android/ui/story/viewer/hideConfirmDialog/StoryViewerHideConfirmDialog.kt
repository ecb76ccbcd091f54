/*
 * Shows a modal bottom sheet that asks the user to confirm hiding a target profile, using
 * localized title, description and button text. The outer composable owns the sheet and its hide
 * animation. The inner content only renders text and passes button taps on, so it can be previewed
 * without a sheet state. On either button, the sheet is hidden first, and the caller's callbacks
 * run only after that hide job completes, followed by onDismissRequest.
 */
package to.valreza.android.ui.story.viewer.hideConfirmDialog

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.CoroutineScope
import to.valreza.android.R
import to.valreza.android.repo.NetworkStatusRepository
import to.valreza.android.ui.component.modalBottomSheet.sheetContent.ConfirmSheetContent
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.ui.model.story.viewer.StoryViewerHideConfirmDialogData
import to.valreza.android.utils.valrezaLaunch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StoryViewerHideConfirmDialog(
    coroutineScope: CoroutineScope,
    sheetState: SheetState,
    data: StoryViewerHideConfirmDialogData?,
    onDismissRequest: () -> Unit,
    onClickConfirm: (String) -> Unit,
    onClickCancel: () -> Unit,
) {
    // Swiping the sheet away or tapping outside it calls onDismissRequest directly, without either
    // button callback.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        containerColor = ColorPalette.white,
    ) {
        StoryViewerHideConfirmDialogContent(
            modifier = Modifier.navigationBarsPadding(),
            targetName = data?.targetProfile?.name ?: "",
            onClickConfirm = {
                coroutineScope.valrezaLaunch { sheetState.hide() }.invokeOnCompletion {
                    // This runs whenever the hide job ends, even if it was cancelled. A null data
                    // or uid skips the confirm callback but still dismisses.
                    data?.targetProfile?.uid?.let { uid -> onClickConfirm(uid) }
                    onDismissRequest()
                }
            },
            onClickCancel = {
                coroutineScope.valrezaLaunch { sheetState.hide() }.invokeOnCompletion {
                    onClickCancel()
                    // onDismissRequest always comes after the button callback, so both buttons end
                    // by dismissing.
                    onDismissRequest()
                }
            },
        )
    }
}

/**
 * The story viewer's call form of the sheet above: confirming goes on only while the device is
 * online by isOnline (onNoInternet otherwise); both buttons end in onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StoryViewerHideConfirmDialog(
    scope: CoroutineScope,
    sheetState: SheetState,
    data: StoryViewerHideConfirmDialogData?,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
    onNoInternet: () -> Unit,
    isOnline: () -> Boolean = { NetworkStatusRepository.isConnected() },
) = StoryViewerHideConfirmDialog(
    coroutineScope = scope,
    sheetState = sheetState,
    data = data,
    onDismissRequest = onDismiss,
    onClickConfirm = { uid -> if (isOnline()) onConfirm(uid) else onNoInternet() },
    onClickCancel = {},
)

@Composable
fun StoryViewerHideConfirmDialogContent(
    modifier: Modifier = Modifier,
    targetName: String,
    onClickConfirm: () -> Unit,
    onClickCancel: () -> Unit,
) {
    ConfirmSheetContent(
        modifier = modifier,
        title = stringResource(id = R.string.story_viewer_hide_confirm_dialog_title),
        description = stringResource(id = R.string.story_viewer_hide_confirm_dialog_description, targetName),
        confirmButtonText = stringResource(id = R.string.story_viewer_hide_confirm_dialog_confirm_button),
        cancelButtonText = stringResource(id = R.string.story_viewer_hide_confirm_dialog_cancel_button),
        onClickConfirm = onClickConfirm,
        onClickCancel = onClickCancel,
    )
}

@Preview
@Composable
fun StoryViewerHideConfirmDialogPreview() {
    StoryViewerHideConfirmDialogContent(
        targetName = "Alex",
        onClickConfirm = {},
        onClickCancel = {},
    )
}
