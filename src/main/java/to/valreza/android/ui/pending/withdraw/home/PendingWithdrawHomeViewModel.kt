/*
 * Backs the pending-withdraw home screen: it exposes a paged list of pending withdraw items, the
 * formatted pending balance, list and loading states, and one-shot side effects. Repository items
 * are mapped to UI items on the default dispatcher and cached in viewModelScope. The pager's load
 * state is turned into a list state inside uiState. The screen sends intents through onIntent; a
 * reward-state change is sent to the repository, then messages are posted and the list and balance
 * are reloaded. Each side effect stays in sideEffect until the screen calls setSideEffectHandled.
 */
package to.valreza.android.ui.pending.withdraw.home

import android.app.Application
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.di.factory.DefaultDispatcher
import app.di.factory.IoDispatcher
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import ui.messages.DefaultUiMessageEventStateProvider
import pendingwithdraw.PendingWithdrawListItemMapper
import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.model.PendingWithdrawItem
import to.valreza.android.repo.PaymentRepository
import to.valreza.android.repo.pending.PendingWithdrawRepository
import to.valreza.android.ui.model.event.DefaultUiMessageEventState
import to.valreza.android.ui.model.pending.withdraw.PendingWithdrawCustomRewardState
import to.valreza.android.ui.model.pending.withdraw.home.PendingWithdrawHomeScreenIntent
import to.valreza.android.ui.model.pending.withdraw.home.PendingWithdrawHomeScreenSideEffect
import to.valreza.android.ui.model.pending.withdraw.home.PendingWithdrawHomeScreenUiData
import to.valreza.android.ui.model.pending.withdraw.home.PendingWithdrawHomeScreenUiState
import to.valreza.android.ui.model.pending.withdraw.home.PendingWithdrawHomeState
import to.valreza.android.ui.model.pending.withdraw.home.PendingWithdrawListItemUi
import to.valreza.android.ui.model.pending.withdraw.home.PendingWithdrawListState
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchIn
import to.valreza.android.utils.valrezaLaunchWithStart
import to.valreza.android.utils.paging.PagingDataLoadingState as LoadState
import to.valreza.android.utils.paging.PagingList
import to.valreza.android.utils.formatNumberAuto

@HiltViewModel
class PendingWithdrawHomeViewModel @Inject constructor(
    private val app: Application,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val pendingWithdrawRepo: PendingWithdrawRepository,
    private val itemMapper: PendingWithdrawListItemMapper,
    createDefaultUiMessageEventState: DefaultUiMessageEventStateProvider,
) :
    AndroidViewModel(app),
    PendingWithdrawHomeState {

    /**
     * Receives the success and error messages posted after a custom reward state is submitted.
     */
    val uiMessageEventState: DefaultUiMessageEventState = createDefaultUiMessageEventState.createUiState()

    companion object {
        const val TAG = "PendingWithdrawHomeVM"
    }

    /**
     * Resolved lazily on first use, which is the balance fetch started from init.
     */
    private val paymentRepo: PaymentRepository by lazy { to.valreza.android.repo.ValrezaRepository.getInstance().paymentRepository }

    private val uiDataFlow = MutableStateFlow(PendingWithdrawHomeScreenUiData())
    private val mutableUiState = MutableStateFlow(PendingWithdrawHomeScreenUiState())
    override val uiState: StateFlow<PendingWithdrawHomeScreenUiState> =
        mutableUiState.asStateFlow()

    /**
     * Holds the dialog's current selection, starting at NOT_SENT; as Compose State, reading it
     * recomposes the dialog when it changes.
     */
    private val mutableStateChangeDialogState = mutableStateOf(
        PendingWithdrawCustomRewardState.NOT_SENT
    )
    override val stateChangeDialogState: State<PendingWithdrawCustomRewardState> =
        mutableStateChangeDialogState

    /**
     * Created during construction and bound to viewModelScope, so its loading ends when the
     * ViewModel is cleared.
     */
    private val pendingItemsPager: PagingList<PendingWithdrawItem> =
        pendingWithdrawRepo.getPendingItems(viewModelScope)
    /**
     * cachedIn keeps the loaded pages in viewModelScope, so a collector that resubscribes, for
     * example after a configuration change, gets the same pages without a fresh load.
     */
    override val pendingItemList: Flow<PagingData<PendingWithdrawListItemUi>> =
        pendingItemsPager.pagingDataFlow
            .map { pagingData -> pagingData.map { item -> itemMapper.map(item) } }
            .flowOn(defaultDispatcher)
            .cachedIn(viewModelScope)

    /**
     * Null means no pending side effect. A StateFlow skips a value equal to its current one, so
     * the same effect must be cleared before it can be delivered again.
     */
    private val mutableSideEffect = MutableStateFlow<PendingWithdrawHomeScreenSideEffect?>(null)
    override val sideEffect: StateFlow<PendingWithdrawHomeScreenSideEffect?> =
        mutableSideEffect.asStateFlow()

    /**
     * Starts the balance fetch, the load-state observer and the help-dialog check, in that order,
     * as soon as the ViewModel is built.
     */
    init {
        getPendingWithdrawBalance()
        setPendingWithdrawItemListLoadingState()
        getPendingWithdrawHelpDialogShown()
    }

    override fun onIntent(intent: PendingWithdrawHomeScreenIntent) {
        when (intent) {
            is PendingWithdrawHomeScreenIntent.OnChangeCustomRewardState -> {
                updateCustomRewardState(intent.state)
            }
            is PendingWithdrawHomeScreenIntent.OnSubmitChangedCustomRewardState -> {
                submitChangedCustomRewardState(intent.id, intent.state)
            }
            is PendingWithdrawHomeScreenIntent.OnResume -> {
                onResume()
            }
            is PendingWithdrawHomeScreenIntent.PendingWithdrawHelpDialogShown -> {
                setPendingWithdrawHelpDialogShown()
            }
        }
    }

    /**
     * The screen must call this after acting on a side effect, or the effect is replayed to the
     * next collector.
     */
    override fun setSideEffectHandled() {
        mutableSideEffect.value = null
    }

    /**
     * refresh reloads the pager and the balance.
     */
    fun onResume() {
        refresh()
        getPendingWithdrawBalance()
    }

    private fun getPendingWithdrawBalance() {
        // Runs on Dispatchers.IO. The raw balance goes into uiDataFlow, and a "US$ "-prefixed
        // formatted string goes into uiState.
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            val pendingWithdrawBalance = paymentRepo.getPendingWithdrawBalance()
            uiDataFlow.update { it.copy(pendingBalance = pendingWithdrawBalance) }
            updateBalance("US$ ${pendingWithdrawBalance.formatNumberAuto()}")
        }
    }

    private fun getPendingWithdrawHelpDialogShown() {
        viewModelScope.valrezaLaunchWithStart {
            // Show the help dialog once, until it has been marked as shown
            if (pendingWithdrawRepo.isAvailable() != true) {
                // Waits 500 ms before requesting the dialog.
                delay(500)
                mutableSideEffect.value =
                    PendingWithdrawHomeScreenSideEffect.OpenPendingWithdrawHelpDialog
            }
        }
    }

    private fun updateListState(loadingState: PendingWithdrawListState) {
        mutableUiState.update { it.copy(pendingWithdrawListState = loadingState) }
    }

    private fun updateBalance(balance: String) {
        mutableUiState.update { it.copy(pendingBalance = balance) }
    }

    private fun updateLoading(isLoading: Boolean) {
        mutableUiState.update { it.copy(isStateChangeLoading = isLoading) }
    }

    private fun refresh() {
        // refresh is nullable; when the pager gives none, only the balance is reloaded.
        pendingItemsPager.refresh?.invoke()
        getPendingWithdrawBalance()
    }

    private fun setPendingWithdrawHelpDialogShown() {
        viewModelScope.valrezaLaunchWithStart {
            pendingWithdrawRepo.setShown(true)
        }
    }

    /**
     * Collected for the life of viewModelScope. Failed becomes Invalid, Idle and Loading both
     * become Loading, and Success becomes Valid.
     */
    private fun setPendingWithdrawItemListLoadingState() {
        pendingItemsPager.loadingStateFlow
            .onEach { loadingState ->
                uiDataFlow.update {
                    it.copy(pendingWithdrawItemListLoadingState = loadingState)
                }
                when (loadingState) {
                    is LoadState.Failed -> {
                        updateListState(PendingWithdrawListState.Invalid)
                    }
                    is LoadState.Idle, is LoadState.Loading -> {
                        updateListState(PendingWithdrawListState.Loading)
                    }
                    is LoadState.Success -> {
                        updateListState(PendingWithdrawListState.Valid)
                    }
                }
            }
            .valrezaLaunchIn(viewModelScope)
    }

    private fun submitChangedCustomRewardState(
        id: String,
        state: PendingWithdrawCustomRewardState
    ) {
        // The finally block clears the progress and loading flags whether the update succeeds or
        // throws.
        viewModelScope.valrezaLaunchWithStart {
            try {
                uiDataFlow.update {
                    it.copy(isStateChangeOnProgress = true)
                }
                updateLoading(true)
                // Turns the enum into the value sent to the repository: SENT gives "sent",
                // NOT_SENT gives "preparingReward".
                val param = when (state) {
                    PendingWithdrawCustomRewardState.SENT -> "sent"
                    PendingWithdrawCustomRewardState.NOT_SENT -> "preparingReward"
                }
                pendingWithdrawRepo.updateRouletteState(id, param)
                // Reached only when the update does not throw, so on failure the dialog stays open
                // and only the error message is shown.
                mutableSideEffect.value = PendingWithdrawHomeScreenSideEffect.DismissDialog
                uiMessageEventState.sendUiMessageEvent(
                    DefaultUiStateMessageEvent.Success(
                        app.getString(R.string.pending_withdraw_custom_reward_state_dialog_result_succeeded)
                    )
                )
                // Reloads the list and balance so they show the changed state.
                refresh()
            } catch (e: Exception) {
                // Only a ValrezaApiErrorException provides a description; for any other exception
                // the error event carries a null message.
                val message = (e as? ValrezaApiErrorException)?.apiError?.desc
                uiMessageEventState.sendUiMessageEvent(DefaultUiStateMessageEvent.Error(message))
            } finally {
                uiDataFlow.update {
                    it.copy(isStateChangeOnProgress = false)
                }
                updateLoading(false)
            }
        }
    }

    private fun updateCustomRewardState(state: PendingWithdrawCustomRewardState) {
        // Changes only the dialog's local selection; nothing reaches the repository until
        // OnSubmitChangedCustomRewardState is handled.
        mutableStateChangeDialogState.value = state
    }
}
