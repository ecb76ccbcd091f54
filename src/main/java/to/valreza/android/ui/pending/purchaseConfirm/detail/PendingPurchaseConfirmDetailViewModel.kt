/*
 * Drives a detail screen for one pending purchase confirmation. It reads a detail target from
 * saved navigation state and, when asked through an intent, fetches that item from the repository.
 * The raw result and a loading flag live in a private data flow. Each change to that flow is
 * turned into a screen model and a set of button flags, which are pushed into one public UI state
 * flow. Failures are logged and sent as error message events. The side-effect flow is only ever
 * reset to null here.
 */
package to.valreza.android.ui.pending.purchaseConfirm.detail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.model.PendingPurchaseConfirmDetailDeliveryStatus
import to.valreza.android.model.PendingPurchaseConfirmDetailResult
import to.valreza.android.model.PendingPurchaseConfirmDetailStatus
import to.valreza.android.repo.pending.PendingPurchaseConfirmDetailRepository
import to.valreza.android.ui.model.event.DefaultUiMessageEventState
import to.valreza.android.ui.model.pending.purchaseConfirm.PendingPurchaseConfirmTarget
import to.valreza.android.ui.model.pending.purchaseConfirm.detail.PendingPurchaseConfirmDetailButtonState
import to.valreza.android.ui.model.pending.purchaseConfirm.detail.PendingPurchaseConfirmDetailSideEffect
import to.valreza.android.ui.model.pending.purchaseConfirm.detail.PendingPurchaseConfirmDetailState
import to.valreza.android.ui.model.pending.purchaseConfirm.detail.PendingPurchaseConfirmDetailUi
import to.valreza.android.ui.model.pending.purchaseConfirm.detail.PendingPurchaseConfirmDetailUiData
import to.valreza.android.ui.model.pending.purchaseConfirm.detail.PendingPurchaseConfirmDetailUiIntent
import to.valreza.android.ui.model.pending.purchaseConfirm.detail.PendingPurchaseConfirmDetailUiState
import to.valreza.android.ui.pending.purchaseConfirm.PendingPurchaseConfirmTargetInfo
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.logThrowable
import app.purchaseconfirm.detail.PendingPurchaseConfirmDetailUiMapper
import ui.messages.DefaultUiMessageEventStateProvider

/**
 * Exposes uiState and sideEffect through PendingPurchaseConfirmDetailState, and
 * uiMessageEventState for error events. onIntent is the only way to start work.
 */
@HiltViewModel
class PendingPurchaseConfirmDetailViewModel @Inject constructor(
    app: Application,
    savedStateHandle: SavedStateHandle,
    pendingRewardReceivedConfirmDetailRepo: PendingPurchaseConfirmDetailRepository,
    itemMapper: PendingPurchaseConfirmDetailUiMapper,
    createDefaultUiMessageEventState: DefaultUiMessageEventStateProvider
) : AndroidViewModel(app), PendingPurchaseConfirmDetailState {

    companion object{
        /**
         * Passed to logThrowable when a load fails.
         */
        const val LOG_TAG = "PendingPurchaseConfirmDetailVM"
    }

    private val app = app
    private val savedStateHandle = savedStateHandle

    private val repo = pendingRewardReceivedConfirmDetailRepo
    private val itemMapper = itemMapper

    /**
     * This is null when no value is stored under the "target" key.
     */
    private val navArgs = savedStateHandle.get<PendingPurchaseConfirmTargetInfo>("target")
    /**
     * A safe cast, so a missing target or any target that is not Detail leaves this null. Loading
     * then does nothing.
     */
    private val target = navArgs?.target as? PendingPurchaseConfirmTarget.Detail

    /**
     * This is the single source for both the UI model and the button flags. Every UI update is
     * derived from a snapshot of it.
     */
    private val dataFlow =
        MutableStateFlow(value = PendingPurchaseConfirmDetailUiData())
    private val _uiState =
        MutableStateFlow(value = PendingPurchaseConfirmDetailUiState())
    override val uiState: StateFlow<PendingPurchaseConfirmDetailUiState> = _uiState.asStateFlow()
    private val _sideEffect =
        MutableStateFlow<PendingPurchaseConfirmDetailSideEffect?>(value = null)
    override val sideEffect: StateFlow<PendingPurchaseConfirmDetailSideEffect?> = _sideEffect.asStateFlow()


    /**
     * Load errors are sent through this state as Error events.
     */
    val uiMessageEventState: DefaultUiMessageEventState =
        createDefaultUiMessageEventState.createUiState()



    /**
     * Only a Valid result shows any button. For example, delivery REWARD_SHIPPED with status
     * EXTEND_PURCHASE_CONFIRM_PERIOD gives all three buttons shown, with extend progress true,
     * reship progress false and cancel progress true.
     */
    private fun computeButtonState(data:PendingPurchaseConfirmDetailUiData): PendingPurchaseConfirmDetailButtonState {
        return when(val result = data.result){
            is PendingPurchaseConfirmDetailResult.Valid -> {
                // Delivery status alone decides whether the extend, reship and cancel buttons are
                // shown. All three share this one flag.
                val shouldEnableReshipMode = when(result.deliveryStatus){
                    PendingPurchaseConfirmDetailDeliveryStatus.REWARD_SHIPPED,
                    PendingPurchaseConfirmDetailDeliveryStatus.CUSTOM_ROULETTE_SENT -> {
                        true
                    }
                    else -> {
                        false
                    }
                }

                // This feeds showReshipBtnProgress. It is false once the period is stopped or
                // extended, or the purchase is confirmed.
                val shouldEnableReroll = when(result.purchaseConfirmStatus){
                    PendingPurchaseConfirmDetailStatus.STOP_PURCHASE_CONFIRM_PERIOD,
                    PendingPurchaseConfirmDetailStatus.EXTEND_PURCHASE_CONFIRM_PERIOD,
                    PendingPurchaseConfirmDetailStatus.CONFIRMED_PURCHASE -> {
                        false
                    }
                    else -> {
                        true
                    }
                }

                // This feeds showCancelBtnProgress. Unlike the reroll flag, an extended period
                // still leaves it true.
                val shouldEnableStop = when(result.purchaseConfirmStatus){
                    PendingPurchaseConfirmDetailStatus.STOP_PURCHASE_CONFIRM_PERIOD,
                    PendingPurchaseConfirmDetailStatus.CONFIRMED_PURCHASE -> {
                        false
                    }
                    else -> {
                        true
                    }
                }

                PendingPurchaseConfirmDetailButtonState(
                    isConfirmButtonVisible = shouldEnableReshipMode,
                    isConfirmButtonEnabled = when(result.purchaseConfirmStatus){
                        PendingPurchaseConfirmDetailStatus.CONFIRMED_PURCHASE -> {
                            false
                        }
                        else -> {
                            true
                        }
                    },
                    isExtendConfirmPeriodButtonVisible = shouldEnableReshipMode,
                    isExtendConfirmPeriodButtonEnabled = shouldEnableReroll,
                    isStopConfirmPeriodButtonVisible = shouldEnableReshipMode,
                    isStopConfirmPeriodButtonEnabled = shouldEnableStop,
                )
            }
            else -> {
                // A null result, NotFound or any other non-Valid result hides every button and
                // every progress flag.
                PendingPurchaseConfirmDetailButtonState(
                    isConfirmButtonVisible = false,
                    isConfirmButtonEnabled = false,
                    isExtendConfirmPeriodButtonVisible = false,
                    isExtendConfirmPeriodButtonEnabled = false,
                    isStopConfirmPeriodButtonVisible = false,
                    isStopConfirmPeriodButtonEnabled = false,
                )
            }
        }
    }

    /**
     * Only a Valid result goes through the mapper. NotFound, null and any other result all show
     * Loading, so a missing item still looks like loading.
     */
    private fun mapResultToUi(result: PendingPurchaseConfirmDetailResult?): PendingPurchaseConfirmDetailUi {
        return when (result) {
            is PendingPurchaseConfirmDetailResult.Valid -> {
                itemMapper.toUi(result)
            }
            is PendingPurchaseConfirmDetailResult.NotFound -> {
                PendingPurchaseConfirmDetailUi.Loading
            }
            else -> {
                PendingPurchaseConfirmDetailUi.Loading
            }
        }
    }

    private fun mapDataToUi(data: PendingPurchaseConfirmDetailUiData): PendingPurchaseConfirmDetailUi {
        // Only the result is used, so the isLoading flag never changes the screen model chosen
        // here.
        return mapResultToUi(result = data.result)
    }

    /**
     * Returns without touching any state when the target or its paymentHistoryId is null.
     */
    private fun loadPaymentHistoryItem(){
        val target = target
            target ?: return
        val paymentHistoryId = target.paymentHistoryId
            paymentHistoryId ?: return

        viewModelScope.valrezaLaunch {

            try {

                // updateAndGet returns the exact state it wrote, so the UI and buttons below come
                // from the same snapshot. The previous result is kept, so a reload keeps showing
                // the old item while the flag is set.
                val newData = dataFlow.updateAndGet { data ->
                    data.copy(
                        isLoadingOnProgress = true
                    )
                }

                setUi(
                    ui = mapDataToUi(
                        data = newData
                    )
                )

                setButtonState(
                    buttonState = computeButtonState(data = newData)
                )

                // If this throws, the catch and finally blocks run, and dataFlow keeps whatever
                // result it held before.
                val newResult = repo.fetchDetail(paymentHistoryId)

                // Only the result is replaced here; isLoading stays true until the finally block.
                val dataWithResult = dataFlow.updateAndGet { data ->
                    data.copy(
                        result = newResult
                    )
                }

                setUi(
                    ui = mapDataToUi(
                        data = dataWithResult
                    )
                )

                setButtonState(
                    buttonState = computeButtonState(data = dataWithResult)
                )

            } catch (e:Exception){
                e.logThrowable(LOG_TAG)
                // Only a ValrezaApiErrorException carries an apiError. Any other exception gives a
                // null message in the event below.
                val apiError = when(e){
                    is ValrezaApiErrorException -> e.apiError
                    else -> null
                }
                uiMessageEventState.sendUiMessageEvent(
                    DefaultUiStateMessageEvent.Error(message = apiError?.desc)
                )
            } finally {
                // Loading ends whether the fetch succeeded or not; the result is kept.
                val newData = dataFlow.updateAndGet { data ->
                    data.copy(
                        isLoadingOnProgress = false
                    )
                }

                // The UI and buttons are recomputed from the post-load snapshot, so uiState
                // matches dataFlow on both success and failure.
                setUi(
                    ui = mapDataToUi(
                        data = newData
                    )
                )

                setButtonState(
                    buttonState = computeButtonState(data = newData)
                )
            }

        }
    }

    /**
     * update applies an atomic read-modify-write and copies only buttonState, so this and setUi
     * never overwrite each other's field.
     */
    private fun setButtonState(buttonState: PendingPurchaseConfirmDetailButtonState){
        _uiState.update {
            it.copy(
                buttonState = buttonState
            )
        }
    }

    /**
     * Like setButtonState, this copies only the ui field and leaves buttonState as it is.
     */
    private fun setUi(ui: PendingPurchaseConfirmDetailUi){
        _uiState.update {
            it.copy(
                item = ui
            )
        }
    }


    /**
     * Each LoadPaymentHistoryItem intent starts a new fetch. Nothing stops two loads from running
     * at the same time.
     */
    override fun onIntent(intent: PendingPurchaseConfirmDetailUiIntent) {
        when (intent) {
            is PendingPurchaseConfirmDetailUiIntent.LoadPaymentHistoryItem -> {
                loadPaymentHistoryItem()
            }
        }
    }

    /**
     * The consumer calls this after acting on a side effect. Resetting to null lets an equal
     * effect be emitted again later, since a StateFlow drops a value equal to the current one.
     */
    override fun setSideEffectHandled() {
        _sideEffect.value = null
    }


}
