/*
 * Shows a bottom sheet whose Compose content confirms a notice and then closes the sheet. The
 * content tells the user the AI twin notice is not allowed; a preview renders it with a no-op
 * callback.
 */
package to.valreza.android.ui.chatroom.dialog

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import to.valreza.android.R
import to.valreza.android.ui.component.modalBottomSheet.layout.BottomConfirmBtn
import to.valreza.android.ui.component.modalBottomSheet.layout.BottomSheetLayout
import to.valreza.android.ui.dialog.ComposeBottomSheetDialogFragment

class MisaToNoticeDisableDialog(private val onConfirm: () -> Unit) :
    ComposeBottomSheetDialogFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.composeView.setContent {
            binding.composeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle)
            )
            // The caller's onConfirm runs before dismiss, so it executes while the sheet is still
            // shown, and the content is disposed when the fragment's lifecycle is destroyed.
            MisaToNoticeDisableDialogContent(onConfirm = {
                onConfirm()
                dismiss()
            })
        }
    }
}

@Composable
fun MisaToNoticeDisableDialogContent(
    onConfirm: () -> Unit,
) {

    // Title and body are read from string resources, so they follow the device locale; the single
    // confirm button just forwards to onConfirm.
    BottomSheetLayout(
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
