/*
 * Contract between the payment management home screen and its state holder: intents go in through
 * onIntent, and state, two nullable event streams and paged history come out.
 */
package to.valreza.android.ui.model.payment

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface PaymentManagementHomeState {

    val uiState: StateFlow<PaymentManagementHomeUiState>

    val uiSideEffect: StateFlow<PaymentManagementHomeUiSideEffect?>

    val sideEffect: StateFlow<PaymentManagementHomeSideEffect?>

    val paymentHistoryPagingListFlow: Flow<PagingData<PaymentManagementHistoryItemCardUi>>

    fun onIntent(intent: PaymentManagementHomeUiIntent)

    /**
     * Called after acting on uiSideEffect; setSideEffectHandled is the matching call for
     * sideEffect.
     */
    fun setUiSideEffectHandled()

    fun setSideEffectHandled()
}
