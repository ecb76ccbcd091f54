/*
 * Backs a screen that lists pending purchase confirmations, turning repository paging data into UI
 * items whose click callbacks feed back into onIntent. onIntent is the single entry point: it
 * records list loading state in a private data flow, refreshes the source on resume, and turns
 * clicks into one pending side effect. The view collects uiState, items and sideEffect, and must
 * call setSideEffectHandled after acting on each side effect.
 */
package to.valreza.android.ui.pending.purchaseConfirm.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import dagger.hilt.android.lifecycle.HiltViewModel
import app.di.factory.DefaultDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import logging.AppLogger
import to.valreza.android.data.model.payment.rewardReceivedConfirm.PaymentHistoryItemPendingPurchaseConfirmAction
import to.valreza.android.model.PendingPurchaseConfirmListItem
import to.valreza.android.repo.payment.PaymentHistoryPendingPurchaseConfirmRepository
import to.valreza.android.ui.mapper.pending.purchase.list.PendingPurchaseConfirmListUiMapper
import to.valreza.android.ui.model.pending.purchaseConfirm.PendingPurchaseConfirmTarget
import to.valreza.android.ui.model.pending.purchaseConfirm.RewardReceivedConfirmOptionDialogData
import to.valreza.android.ui.model.pending.purchaseConfirm.home.PendingPurchaseConfirmHomeState
import to.valreza.android.ui.model.pending.purchaseConfirm.home.PendingPurchaseConfirmListItemUi
import to.valreza.android.ui.model.pending.purchaseConfirm.home.PendingRewardReceivedConfirmHomeSideEffect
import to.valreza.android.ui.model.pending.purchaseConfirm.home.PendingRewardReceivedConfirmHomeUiData
import to.valreza.android.ui.model.pending.purchaseConfirm.home.PendingRewardReceivedConfirmHomeUiIntent
import to.valreza.android.ui.model.pending.purchaseConfirm.home.PendingRewardReceivedConfirmHomeUiState
import to.valreza.android.utils.paging.PagingDataLoadingState as LoadState
import to.valreza.android.utils.paging.PagingList

/**
 * Acts as the state holder for the screen; the view sees it only through uiState, items,
 * sideEffect and onIntent.
 */
@HiltViewModel
class PendingPurchaseConfirmItemListScreenViewModel @Inject constructor(
    app: Application,
    private val savedStateHandle: SavedStateHandle,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    private val pendingRewardReceivedConfirmRepo: PaymentHistoryPendingPurchaseConfirmRepository,
    private val uiItemMapper: PendingPurchaseConfirmListUiMapper,
) : AndroidViewModel(app), PendingPurchaseConfirmHomeState {

    /**
     * Holds the last reported list loading state and item count; it is never exposed, only read
     * back to derive visibility.
     */
    private val uiDataFlow = MutableStateFlow(PendingRewardReceivedConfirmHomeUiData())
    private val uiStateFlow = MutableStateFlow(PendingRewardReceivedConfirmHomeUiState())
    override val uiState = uiStateFlow.asStateFlow()

    /**
     * Taken once at construction, so items and invokePendingAction both work on the same source.
     */
    private val itemsSource: PagingList<PendingPurchaseConfirmListItem> =
        pendingRewardReceivedConfirmRepo.getItems()

    /**
     * Each UI item gets callbacks that capture its paymentHistoryId and route back through
     * onIntent. Mapping runs on the default dispatcher, and cachedIn keeps loaded pages in
     * viewModelScope so a new collector, for example after a configuration change, reuses them
     * instead of reloading.
     */
    override val items: Flow<PagingData<PendingPurchaseConfirmListItemUi>> =
        itemsSource.pagingDataFlow.map { pageData ->
            pageData.map { item ->
                uiItemMapper.mapFrom(
                    item,
                    confirmPurchaseButtonAction = {
                        onIntent(PendingRewardReceivedConfirmHomeUiIntent.OnClickOptionDialogMenuConfirm(item.paymentHistoryId))
                    },
                    extendPurchaseButtonAction = {
                        onIntent(PendingRewardReceivedConfirmHomeUiIntent.OnClickOptionDialogMenuExtendPeriod(item.paymentHistoryId))
                    },
                    stopPurchaseButtonAction = {
                        onIntent(PendingRewardReceivedConfirmHomeUiIntent.OnClickOptionDialogMenuStopConfirm(item.paymentHistoryId))
                    },
                    moreButtonAction = { buttonListType ->
                        onIntent(PendingRewardReceivedConfirmHomeUiIntent.OnClickItemOptionButton(buttonList = buttonListType))
                    },
                    itemClickAction = {
                        onIntent(PendingRewardReceivedConfirmHomeUiIntent.OnClickItem(item.paymentHistoryId))
                    }
                )
            }
        }.flowOn(defaultDispatcher).cachedIn(viewModelScope)

    /**
     * True only for a successful load that is empty; any other LoadState, or a non-empty Success,
     * gives false.
     */
    fun isLoading(loadingState: LoadState?) =
        loadingState is LoadState.Success && loadingState.isEmpty

    fun updateVisibility(isVisible: Boolean) {
        uiStateFlow.update { it.copy(isEmptyLayoutVisible = isVisible) }
    }

    /**
     * Holds at most one pending effect; a new effect set before the view clears the old one
     * replaces it. Because a StateFlow does not re-emit a value equal to the current one, clearing
     * to null is what lets a repeated identical effect reach the view again.
     */
    private val sideEffectFlow = MutableStateFlow<PendingRewardReceivedConfirmHomeSideEffect?>(null)
    override val sideEffect = sideEffectFlow.asStateFlow()

    /**
     * Only Confirm produces a side effect, the same navigation as choosing confirm in the option
     * dialog; every other action leaves sideEffect unchanged.
     */
    fun handleConfirmAction(action: PaymentHistoryItemPendingPurchaseConfirmAction) {
        when (action) {
            is PaymentHistoryItemPendingPurchaseConfirmAction.Confirm -> {
                sideEffectFlow.value = PendingRewardReceivedConfirmHomeSideEffect.GoToConfirm(
                    target = PendingPurchaseConfirmTarget.Confirm(
                        paymentHistoryId = action.paymentHistoryId
                    )
                )
            }

            else -> {}
        }
    }

    /**
     * updateAndGet returns the updated data, so visibility is derived from the state just written.
     * Example: Success with isEmpty true and count 0 sets isVisible true; Success with items and
     * count 12, or any non-Success state, sets it false.
     */
    fun updateListLoadingState(state: LoadState, count: Int) {
        val data = uiDataFlow.updateAndGet { it.copy(listLoadingState = state, itemCount = count) }
        updateVisibility(isVisible = isLoading(data.listLoadingState))
    }

    /**
     * Refreshes the paging source when it provides a refresh callback; if refresh is null nothing
     * happens.
     */
    fun invokePendingAction() {
        itemsSource.refresh?.invoke()
    }

    override fun onIntent(intent: PendingRewardReceivedConfirmHomeUiIntent) {
        AppLogger.d("onIntent, intent: $intent")

        // Navigation intents only set sideEffect; none of them changes uiState.
        when (intent) {
            is PendingRewardReceivedConfirmHomeUiIntent.OnListLoadingStateUpdate -> updateListLoadingState(
                intent.state,
                intent.count
            )

            is PendingRewardReceivedConfirmHomeUiIntent.OnResume -> invokePendingAction()

            is PendingRewardReceivedConfirmHomeUiIntent.Loaded -> updateVisibility(isVisible = false)

            is PendingRewardReceivedConfirmHomeUiIntent.LoadedEmpty -> updateVisibility(isVisible = true)

            // Returning to the screen reloads the list, as OnResume does.
            is PendingRewardReceivedConfirmHomeUiIntent.AppBarOnResume -> invokePendingAction()

            is PendingRewardReceivedConfirmHomeUiIntent.AppBarOnCreate,
            is PendingRewardReceivedConfirmHomeUiIntent.AppBarOnPause,
            is PendingRewardReceivedConfirmHomeUiIntent.AppBarOnDestroy -> {}

            is PendingRewardReceivedConfirmHomeUiIntent.OnClickItem -> {
                sideEffectFlow.value = PendingRewardReceivedConfirmHomeSideEffect.GoToDetail(
                    target = PendingPurchaseConfirmTarget.Detail(
                        paymentHistoryId = intent.paymentHistoryId
                    )
                )
            }

            is PendingRewardReceivedConfirmHomeUiIntent.OnClickItemActionButton -> handleConfirmAction(
                intent.action
            )

            is PendingRewardReceivedConfirmHomeUiIntent.OnClickItemOptionButton -> {
                // The option dialog gets the item's button list; the dialog's menu choices come
                // back as the OnClickOptionDialogMenu intents handled below.
                sideEffectFlow.value =
                    PendingRewardReceivedConfirmHomeSideEffect.OpenRewardReceivedConfirmOptionDialog(
                        data = RewardReceivedConfirmOptionDialogData(intent.buttonList)
                    )
            }

            is PendingRewardReceivedConfirmHomeUiIntent.OnClickOptionDialogMenuConfirm -> {
                sideEffectFlow.value = PendingRewardReceivedConfirmHomeSideEffect.GoToConfirm(
                    target = PendingPurchaseConfirmTarget.Confirm(
                        paymentHistoryId = intent.paymentHistoryId
                    )
                )
            }

            is PendingRewardReceivedConfirmHomeUiIntent.OnClickOptionDialogMenuExtendPeriod -> {
                sideEffectFlow.value = PendingRewardReceivedConfirmHomeSideEffect.GoToExtendPeriod(
                    target = PendingPurchaseConfirmTarget.ExtendPeriod(
                        paymentHistoryId = intent.paymentHistoryId
                    )
                )
            }

            is PendingRewardReceivedConfirmHomeUiIntent.OnClickOptionDialogMenuStopConfirm -> {
                sideEffectFlow.value = PendingRewardReceivedConfirmHomeSideEffect.GoToStopConfirm(
                    target = PendingPurchaseConfirmTarget.StopConfirm(
                        paymentHistoryId = intent.paymentHistoryId
                    )
                )
            }
        }
    }

    /**
     * Resets the pending effect to null so the view does not act on it twice and an identical
     * later effect is emitted again.
     */
    override fun setSideEffectHandled() {
        sideEffectFlow.value = null
    }
}
