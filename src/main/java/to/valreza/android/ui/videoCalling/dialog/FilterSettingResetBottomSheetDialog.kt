/*
 * Shows a reset-or-cancel choice in a bottom sheet and reports the user's pick to any
 * fragment-result listener. Either button first dismisses the sheet, then posts an empty Bundle
 * under its own key, so a listener can tell the outcome only by the key.
 */
package to.valreza.android.ui.videoCalling.dialog

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResult
import to.valreza.android.ui.dialog.ComposeBottomSheetDialogFragment
import to.valreza.android.ui.faceFilter.FilterPanelRestBottomSheetContent

class FilterSettingResetBottomSheetDialog : ComposeBottomSheetDialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.setContent { RenderContent() }
    }

    @Composable
    private fun RenderContent() {
        // This runs inside the composable, so it is set again on each recomposition; the
        // composition is released when this fragment's lifecycle is destroyed.
        binding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                lifecycle
            )
        )

        FilterPanelRestBottomSheetContent(
            onCancel = {
                dismiss()
                setFragmentResult(
                    RESULT_KEY_CANCEL,
                    Bundle()
                )
            },
            onReset = {
                dismiss()
                setFragmentResult(
                    RESULT_KEY_RESET,
                    Bundle()
                )
            }
        )
    }

    companion object {
        /**
         * The two keys must differ, because the empty Bundle carries no other sign of which button
         * was pressed.
         */
        const val RESULT_KEY_RESET = "onReset"
        const val RESULT_KEY_CANCEL = "onCancel"
    }
}
