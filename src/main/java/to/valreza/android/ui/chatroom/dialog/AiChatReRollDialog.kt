/*
 * Shows a bottom sheet asking the user to confirm or cancel a re-roll, with the title and
 * description taken from the given content and a loading flag streamed from a StateFlow. The sheet
 * can be closed only through its own buttons, and only the cancel path dismisses it.
 */
package to.valreza.android.ui.chatroom.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.chat.ReRollDialogContent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import to.valreza.android.ui.dialog.ComposeBottomSheetDialogFragment

class AiChatReRollDialog(
    private val reRollDialogContent: ReRollDialogContent,
    private val isDraggableFlag: Boolean,
    private val isLoading: StateFlow<Boolean>,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit,
    private val checkedState: MutableStateFlow<Boolean>? = null,
) : ComposeBottomSheetDialogFragment() {

    // Side-effect form: Tell confirms; the checkbox, bound to checkedState, shows only with
    // showCheckbox.
    constructor(
        dialogContent: ReRollDialogContent,
        showCheckbox: Boolean,
        checkedState: MutableStateFlow<Boolean>,
        onTell: () -> Unit,
        onCancel: () -> Unit,
    ) : this(dialogContent, false, MutableStateFlow(false), onTell, onCancel, checkedState.takeIf { showCheckbox })

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // These flags are set before the superclass builds the dialog, so neither back press nor
        // an outside tap closes the sheet.
        cancelableOnTouchOutside = false
        setCancelable(false)
        draggable = isDraggableFlag

        return super.onCreateDialog(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.setContent {
            binding.composeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle)
            )
            MisaToReRollDialogContent(
                reRollDialogContent.title,
                reRollDialogContent.desc,
                isLoading.collectAsState().value,
                checked = checkedState,
                onCancel = {
                    onCancel()
                    dismiss()
                },
                onConfirm = {
                    onConfirm()
                }
            )
        }
    }
}
