/*
 * Contract between the history screen and its state holder: the screen observes uiState, a paged
 * list and a nullable side effect, sends actions through onIntent, then calls
 * setSideEffectHandled.
 */
package to.valreza.android.ui.model.withdraw.goldHistory

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface WithdrawGoldHistoryState {
    val uiState: StateFlow<WithdrawGoldHistoryUiState>

    val historyItemList: Flow<PagingData<WithdrawGoldHistoryUi>>
    val sideEffect: StateFlow<WithdrawGoldHistorySideEffect?>

    fun onIntent(intent: WithdrawGoldHistoryIntent)
    fun setSideEffectHandled()
}
