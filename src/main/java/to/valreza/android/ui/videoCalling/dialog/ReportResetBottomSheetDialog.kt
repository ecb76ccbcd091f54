/*
 * Shows the outcome of a report during a live call as a two-button bottom sheet with text from
 * string resources. Cancel only dismisses the sheet and sends no result, so a listener hears only
 * about confirmation. Confirm posts an empty Bundle under RESULT_KEY_CONFIRM and does not dismiss
 * the sheet here.
 */
package to.valreza.android.ui.videoCalling.dialog

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResult
import to.valreza.android.R
import to.valreza.android.ui.component.TwoBtnBottomSheetContent
import to.valreza.android.ui.dialog.ComposeBottomSheetDialogFragment

class ReportResetBottomSheetDialog : ComposeBottomSheetDialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.setContent { RenderContent() }
    }

    @Composable
    private fun RenderContent() {
        // The composition is tied to this fragment's lifecycle, not to the view's attach state,
        // and is disposed when the fragment is destroyed.
        binding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                lifecycle
            )
        )
        // The strings are read with getString while composing, so this needs the fragment to be
        // attached to a context.
        TwoBtnBottomSheetContent(
            title = getString(R.string.live_call_report_result_dialog_title),
            msg = getString(R.string.live_call_report_result_dialog_msg),
            cancelBtnText = getString(R.string.live_call_report_result_dialog_cancel),
            confirmBtnText = getString(R.string.live_call_report_result_dialog_finish),
            onCancel = { dismiss() },
            onConfirm = {
                setFragmentResult(
                    RESULT_KEY_CONFIRM,
                    Bundle()
                )
            }
        )
    }

    companion object {
        /**
         * Only this key is ever posted; listeners receive an empty Bundle with it.
         */
        const val RESULT_KEY_CONFIRM = "onConfirm"
    }
}
