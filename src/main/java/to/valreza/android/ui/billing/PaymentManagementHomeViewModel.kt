/*
 * Backs the payment management home screen: it holds the screen state, turns paged payment history
 * into card models, and converts user actions into one-shot navigation or dialog requests. Card
 * callbacks, list load reports from the UI and button presses all enter through onIntent, which
 * either updates state or writes a side effect. Screen flags live in uiStateFlow, while the list's
 * load state and item count live in a private uiDataFlow from which the loading and error flags
 * are derived. Side effects stay in StateFlows until the UI calls setSideEffectHandled or
 * setUiSideEffectHandled, so each must be cleared after it is acted on. The heart count comes from
 * the shared repository's wallet LiveData and is mirrored into the UI state.
 */
package to.valreza.android.ui.billing

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.map
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import to.valreza.android.model.AuthUser
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.model.PaymentHistoryItem
import to.valreza.android.model.Wallet
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.PaymentHistoryRepository
import to.valreza.android.ui.mapper.payment.PaymentManagementUiMapper
import to.valreza.android.ui.model.event.DefaultUiMessageEventState
import to.valreza.android.ui.model.payment.PaymentManagementHistoryItemCardUi
import to.valreza.android.ui.model.payment.PaymentManagementHomeSideEffect
import to.valreza.android.ui.model.payment.PaymentManagementHomeState
import to.valreza.android.ui.model.payment.PaymentManagementHomeUiData
import to.valreza.android.ui.model.payment.PaymentManagementHomeUiIntent
import to.valreza.android.ui.model.payment.PaymentManagementHomeUiSideEffect
import to.valreza.android.ui.model.payment.PaymentManagementHomeUiState
import to.valreza.android.ui.model.pending.purchaseConfirm.PendingPurchaseConfirmTarget
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchIn
import to.valreza.android.utils.valrezaLaunchWithStart
import to.valreza.android.utils.paging.PagingDataLoadingState as LoadState
import to.valreza.android.utils.paging.PagingList
import ui.messages.DefaultUiMessageEventStateProvider
import to.valreza.android.utils.formatInt

@HiltViewModel
class PaymentManagementHomeViewModel @Inject constructor(
    app: Application,
    paymentHistoryRepo: PaymentHistoryRepository,
    paymentManagementUiMapper: PaymentManagementUiMapper,
    createDefaultUiMessageEventState: DefaultUiMessageEventStateProvider
) : AndroidViewModel(app), PaymentManagementHomeState {

    companion object {
        const val TAG = "PaymentHomeVM"
    }

    /*
        유틸/헬퍼
    */
    fun isEmptyList(listLoadingState: LoadState?, itemCount: Int?): Boolean {
        // True only when a load has finished and the count is exactly 0; a null count or any
        // other state gives false.
        return listLoadingState is LoadState.Success && itemCount == 0
    }

    private val application = app

    /**
     * Wallet, auth user, payment method and wallet sync all go through this shared instance rather
     * than an injected one.
     */
    private val repository = ValrezaRepository.getInstance()

    // 디폴트 에러 표시 위한 공통부분
    val uiMessageEventState: DefaultUiMessageEventState =
        createDefaultUiMessageEventState.createUiState()

    /**
     * The pager receives viewModelScope, so its paging work is tied to this ViewModel's lifetime.
     */
    private val paymentHistoryPager: PagingList<PaymentHistoryItem> =
        paymentHistoryRepo.getPaymentHistoryPager(viewModelScope)

    override val paymentHistoryPagingListFlow: Flow<PagingData<PaymentManagementHistoryItemCardUi>> =
        paymentHistoryPager.pagingDataFlow
            .map {
                // Each history item becomes a card whose callbacks capture that item's id and feed
                // it back through onIntent, so every card action is handled by the same when
                // branch as any other intent.
                it.map { paymentHistoryItem ->
                    paymentManagementUiMapper.mapFrom(
                        item = paymentHistoryItem,
                        confirmPurchaseButtonAction = {
                            onIntent(
                                PaymentManagementHomeUiIntent.GoToConfirm(
                                    paymentHistoryItem.id
                                )
                            )
                        },
                        extendPurchaseButtonAction = {
                            onIntent(
                                PaymentManagementHomeUiIntent.GoToExtendPeriod(
                                    paymentHistoryItem.id
                                )
                            )
                        },
                        stopPurchaseButtonAction = {
                            onIntent(PaymentManagementHomeUiIntent.GoToStopConfirm(paymentHistoryItem.id))
                        },
                        moreButtonAction = { buttonList ->
                            onIntent(
                                PaymentManagementHomeUiIntent.OnMoreButtonClicked(
                                    buttonList
                                )
                            )
                        }, onItemClickAction = {
                            onIntent(
                                PaymentManagementHomeUiIntent.GoToItemDetail(
                                    paymentHistoryItem.id
                                )
                            )
                        })
                }
            }

    /**
     * 상태 데이터
     * */
    private val uiDataFlow: MutableStateFlow<PaymentManagementHomeUiData> = MutableStateFlow(
        PaymentManagementHomeUiData()
    )


    /**
     * Every update below uses copy on the current value, so setters that touch different fields do
     * not overwrite each other.
     */
    private val uiStateFlow: MutableStateFlow<PaymentManagementHomeUiState> = MutableStateFlow(
        PaymentManagementHomeUiState()
    )

    override val uiState: StateFlow<PaymentManagementHomeUiState> = uiStateFlow.asStateFlow()


    /**
     * Holds a request that stays set until setUiSideEffectHandled clears it; because a StateFlow
     * skips a value equal to the current one, the same request repeated without clearing is not
     * emitted again.
     */
    private val uiSideEffectFlow: MutableStateFlow<PaymentManagementHomeUiSideEffect?> =
        MutableStateFlow(null)

    override val uiSideEffect: StateFlow<PaymentManagementHomeUiSideEffect?> =
        uiSideEffectFlow.asStateFlow()


    /**
     * Follows the same rule as uiSideEffectFlow: the UI must call setSideEffectHandled after each
     * navigation or dialog, or an equal follow-up value such as OpenChargeDialog will not re-emit.
     */
    private val sideEffectFlow: MutableStateFlow<PaymentManagementHomeSideEffect?> =
        MutableStateFlow(null)

    override val sideEffect: StateFlow<PaymentManagementHomeSideEffect?> =
        sideEffectFlow.asStateFlow()

    /**
     * The charge and delete-card dialog requests, handed to the fragment and marked handled as
     * they pass; other side effects are left to the fragment's observer block.
     */
    val funcFlow: Flow<PaymentManagementHomeFunc> = sideEffect.mapNotNull {
        when (it) {
            is PaymentManagementHomeSideEffect.OpenChargeDialog -> PaymentManagementHomeFunc(FUNC_TYPE_CHARGE_DIALOG)
            is PaymentManagementHomeSideEffect.OpenDeleteCardDialog -> PaymentManagementHomeFunc(FUNC_TYPE_DELETE_CARD_CONFIRM_DIALOG)
            else -> null
        }
    }.onEach { setSideEffectHandled() }


    /*
        라이브 데이터
     */
    private val tabLiveData: MutableLiveData<PaymentManagementHomeTab> =
        MutableLiveData(PaymentManagementHomeTab.METHOD)

    /**
     * Starts on the METHOD tab until selectTab changes it.
     */
    val tab: LiveData<PaymentManagementHomeTab> = tabLiveData

    val authUser: LiveData<AuthUser> = repository.authUserLive

    /**
     * The mapping runs only while the LiveData has an active observer.
     */
    val isUserCountryKr: LiveData<Boolean> = authUser.map {
        it.isCountryKr()
    }

    private val wallet: LiveData<Wallet> = repository.walletLive

    /**
     * Hearts are formatted here so the UI state carries display text rather than a raw number.
     */
    private val walletHeartsText: LiveData<String> = wallet.map {
        it.hearts.formatInt()
    }

    var isSheetVisible: Boolean = false

    fun isAppending(listLoadingState: LoadState?): Boolean {
        // Returns true only while a load is in progress; every other state gives false.
        return listLoadingState is LoadState.Loading
    }

    fun shouldShowEmptyState(uiData: PaymentManagementHomeUiData): Boolean {
        // Delegates to isEmptyList with the stored state and count.
        return isEmptyList(uiData.listLoadingState, uiData.itemCount)
    }


    fun setErrorVisible(isErrorVisible: Boolean) {
        uiStateFlow.update {
            it.copy(
                isErrorVisible = isErrorVisible
            )
        }
    }

    fun setLoadingVisible(isLoadingVisible: Boolean) {
        uiStateFlow.update {
            it.copy(
                isLoadingVisible = isLoadingVisible
            )
        }
    }

    /**
     * This block must stay below uiStateFlow and walletHeartsText, because Kotlin runs
     * initializers in textual order and both calls would otherwise touch uninitialized properties.
     */
    init {
        getPaymentMethod()
        initObserveHeartCount()
    }


    // 결제 메서드 정보 조회
    fun getPaymentMethod() {
        viewModelScope.valrezaLaunch(context = Dispatchers.IO) {
            // The fetched payment method is written into the UI state once; it is only fetched
            // again if getPaymentMethod is called again.
            repository.paymentRepository.getPaymentMethod().also { paymentMethod ->
                uiStateFlow.update {
                    it.copy(
                        paymentMethod = paymentMethod
                    )
                }

            }
        }
    }


    // 하트 개수 정보 관찰
    fun initObserveHeartCount() {
        // The LiveData is observed as a flow in viewModelScope, so every wallet change rewrites
        // heartText until the ViewModel is cleared.
        walletHeartsText.asFlow().onEach { heartText ->
            uiStateFlow.update {
                it.copy(walletHeartCount = heartText)
            }
        }.valrezaLaunchIn(viewModelScope)
    }


    override fun onIntent(intent: PaymentManagementHomeUiIntent) {
        // Every intent is logged before it is dispatched.
        Log.debug(TAG, "onIntent: ${intent}")
        when (intent) {
            is PaymentManagementHomeUiIntent.OnListLoadingStateUpdate -> {
                // The UI reports each load state and count here, because the paging list's state
                // is only known on the collecting side.
                updateListLoadingState(
                    newListLoadingState = intent.state,
                    newItemCount = intent.count
                )
            }

            is PaymentManagementHomeUiIntent.OpenChargeDialog -> {
                sideEffectFlow.value = PaymentManagementHomeSideEffect.OpenChargeDialog
            }

            is PaymentManagementHomeUiIntent.GoToPaymentMethodUpdate -> {
                sideEffectFlow.value = PaymentManagementHomeSideEffect.GoToPaymentMethodUpdate
            }

            is PaymentManagementHomeUiIntent.OpenDeleteCardDialog -> {
                sideEffectFlow.value = PaymentManagementHomeSideEffect.OpenDeleteCardDialog
            }

            is PaymentManagementHomeUiIntent.ShowErrorMessage -> {
                // Errors go through the shared message state rather than the side-effect flows, so
                // they need no handled call.
                uiMessageEventState.sendUiMessageEvent(
                    DefaultUiStateMessageEvent.Error(
                        message = intent.message
                    )
                )
            }

            is PaymentManagementHomeUiIntent.RefreshPaymentHistoryList -> {
                // If the pager exposes no refresh function, this does nothing.
                paymentHistoryPager.refresh?.invoke()
            }

            is PaymentManagementHomeUiIntent.OnMoreButtonClicked -> {
                uiSideEffectFlow.value =
                    PaymentManagementHomeUiSideEffect.OnMoreButtonClicked(intent.buttonList)
            }

            is PaymentManagementHomeUiIntent.GoToItemDetail -> {
                sideEffectFlow.value =
                    PaymentManagementHomeSideEffect.GoToItemDetail(intent.paymentHistoryId)
            }

            is PaymentManagementHomeUiIntent.GoToConfirm -> {
                sideEffectFlow.value = PaymentManagementHomeSideEffect.GoToConfirm(
                    PendingPurchaseConfirmTarget.Confirm(intent.paymentHistoryId)
                )
            }

            is PaymentManagementHomeUiIntent.GoToExtendPeriod -> {
                sideEffectFlow.value = PaymentManagementHomeSideEffect.GoToExtendPeriod(
                    PendingPurchaseConfirmTarget.ExtendPeriod(intent.paymentHistoryId)
                )
            }

            is PaymentManagementHomeUiIntent.GoToStopConfirm -> {
                sideEffectFlow.value = PaymentManagementHomeSideEffect.GoToStopConfirm(
                    PendingPurchaseConfirmTarget.StopConfirm(intent.paymentHistoryId)
                )
            }
        }
    }


    /**
     * updateAndGet returns the new snapshot, so both flags come from the same state and count. For
     * example, Success with count 0 gives loading hidden and error shown, while Loading with
     * count 0 gives loading visible and error hidden.
     */
    fun updateListLoadingState(newListLoadingState: LoadState, newItemCount: Int) {
        uiDataFlow.updateAndGet {
            it.copy(
                listLoadingState = newListLoadingState,
                itemCount = newItemCount
            )
        }.let { uiData ->
            setLoadingVisible(isAppending(uiData.listLoadingState))
            setErrorVisible(shouldShowEmptyState(uiData))
        }
    }


    fun refreshPaymentHistory() {
        // Same path as the RefreshPaymentHistoryList intent, for callers outside onIntent.
        paymentHistoryPager.refresh?.invoke()
    }

    fun selectTab(tab: PaymentManagementHomeTab) {
        tabLiveData.value = tab
    }

    override fun setSideEffectHandled() {
        // Resetting to null lets an equal side effect be emitted again later.
        sideEffectFlow.value = null
    }

    override fun setUiSideEffectHandled() {
        // Clears the more-button request so the same button list can be shown again.
        uiSideEffectFlow.value = null
    }

    /**
     * The sync runs in viewModelScope; the updated wallet reaches heartText through the wallet
     * LiveData observed in initObserveHeartCount.
     */
    fun syncWallet() = viewModelScope.valrezaLaunchWithStart {
        repository.syncWallet()
    }
}
