/*
 * Shows a bottom sheet where the user marks a pending withdrawal's custom reward as sent or not
 * sent, then confirms or cancels. The selection is not held here: it is read from a State the
 * caller owns, and option taps go to onStateChanged so the caller can update that State. Confirm
 * passes the payment history id and the selected state back to the caller, while cancel and
 * dismissal go straight to the caller's callbacks.
 */
package to.valreza.android.ui.pending.withdraw.home.optionDialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import to.valreza.android.R
import to.valreza.android.ui.component.modalBottomSheet.BottomSheetCheckMenu
import to.valreza.android.ui.component.modalBottomSheet.ValrezaModalBottomSheet
import to.valreza.android.ui.component.modalBottomSheet.sheetContent.DefaultMultiSelectSheetContent
import to.valreza.android.ui.model.pending.withdraw.PendingWithdrawCustomRewardState
import to.valreza.android.ui.model.pending.withdraw.PendingWithdrawCustomRewardStateDialogData

/**
 * Links the caller's dialog data to the sheet, so it is the only place where the payment history
 * id is attached to a confirmation.
 */
@Composable
fun PendingWithdrawCustomRewardStateDialog(
    data: PendingWithdrawCustomRewardStateDialogData?,
    state: State<PendingWithdrawCustomRewardState>,
    onStateChanged: (PendingWithdrawCustomRewardState) -> Unit,
    isLoading: Boolean,
    onDismissRequest: () -> Unit,
    onClickConfirm: (paymentHistoryId: String, state: PendingWithdrawCustomRewardState) -> Unit,
    onClickCancel: () -> Unit,
) {
    // The State object from the first composition is kept, and reads through the delegate still
    // follow changes to its value, so each new selection recomposes the sheet.
    val curState by remember { state }

    ValrezaModalBottomSheet(
        isVisible = data != null,
        onDismissRequest = onDismissRequest,
        skipPartiallyExpanded = true,
        tonalElevation = 0.dp,
    ) {
        PendingWithdrawCustomRewardStateDialogContent(
            state = curState,
            onStateChanged = onStateChanged,
            isLoading = isLoading,
            onClickConfirm = remember(data, onClickConfirm) {
                { state ->
                    data?.let {
                        // Confirm fires only when both the data and its paymentHistoryId are
                        // non-null, and otherwise the tap does nothing.
                        data.paymentHistoryId?.let { id ->
                            onClickConfirm(id, state)
                        }
                    }
                }
            },
            onClickCancel = onClickCancel,
        )
    }
}

@Composable
fun PendingWithdrawCustomRewardStateDialogContent(
    state: PendingWithdrawCustomRewardState,
    onStateChanged: (PendingWithdrawCustomRewardState) -> Unit,
    isLoading: Boolean,
    onClickConfirm: (PendingWithdrawCustomRewardState) -> Unit,
    onClickCancel: () -> Unit,
) {
    // Confirm is disabled and shows a spinner while isLoading is true, which stops a second
    // request while one is still running.
    DefaultMultiSelectSheetContent(
        title = stringResource(R.string.pending_withdraw_custom_reward_state_dialog_title),
        content = {
            BottomSheetCheckMenu(
                title = stringResource(R.string.pending_withdraw_custom_reward_state_dialog_not_sent),
                isChecked = state == PendingWithdrawCustomRewardState.NOT_SENT,
                isDividerVisible = true,
                onClick = remember(onStateChanged) { { onStateChanged(PendingWithdrawCustomRewardState.NOT_SENT) } },
            )

            BottomSheetCheckMenu(
                title = stringResource(R.string.pending_withdraw_custom_reward_state_dialog_sent),
                isChecked = state == PendingWithdrawCustomRewardState.SENT,
                isDividerVisible = false,
                onClick = remember(onStateChanged) { { onStateChanged(PendingWithdrawCustomRewardState.SENT) } },
            )
        },
        confirmButtonTitle = stringResource(R.string.pending_withdraw_custom_reward_state_dialog_button_confirm),
        isConfirmButtonEnabled = !isLoading,
        isConfirmButtonLoading = isLoading,
        cancelButtonTitle = stringResource(R.string.pending_withdraw_custom_reward_state_dialog_button_cancel),
        onClickConfirmButton = remember(onClickConfirm, state) { { onClickConfirm(state) } },
        onClickCancelButton = remember(onClickCancel) { { onClickCancel() } },
    )
}

/**
 * Previews the loading layout with NOT_SENT checked.
 */
@Preview
@Composable
fun PendingWithdrawCustomRewardStateDialogContentPreview() {
    PendingWithdrawCustomRewardStateDialogContent(
        state = PendingWithdrawCustomRewardState.NOT_SENT,
        onStateChanged = {},
        isLoading = true,
        onClickConfirm = {},
        onClickCancel = {},
    )
}
