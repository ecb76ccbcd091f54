/*
 * Holds the data for a withdraw request confirmation dialog and exposes it as a stream of UI
 * state. The constructor keeps the data, wraps it once in a UI state inside a private mutable
 * flow, and publishes a read-only view of that flow. The nested factory exists because a default
 * ViewModelProvider cannot pass constructor arguments, so callers hand it the application and
 * dialog data instead.
 */
package to.valreza.android.ui.withdraw

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import to.valreza.android.model.WithdrawRequestConfirmDialogData
import to.valreza.android.model.WithdrawRequestConfirmDialogUiState

class WithdrawRequestConfirmDialogViewModel(
    app: Application,
    data: WithdrawRequestConfirmDialogData
) : AndroidViewModel(app) {
    //region Properties
    val dialogData: WithdrawRequestConfirmDialogData
    val uiState: StateFlow<WithdrawRequestConfirmDialogUiState>
    //endregion

    //region Fields
    private val mutableUiState: MutableStateFlow<WithdrawRequestConfirmDialogUiState>
    //endregion

    //region Initialization
    init {
        dialogData = data

        // The state is built once from the given data, and nothing in this class replaces it
        // afterwards.
        mutableUiState = MutableStateFlow(
            WithdrawRequestConfirmDialogUiState(dialogData)
        )

        uiState = mutableUiState.asStateFlow()
    }
    //endregion

    //region ViewModel factory
    class WithdrawRequestConfirmDialogViewModelFactory(
        private val application: Application,
        private val dialogData: WithdrawRequestConfirmDialogData,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast is unchecked: whatever class is requested, this factory always returns a
            // WithdrawRequestConfirmDialogViewModel built from its stored application and data.
            @Suppress("UNCHECKED_CAST")
            return WithdrawRequestConfirmDialogViewModel(
                application, dialogData
            ) as T
        }
    }
    //endregion

    companion object {
        const val TAG = "WithdrawRequestConfirmDialogVM"
    }
}
