/*
 * Holds the screen state and the pending dismiss event for a bank withdrawal confirmation dialog.
 * On creation it reads a Bank value from the saved state and, if one is there, folds it into the
 * default state through the reducer. Cancel and confirm clicks publish a Dismiss event carrying
 * DECLINE or ACCEPT. The event stays in its StateFlow until clearEvent sets it back to null, so
 * every collector sees it again until then.
 */
package to.valreza.android.ui.withdraw.withdrawInputConfirmDialog

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import to.valreza.android.model.WithdrawRequestConfirmDialogData
import to.valreza.android.ui.dialog.ConfirmDialogResultType
import to.valreza.android.ui.model.withdraw.withdrawInputConfirmDialog.WithdrawInputConfirmDialogIntentListener
import to.valreza.android.ui.model.withdraw.withdrawInputConfirmDialog.WithdrawInputConfirmDialogUiEvent
import to.valreza.android.ui.model.withdraw.withdrawInputConfirmDialog.WithdrawInputConfirmDialogUiState
import to.valreza.android.ui.model.withdraw.withdrawInputConfirmDialog.WithdrawInputConfirmDialogUiStateReducer

@HiltViewModel
class WithdrawConfirmBankKrDialogViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val uiStateReducer: WithdrawInputConfirmDialogUiStateReducer,
) : ViewModel(), WithdrawInputConfirmDialogIntentListener {

    /**
     * SavedStateHandle.get returns null when the key is missing, and the state then stays at its
     * defaults.
     */
    private val bank = savedStateHandle.get<WithdrawRequestConfirmDialogData.Bank>("withdrawRequest.data")

    private val mutableUiState = MutableStateFlow(WithdrawInputConfirmDialogUiState())
    val uiState = mutableUiState.asStateFlow()

    /**
     * Null means no event is pending; a StateFlow only emits when the value changes, so a second
     * identical Dismiss is not re-emitted until clearEvent runs in between.
     */
    private val mutableUiEvent = MutableStateFlow<WithdrawInputConfirmDialogUiEvent?>(null)
    val uiEvents = mutableUiEvent.asStateFlow()

    init {
        bank?.let {
            applyBank(it)
        }
    }

    private fun applyBank(data: WithdrawRequestConfirmDialogData.Bank) {
        // update applies the reducer to the current value atomically, so the result is never
        // computed from a stale snapshot.
        mutableUiState.update {
            uiStateReducer.mutate(it, data)
        }
    }

    fun clearEvent() {
        mutableUiEvent.value = null
    }

    override fun onCancelClick() {
        mutableUiEvent.value = WithdrawInputConfirmDialogUiEvent.Dismiss(ConfirmDialogResultType.DECLINE)
    }

    override fun onConfirmClick() {
        mutableUiEvent.value = WithdrawInputConfirmDialogUiEvent.Dismiss(ConfirmDialogResultType.ACCEPT)
    }

}
