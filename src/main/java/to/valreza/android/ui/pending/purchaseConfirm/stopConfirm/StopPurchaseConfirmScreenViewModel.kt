/*
 * Drives a screen where the user stops a pending purchase-confirmation period by sending a
 * message. It reads its target from saved state, loads the item on the IO dispatcher, and maps it
 * into display values in uiState. The text field lives in Compose state, and a snapshotFlow
 * observer turns each edit into an updated error description and character count. Submitting
 * validates the text, calls the repository, and then sets a side effect that the UI must clear
 * with setSideEffectHandled. The result message goes either to a toast or to the UI message event
 * state, depending on which screen opened this one.
 */
package to.valreza.android.ui.pending.purchaseConfirm.stopConfirm

import android.app.Application
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.di.factory.DefaultDispatcher
import app.di.factory.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import logging.AppLogger
import ui.messages.DefaultUiMessageEventStateProvider
import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.data.model.pending.purchaseConfirm.stopConfirm.StopPurchaseConfirmItem
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.repo.pending.StopPurchaseConfirmRepository
import to.valreza.android.ui.component.customToastChannel
import to.valreza.android.ui.model.component.CustomToast
import to.valreza.android.ui.model.event.DefaultUiMessageEventState
import to.valreza.android.ui.model.pending.purchaseConfirm.PendingPurchaseConfirmTarget
import to.valreza.android.ui.model.pending.purchaseConfirm.stopConfrim.StopPurchaseConfirmItemUi
import to.valreza.android.ui.model.pending.purchaseConfirm.stopConfrim.StopPurchaseConfirmMessage
import to.valreza.android.ui.model.pending.purchaseConfirm.stopConfrim.StopRewardReceivedConfirmSideEffect
import to.valreza.android.ui.model.pending.purchaseConfirm.stopConfrim.StopRewardReceivedConfirmState
import to.valreza.android.ui.model.pending.purchaseConfirm.stopConfrim.StopRewardReceivedConfirmUiData
import to.valreza.android.ui.model.pending.purchaseConfirm.stopConfrim.StopRewardReceivedConfirmUiIntent
import to.valreza.android.ui.model.pending.purchaseConfirm.stopConfrim.StopRewardReceivedConfirmUiState
import to.valreza.android.ui.pending.purchaseConfirm.PendingPurchaseConfirmTargetInfo
import to.valreza.android.ui.pending.purchaseConfirm.PendingPurchaseConfirmTargetOrigin
import to.valreza.android.utils.Log
import to.valreza.android.utils.formatNumberAuto
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchIn
import to.valreza.android.utils.valrezaLaunchWithStart
import to.valreza.android.utils.logThrowable

@HiltViewModel
class StopPurchaseConfirmScreenViewModel @Inject constructor(
    private val app: Application,
    private val savedStateHandle: SavedStateHandle,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val stopPurchaseConfirmRepo: StopPurchaseConfirmRepository,
    createDefaultUiMessageEventStateDelegate: DefaultUiMessageEventStateProvider,
) : AndroidViewModel(app),
    StopRewardReceivedConfirmState {
    /**
     * Read under the key "target"; this is null when the key is absent. stopConfirm is also null
     * when the target is a different subtype, in which case loading reports an error and
     * submitting returns early.
     */
    private val pendingTarget = savedStateHandle.get<PendingPurchaseConfirmTargetInfo>("target")
    private val stopConfirm = pendingTarget?.target as? PendingPurchaseConfirmTarget.StopConfirm

    /**
     * Only the payment-management origin in sendMessage sends events through this.
     */
    val uiMessageEventState: DefaultUiMessageEventState = createDefaultUiMessageEventStateDelegate.createUiState()

    /**
     * Held as Compose state so the text field reads it directly; initInputObserver turns its
     * changes into a flow.
     */
    private val _messageInput = mutableStateOf(TextFieldValue(""))
    override val messageInput: State<TextFieldValue> = _messageInput

    /**
     * Keeps the raw item and message text, apart from the display-ready values in _uiState;
     * loadItem reads the stored item back through updateAndGet.
     */
    private val _uiData = MutableStateFlow(StopRewardReceivedConfirmUiData())
    private val _uiState = MutableStateFlow(StopRewardReceivedConfirmUiState())
    override val uiState = _uiState.asStateFlow()
    /**
     * Used as a one-shot event: the value stays set until setSideEffectHandled resets it to null.
     */
    private val _sideEffect = MutableStateFlow<StopRewardReceivedConfirmSideEffect?>(null)
    override val sideEffect = _sideEffect.asStateFlow()

    /**
     * Both calls only start coroutines in viewModelScope and return at once, so the item arrives
     * later.
     */
    init {
        initInputObserver()
        loadItem()
    }

    override fun onIntent(intent: StopRewardReceivedConfirmUiIntent) {
        AppLogger.debug("onIntent, intent: $intent")
        when (intent) {
            is StopRewardReceivedConfirmUiIntent.OnMessageInputChanged -> updateMessageInput(intent.value)
            is StopRewardReceivedConfirmUiIntent.OnStopPurchaseConfirmPeriodButtonClicked -> stopPurchaseConfirmPeriod()
        }
    }

    private fun stopPurchaseConfirmPeriod() {
        viewModelScope.valrezaLaunch(defaultDispatcher) {
            // Does nothing while itemUi is Loading, which covers both the time before the load
            // finishes and an item that mapped to Loading.
            val item = uiState.value.itemUi as? StopPurchaseConfirmItemUi.Valid ?: return@valrezaLaunch
            val message = messageInput.value.text
            // A failed check only shows the error in the description, and no request is sent; for
            // example "   " gives the empty-text error and 201 characters give the over-limit
            // error.
            validateMessage(message)?.let { errorMessage ->
                updateDescription(errorMessage)
                return@valrezaLaunch
            }

            val paymentHistoryId = stopConfirm?.paymentHistoryId ?: return@valrezaLaunch
            // The side effect and the success message below are set only after this call returns
            // normally.
            stopPurchaseConfirmRepo.stopPurchaseConfirmPeriod(item.purchaseConfirmationId, message)
            // Carries the paymentHistoryId from the target, not the purchaseConfirmationId that
            // was sent to the repository.
            _sideEffect.value = StopRewardReceivedConfirmSideEffect.StopPurchaseConfirmPeriodRequestedSuccessfully(
                paymentHistoryId
            )
            sendMessage((StopPurchaseConfirmMessage.Success(app.getString(R.string.stop_purchase_confirm_result_succeeded))))
        }
    }

    private fun initInputObserver() {
        // Skip the initial value so only actual edits are validated.
        snapshotFlow { messageInput.value }.drop(1).onEach { value ->
            _uiData.update { current -> current.copy(messageInput = value.text) }
            // validateMessage returns null for valid text, so a valid edit also clears any earlier
            // error.
            updateDescription(validateMessage(value.text))
            // The count is the raw length, whitespace included; "hi " gives 3.
            updateCount(messageLength(value.text))
        }.valrezaLaunchIn(viewModelScope)
    }

    private fun loadItem() {
        viewModelScope.valrezaLaunch(ioDispatcher) {
            try {
                // error() throws an IllegalStateException, which the catch below turns into the
                // default error message.
                val paymentHistoryId = stopConfirm?.paymentHistoryId ?: error("invalid paymentHistoryId")
                val item = stopPurchaseConfirmRepo.getItem(paymentHistoryId)
                // updateAndGet returns the stored data, so the mapping uses exactly what was
                // saved.
                val data = _uiData.updateAndGet { current -> current.copy(item = item) }
                updateItemUi(mapDataItem(data))
            } catch (throwable: Exception) {
                throwable.logThrowable()
                // Prefers the API error's desc and falls back to the generic string for other
                // exceptions or when desc is null.
                val message =
                        (throwable as? ValrezaApiErrorException)?.apiError?.desc ?: app.getString(R.string.default_error_message)
                sendMessage((StopPurchaseConfirmMessage.Error(message)))
            }
        }
    }

    /**
     * Only Valid produces content, with its price formatted here; Invalid and null both map to
     * Loading, which leaves the stop action inert.
     */
    private fun mapItem(item: StopPurchaseConfirmItem?): StopPurchaseConfirmItemUi = when (item) {
        is StopPurchaseConfirmItem.Valid -> {
            StopPurchaseConfirmItemUi.Valid(
                purchaseConfirmationId = item.purchaseConfirmationId,
                displayName = item.displayName,
                rewardTitle = item.rewardTitle,
                rewardPrice = item.rewardPrice.formatNumberAuto(),
                rewardCurrency = item.rewardCurrency,
                thumbnailUrl = item.thumbnailUrl,
                thumbnailWidth = item.thumbnailWidth,
                thumbnailHeight = item.thumbnailHeight,
            )
        }

        is StopPurchaseConfirmItem.Invalid -> StopPurchaseConfirmItemUi.Loading
        null -> StopPurchaseConfirmItemUi.Loading
    }

    private fun mapDataItem(data: StopRewardReceivedConfirmUiData): StopPurchaseConfirmItemUi = mapItem(data.item)


    private fun updateItemUi(itemUi: StopPurchaseConfirmItemUi) = _uiState.update { current ->
        current.copy(itemUi = itemUi)
    }

    private fun updateDescription(description: String?) = _uiState.update { current ->
        current.copy(messageInputErrorDescription = description)
    }

    private fun updateCount(count: Int?) = _uiState.update { current -> current.copy(messageInputWordCount = count) }

    private fun updateMessageInput(value: TextFieldValue) {
        _messageInput.value = value
    }

    /**
     * The UI calls this after it acts on sideEffect, so the same event does not fire again.
     */
    override fun setSideEffectHandled() {
        _sideEffect.value = null
    }

    // Chat shows a toast; payment management shows the message through its UI message event state.
    private fun sendMessage(message: StopPurchaseConfirmMessage) {
        // A null or unknown origin takes the else branch, which only logs, so the user sees
        // nothing.
        when (pendingTarget?.origin) {
            PendingPurchaseConfirmTargetOrigin.CHAT_ACTIVITY -> {
                // The toast is sent from a coroutine launched in viewModelScope, while the other
                // branch sends its event directly.
                viewModelScope.valrezaLaunchWithStart {
                    val customToast = CustomToast(msg = message.message)
                    customToastChannel().send(customToast)
                }
            }

            PendingPurchaseConfirmTargetOrigin.PAYMENT_MANAGEMENT_ACTIVITY -> {
                val status = when (message) {
                    is StopPurchaseConfirmMessage.Success -> DefaultUiStateMessageEvent.Success(message.message)
                    is StopPurchaseConfirmMessage.Error -> DefaultUiStateMessageEvent.Error(message.message)
                }
                uiMessageEventState.sendUiMessageEvent(status)
            }

            else -> {
                Log.error(TAG, "invalid origin: ${pendingTarget?.origin}")
            }
        }
    }

    /**
     * isNullOrBlank smart-casts value to non-null for the length check; 200 characters pass and
     * 201 fail.
     */
    private fun validateMessage(value: String?): String? = when {
        value.isNullOrBlank() -> app.getString(R.string.stop_purchase_confirm_err_empty_text)
        value.length > MAX_MESSAGE_LENGTH -> app.getString(R.string.stop_purchase_confirm_err_over_text_limit)
        else -> null
    }

    /**
     * Returns null for null input, which clears the count.
     */
    private fun messageLength(value: String?) = value?.length

    companion object {
        const val TAG = "StopPurchaseConfirmScreenVM"
        /**
         * Compared against String.length, which counts UTF-16 chars.
         */
        const val MAX_MESSAGE_LENGTH = 200
    }
}
