/*
 * Builds the bottom-sheet body that asks the user to confirm cancelling a story upload. It fills
 * the shared confirm sheet with the editor's cancel strings and passes both click callbacks
 * straight through. A preview renders it with no-op callbacks.
 */
package to.valreza.android.ui.story.editor

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import to.valreza.android.R
import to.valreza.android.ui.component.modalBottomSheet.sheetContent.ConfirmSheetContent

@Composable
fun StoryUploadCancelConfirmDialogContent(
    modifier: Modifier = Modifier,
    onClickConfirm: () -> Unit,
    onClickCancel: () -> Unit,
) {
    // Both callbacks are forwarded unchanged, so the caller decides what confirm and cancel do,
    // including closing the sheet.
    ConfirmSheetContent(
        modifier = modifier,
        title = stringResource(id = R.string.story_editor_cancel_confirm_dialog_title),
        description = stringResource(id = R.string.story_editor_cancel_confirm_dialog_description),
        onClickConfirm = onClickConfirm,
        onClickCancel = onClickCancel,
        confirmButtonText = stringResource(id = R.string.story_editor_cancel_confirm_dialog_confirm_button),
        cancelButtonText = stringResource(id = R.string.story_editor_cancel_confirm_dialog_cancel_button),
    )
}

/**
 * Sheet body shown by the editor's cancel flow: confirm closes the sheet and leaves the editor,
 * cancel only closes the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StoryUploadCancelConfirmDialog(
    sheetState: SheetState,
    onCloseDialog: () -> Unit,
    onNavigateToBack: () -> Unit,
) {
    StoryUploadCancelConfirmDialogContent(
        modifier = Modifier.navigationBarsPadding(),
        onClickConfirm = {
            onCloseDialog()
            onNavigateToBack()
        },
        onClickCancel = onCloseDialog,
    )
}

/**
 * The empty lambdas let the sheet render in the preview without any host screen.
 */
@Preview
@Composable
fun StoryUploadCancelConfirmDialogContentPreview() {
    StoryUploadCancelConfirmDialogContent(
        onClickConfirm = {},
        onClickCancel = {},
    )
}
