/*
 * Shows a bottom-sheet confirmation that asks before a story is deleted, using a shared
 * confirm-sheet layout filled with localized strings. The outer composable places the stateless
 * content inside a ModalBottomSheet that has no drag handle. Each button launches a coroutine on
 * the caller's scope against the sheet state. Only after that job completes does it call the
 * matching callback and then onDismissRequest. The caller owns both the scope and the SheetState.
 */
package to.valreza.android.ui.story.viewer.deleteConfirmDialog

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
import to.valreza.android.utils.valrezaLaunch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StoryDeleteConfirmDialog(
    coroutineScope: CoroutineScope,
    sheetState: SheetState,
    onDismissRequest: () -> Unit,
    onClickConfirm: () -> Unit,
    onClickCancel: () -> Unit,
) {
    // A tap outside the sheet or a back press calls onDismissRequest directly, so onClickCancel
    // never runs on that path.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        containerColor = ColorPalette.white,
        dragHandle = null,
    ) {
        StoryDeleteConfirmDialogContent(
            modifier = Modifier.navigationBarsPadding(),
            onClickConfirm = {
                coroutineScope
                    .valrezaLaunch { sheetState.hide() }
                    .invokeOnCompletion {
                        // invokeOnCompletion fires however the job ends, including cancellation or
                        // failure, so the choice is still reported. The choice callback comes
                        // before onDismissRequest, so the caller handles it before the dialog is
                        // dismissed.
                        onClickConfirm()
                        onDismissRequest()
                    }
            },
            onClickCancel = {
                coroutineScope
                    .valrezaLaunch { sheetState.hide() }
                    .invokeOnCompletion {
                        onClickCancel()
                        onDismissRequest()
                    }
            }
        )
    }
}

/**
 * Takes no scope or sheet state, so it can render on its own in the preview.
 */
@Composable
fun StoryDeleteConfirmDialogContent(
    modifier: Modifier = Modifier,
    onClickConfirm: () -> Unit,
    onClickCancel: () -> Unit,
) = ConfirmSheetContent(
    modifier = modifier,
    title = stringResource(R.string.story_viewer_delete_confirm_dialog_title),
    description = stringResource(R.string.story_viewer_delete_confirm_dialog_description),
    confirmButtonText = stringResource(R.string.story_viewer_delete_confirm_dialog_confirm_button),
    cancelButtonText = stringResource(R.string.story_viewer_delete_confirm_dialog_cancel_button),
    onClickConfirm = onClickConfirm,
    onClickCancel = onClickCancel,
)

/**
 * Previews only the content, because ModalBottomSheet needs a live SheetState.
 */
@Preview
@Composable
fun StoryDeleteConfirmDialogPreview() = StoryDeleteConfirmDialogContent(
    onClickConfirm = {},
    onClickCancel = {},
)

/**
 * The story viewer's call form of the sheet above: confirming goes on only while the device is
 * online (onNoInternet otherwise); cancel leaves through onDismiss, which the sheet calls after
 * either button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showDeleteConfirmSheet(
    scope: CoroutineScope,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onNoInternet: () -> Unit,
) = StoryDeleteConfirmDialog(
    coroutineScope = scope,
    sheetState = sheetState,
    onDismissRequest = onDismiss,
    onClickConfirm = { if (NetworkStatusRepository.isConnected()) onConfirm() else onNoInternet() },
    onClickCancel = {},
)
