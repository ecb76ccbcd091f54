/*
 * Builds the bottom-sheet content that offers to restart an AI twin conversation, with a
 * caller-supplied title and body over a close/restart button pair. The button labels come from
 * string resources, while the callbacks and loading flag pass straight through to the button row.
 * The previews feed it fixed sample strings declared as top-level fields.
 */
package to.valreza.android.ui.chatroom.dialog

import androidx.compose.material.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import to.valreza.android.R
import to.valreza.android.ui.component.modalBottomSheet.layout.BottomSheetHorizontalBinaryBtns
import to.valreza.android.ui.component.modalBottomSheet.layout.BottomSheetLayout

/**
 * Holds no state of its own, so the caller must set isLoading when the restart starts and clear it
 * when it ends.
 */
@Composable
fun MisaToReRollDialogContent(
    title: String,
    body:String,
    isLoading:Boolean,
    onCancel:()->Unit,
    onConfirm:()->Unit,
    checked: MutableStateFlow<Boolean>? = null,
) {
    BottomSheetLayout(
        title = title,
        body = body
    ) {
        // Shown only when the caller passes a state; a tap flips it.
        checked?.let { state -> Checkbox(checked = state.collectAsState().value, onCheckedChange = { state.value = it }) }
        // 버튼
        BottomSheetHorizontalBinaryBtns(
            cancelText = stringResource(R.string.ai_twin_reroll_dialog_close),
            confirmText = stringResource(R.string.ai_twin_reroll_dialog_restart),
            isLoading = isLoading,
            onCancel = onCancel,
            onConfirm = onConfirm
        )
    }
}

@Preview
@Composable
fun MisaToReRollDialogContentLoadingPv() {
    MisaToReRollDialogContent(
        title = rerollDialogTitle,
        body = rerollDialogBody,
        isLoading = true,
        onCancel = {},
        onConfirm = {}
    )
}

@Preview
@Composable
fun MisaToReRollDialogContentPv() {
    MisaToReRollDialogContent(
        title = rerollDialogTitle,
        body = rerollDialogBody,
        isLoading = false,
        onCancel = {},
        onConfirm = {}
    )
}

/**
 * Takes the same arguments as the idle preview, so it renders identically.
 */
@Preview
@Composable
fun MisaToReRollDialogContentUpdatePv() {
    MisaToReRollDialogContent(
        title = rerollDialogTitle,
        body = rerollDialogBody,
        isLoading = false,
        onCancel = {},
        onConfirm = {}
    )
}

@JvmField
val rerollDialogTitle = "대화를 다시 시작합니다"
@JvmField
val rerollDialogBody = "새로운 대화를 시작합니다.\nAI와 주고받은 대화 내역과 미디어는 보존됩니다"
