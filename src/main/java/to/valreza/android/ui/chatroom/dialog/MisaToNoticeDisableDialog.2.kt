/*
 * Builds bottom-sheet content telling the user the AI twin notice is not allowed, plus a preview
 * that renders it with a no-op callback.
 */
package to.valreza.android.ui.chatroom.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import to.valreza.android.R
import to.valreza.android.ui.component.modalBottomSheet.layout.BottomConfirmBtn
import to.valreza.android.ui.component.modalBottomSheet.layout.bottomSheetLayout

@Composable
fun MisaToNoticeDisableDialogContent(
    onConfirm: () -> Unit,
) {

    // Title and body are read from string resources, so they follow the device locale; the single
    // confirm button just forwards to onConfirm.
    bottomSheetLayout(
        title = stringResource(R.string.ai_twin_notice_not_allow_dialog_title),
        body = stringResource(R.string.ai_twin_notice_not_allow_dialog_body)
    ) {
        // 버튼
        BottomConfirmBtn(
            onConfirm = { onConfirm() },
        )
    }

}

@Preview
@Composable
fun MisaToNoticeDisableDialogContentPv() {

    MisaToNoticeDisableDialogContent(
        onConfirm = {},
    )

}
