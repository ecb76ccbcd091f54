/*
 * Drives a screen that edits the shipping carrier and tracking number of a pending withdrawal
 * item. On creation it loads the carrier list and the item named by the saved "target", works out
 * which kind of reward the item is, and seeds the Compose input states with any saved values. Two
 * snapshotFlow observers copy those input states into the private `uiData` flow. Each change of a
 * progress flag in `uiData` is turned by `computeButtonState` into the button state published on
 * `uiState`. Submitting maps the chosen carrier name to its code and calls one of two repository
 * updates, depending on the reward type.
 */
package to.valreza.android.ui.pending.withdraw.edit

import android.app.Application
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.repo.pending.PendingWithdrawEditRepository
import ui.messages.DefaultUiMessageEventStateProvider
import to.valreza.android.ui.model.event.DefaultUiMessageEventState
import to.valreza.android.ui.model.pending.withdraw.edit.PendingWithdrawEditScreenButtonState
import to.valreza.android.ui.model.pending.withdraw.edit.PendingWithdrawEditScreenIntent
import to.valreza.android.ui.model.pending.withdraw.edit.PendingWithdrawEditScreenResult
import to.valreza.android.ui.model.pending.withdraw.edit.PendingWithdrawEditScreenRewardType
import to.valreza.android.ui.model.pending.withdraw.edit.PendingWithdrawEditScreenSideEffect
import to.valreza.android.ui.model.pending.withdraw.edit.PendingWithdrawEditScreenTarget
import to.valreza.android.ui.model.pending.withdraw.edit.PendingWithdrawEditScreenUiCarrierItem
import to.valreza.android.ui.model.pending.withdraw.edit.PendingWithdrawEditScreenUiData
import to.valreza.android.ui.model.pending.withdraw.edit.PendingWithdrawEditScreenUiState
import to.valreza.android.ui.model.pending.withdraw.edit.PendingWithdrawEditState
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchIn
import to.valreza.android.utils.logThrowable

/**
 * Serves the screen through `PendingWithdrawEditState`: `uiState` and `sideEffect` as StateFlows,
 * the two inputs as Compose `State`s, and user actions through `onIntent`.
 */
@HiltViewModel
class PendingWithdrawEditViewModel @Inject constructor(
    private val app: Application,
    savedStateHandle: SavedStateHandle,
    private val pendingWithdrawEditRepo: PendingWithdrawEditRepository,
    createDefaultUiMessageEventStateDelegate: DefaultUiMessageEventStateProvider,
) : AndroidViewModel(app),
    PendingWithdrawEditState {
    companion object {
        const val TAG = "PendingWithdrawEditVM"
    }

    /**
     * Null when the saved state has no "target" entry; loading then skips `getEditItem` and ends
     * in `NotFound`.
     */
    val target: PendingWithdrawEditScreenTarget? = savedStateHandle.get<PendingWithdrawEditScreenTarget>("target")

    val uiMessageEventState: DefaultUiMessageEventState = createDefaultUiMessageEventStateDelegate.createUiState()

    /**
     * Holds the loaded result and the in-progress flags. `uiStateFlow` receives only what is
     * derived from it: the button state, the carrier items and the selected carrier.
     */
    private val uiData = MutableStateFlow(PendingWithdrawEditScreenUiData())

    /**
     * Submitting takes priority and shows Loading even while other conditions fail. Enabled needs
     * all four checks. For example, a Valid result with three carriers, a PaidStoreProduct reward
     * and no load running gives Enabled. The same result with a null `rewardType` gives Disabled.
     */
    private fun PendingWithdrawEditScreenUiData.computeButtonState(): PendingWithdrawEditScreenButtonState {
        // Copies the property into a local so the `is` check below can smart-cast it to Valid.
        val result = result
        return if (isSubmitOnProgress) {
            PendingWithdrawEditScreenButtonState.Loading
        } else if (result is PendingWithdrawEditScreenResult.Valid &&
            result.carrierList.isNotEmpty() &&
            rewardType != null &&
            !isLoadingOnProgress
        ) {
            PendingWithdrawEditScreenButtonState.Enabled
        } else {
            PendingWithdrawEditScreenButtonState.Disabled
        }
    }

    /**
     * Keeps only name and code per carrier. Any result other than Valid yields an empty list, so
     * nothing can be chosen.
     */
    private fun PendingWithdrawEditScreenUiData.toCarrierItems(): List<PendingWithdrawEditScreenUiCarrierItem> {
        val result = result
        return if (result is PendingWithdrawEditScreenResult.Valid) {
            result.carrierList.map { carrier ->
                PendingWithdrawEditScreenUiCarrierItem(
                    companyName = carrier.companyName,
                    companyCode = carrier.companyCode,
                )
            }
        } else {
            emptyList()
        }
    }

    private val uiStateFlow = MutableStateFlow(PendingWithdrawEditScreenUiState())

    override val uiState: StateFlow<PendingWithdrawEditScreenUiState> = uiStateFlow.asStateFlow()

    /**
     * Compose state receives each edit directly, and `initTrackingNumberInputObserver` mirrors the
     * text into `uiData`.
     */
    private val trackingNumberInputState = mutableStateOf(TextFieldValue(""))
    override val trackingNumberInput: State<TextFieldValue> = trackingNumberInputState

    private val selectedCarrierState = mutableStateOf("")
    override val selectedCarrier: State<String> = selectedCarrierState

    /**
     * Input intents only write the Compose states; the snapshotFlow observers carry the values
     * onward.
     */
    override fun onIntent(intent: PendingWithdrawEditScreenIntent) {
        when (intent) {
            is PendingWithdrawEditScreenIntent.OnSubmitShippingInvoice -> {
                submitShippingInvoice()
            }

            is PendingWithdrawEditScreenIntent.OnTrackingNumberInputChanged -> {
                updateTrackingNumberInput(intent.value)
            }

            is PendingWithdrawEditScreenIntent.OnCarrierSelected -> {
                updateSelectedCarrier(intent.name)
            }
        }
    }

    /**
     * Loading runs in a launched coroutine. The observers start right after and first emit the
     * initial empty values. They pick up the saved values once loading writes them.
     */
    init {
        loadInitialData()
        initCarrierNameObserver()
        initTrackingNumberInputObserver()
    }

    private fun loadInitialData() {
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                // `updateAndGet` returns the state with the flag set, so the computed button state
                // reflects the load in progress.
                val loadingData = uiData.updateAndGet { value -> value.copy(isLoadingOnProgress = true) }

                setButtonState(loadingData.computeButtonState())

                val carrierList = pendingWithdrawEditRepo.getShippingCarriers()

                // Without a target or a paymentHistoryId, the repository lookup is skipped and
                // `editItem` stays null.
                val editItem = target?.paymentHistoryId?.let { paymentHistoryId ->
                    pendingWithdrawEditRepo.getEditItem(paymentHistoryId)
                }

                // Both the carrier list and the item must be present; if either is null the screen
                // gets `NotFound`.
                val result = if (carrierList != null && editItem != null) {
                    PendingWithdrawEditScreenResult.Valid(
                        paymentHistoryId = editItem.id,
                        carrierList = carrierList,
                        rouletteWinHistoryId = editItem.rouletteWinHistoryId,
                        paidStoreProductId = editItem.storeProductId,
                        savedShipmentCarrier = editItem.shipmentCarrier,
                        savedShipmentTrackingNumber = editItem.shipmentTrackingNumber,
                    )
                } else {
                    PendingWithdrawEditScreenResult.NotFound
                }

                // A store product id wins over a roulette id: ids 7 and 3 give
                // PaidStoreProduct(7). With both ids null, `rewardType` is null and the button
                // stays Disabled.
                val rewardType = (result as? PendingWithdrawEditScreenResult.Valid)?.let {
                    it.paidStoreProductId?.let { paidStoreProductId ->
                        PendingWithdrawEditScreenRewardType.PaidStoreProduct(paidStoreProductId)
                    } ?: it.rouletteWinHistoryId?.let { rouletteWinHistoryId ->
                        PendingWithdrawEditScreenRewardType.RouletteWinReward(rouletteWinHistoryId)
                    }
                }

                val newDataValue = uiData.updateAndGet { value ->
                    value.copy(
                        rewardType = rewardType,
                        result = result,
                        trackingNumber = editItem?.shipmentTrackingNumber,
                        selectedCarrier = editItem?.shipmentCarrier,
                    )
                }

                setCarrierItems(newDataValue.toCarrierItems())

                // Inputs are overwritten only when a saved value exists, so an empty saved field
                // leaves the user's current text alone.
                newDataValue.trackingNumber?.let {
                    trackingNumberInputState.value = TextFieldValue(it)
                }

                newDataValue.selectedCarrier?.let {
                    selectedCarrierState.value = it
                }
            } catch (e: Exception) {
                e.logThrowable(tag = TAG)

                // Only API errors carry a description; other exceptions send an Error event with a
                // null message.
                val apiError = if (e is ValrezaApiErrorException) {
                    e.apiError
                } else {
                    null
                }

                val message = apiError?.desc

                uiMessageEventState.sendUiMessageEvent(
                    DefaultUiStateMessageEvent.Error(message),
                )
            } finally {
                // Runs on success and failure alike, so the button never stays tied to the
                // finished load.
                val finishedData = uiData.updateAndGet { value -> value.copy(isLoadingOnProgress = false) }

                setButtonState(finishedData.computeButtonState())
            }
        }
    }

    private fun initCarrierNameObserver() {
        // `snapshotFlow` re-reads `selectedCarrier` whenever the Compose state changes and emits
        // on each change. Each name goes into `uiData` and then into `uiState.selectedCarrier`.
        snapshotFlow { selectedCarrier.value }
            .onEach { carrierName ->
                val newDataValue = uiData.updateAndGet { value -> value.copy(selectedCarrier = carrierName) }

                setSelectedCarrier(newDataValue.selectedCarrier)
            }
            .flowOn(Dispatchers.Main)
            .valrezaLaunchIn(viewModelScope)
    }

    private fun initTrackingNumberInputObserver() {
        // Only `uiData` is updated here. The screen reads the text itself from
        // `trackingNumberInput`.
        snapshotFlow { trackingNumberInput.value }
            .onEach { trackingNumberInput ->
                uiData.update { value -> value.copy(trackingNumber = trackingNumberInput.text) }
            }
            .flowOn(Dispatchers.Main)
            .valrezaLaunchIn(viewModelScope)
    }

    /**
     * Null means no pending side effect; OnCompleted stays until `setSideEffectHandled` clears it.
     */
    private val sideEffectFlow = MutableStateFlow<PendingWithdrawEditScreenSideEffect?>(null)

    override val sideEffect: StateFlow<PendingWithdrawEditScreenSideEffect?> = sideEffectFlow.asStateFlow()

    private val uiMessageEventFlow = MutableStateFlow<DefaultUiStateMessageEvent?>(null)

    override val uiMessageEvent: StateFlow<DefaultUiStateMessageEvent?> = uiMessageEventFlow.asStateFlow()

    /**
     * Clears the held value so a collector does not act on OnCompleted again.
     */
    override fun setSideEffectHandled() {
        sideEffectFlow.value = null
    }

    override fun setUiMessageEventHandled() {
        uiMessageEventFlow.value = null
    }

    private fun setButtonState(value: PendingWithdrawEditScreenButtonState) {
        uiStateFlow.update { state ->
            state.copy(buttonState = value)
        }
    }

    private fun setSelectedCarrier(value: String?) {
        uiStateFlow.update { state ->
            state.copy(selectedCarrier = value)
        }
    }

    private fun setCarrierItems(value: List<PendingWithdrawEditScreenUiCarrierItem>) {
        uiStateFlow.update { state ->
            state.copy(carrierList = value)
        }
    }

    private fun updateTrackingNumberInput(value: TextFieldValue) {
        trackingNumberInputState.value = value
    }

    /**
     * The name set here must match a `companyName` in `uiState.carrierList`, or submitting fails
     * when it looks up the code.
     */
    private fun updateSelectedCarrier(value: String) {
        selectedCarrierState.value = value
    }

    private fun submitShippingInvoice() {
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                // Switches the button to Loading for the whole request, whatever else `uiData`
                // holds.
                val submittingData = uiData.updateAndGet { value -> value.copy(isSubmitOnProgress = true) }

                setButtonState(submittingData.computeButtonState())

                // Looks up the code by display name in the published carrier list. With no match,
                // for example the initial empty selection, `checkNotNull` throws
                // IllegalStateException. The catch below turns that into an Error message with no
                // description.
                val carrier =
                    checkNotNull(uiState.value.carrierList.find { carrier -> carrier.companyName == selectedCarrier.value }?.companyCode) {
                        "invalid carrier code"
                    }

                // Sent exactly as typed, with no trimming or format check.
                val invoiceNumber = trackingNumberInput.value.text

                // `rewardType` comes from the loaded item. If it is null, `error` throws and the
                // request ends in the catch below.
                when (val rewardType = uiData.value.rewardType) {
                    is PendingWithdrawEditScreenRewardType.RouletteWinReward -> {
                        pendingWithdrawEditRepo.updateShipping(
                            rouletteWinHistoryId = rewardType.entityId,
                            carrier = carrier,
                            tracking = invoiceNumber,
                        )
                    }

                    is PendingWithdrawEditScreenRewardType.PaidStoreProduct -> {
                        // Paid store products are shipped by setting their delivery status
                        pendingWithdrawEditRepo.updateDeliveryStatus(
                            storeProductId = rewardType.entityId,
                            deliveryStatus = "inDelivering",
                            carrier = carrier,
                            tracking = invoiceNumber,
                        )
                    }

                    else -> error("invalid rewardType: $rewardType")
                }

                // Set only after the repository call returns without throwing, so a failed update
                // never signals completion.
                sideEffectFlow.value = PendingWithdrawEditScreenSideEffect.OnCompleted

                uiMessageEventState.sendUiMessageEvent(
                    DefaultUiStateMessageEvent.Success(
                        app.getString(
                            R.string.pending_item_edit_result_succeeded,
                        ),
                    ),
                )
            } catch (e: Exception) {
                e.logThrowable(tag = TAG)

                val apiError = if (e is ValrezaApiErrorException) {
                    e.apiError
                } else {
                    null
                }

                val message = apiError?.desc

                uiMessageEventState.sendUiMessageEvent(
                    DefaultUiStateMessageEvent.Error(message),
                )
            } finally {
                // Clears the submit flag even after a failure, so the button leaves Loading and is
                // recomputed from the loaded data.
                val finishedData = uiData.updateAndGet { value -> value.copy(isSubmitOnProgress = false) }

                setButtonState(finishedData.computeButtonState())
            }
        }
    }
}
