/*
 * Shows a bottom sheet whose Compose content confirms a notice and then closes the sheet.
 */
package to.valreza.android.ui.chatroom.dialog

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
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
            to.valreza.android.ui.chatroom.dialog.disableDialogContentEntry(onConfirm = {
                onConfirm()
                dismiss()
            })
        }
    }
}
