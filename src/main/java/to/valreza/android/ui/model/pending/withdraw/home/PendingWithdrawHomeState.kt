/*
 * Contract for the home screen's state holder: the screen reads uiState and the paged items, sends
 * events through onIntent, and reports each side effect it has acted on through
 * setSideEffectHandled.
 */
package to.valreza.android.ui.model.pending.withdraw.home

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import to.valreza.android.ui.model.pending.withdraw.PendingWithdrawCustomRewardState

interface PendingWithdrawHomeState {

    val uiState: StateFlow<PendingWithdrawHomeScreenUiState>

    val stateChangeDialogState: State<PendingWithdrawCustomRewardState>

    /**
     * Nullable, so it can hold no pending effect.
     */
    val sideEffect: StateFlow<PendingWithdrawHomeScreenSideEffect?>

    val pendingItemList: Flow<PagingData<PendingWithdrawListItemUi>>

    fun onIntent(intent: PendingWithdrawHomeScreenIntent)

    fun setSideEffectHandled()

    /**
     * Hears every lifecycle event of the screen; a resume reloads the list and the balance.
     */
    fun onLifecycleEvent(event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            onIntent(PendingWithdrawHomeScreenIntent.OnResume)
        }
    }
}
