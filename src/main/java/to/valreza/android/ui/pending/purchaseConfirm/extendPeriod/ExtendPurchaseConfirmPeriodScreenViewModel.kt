/*
 * Drives a screen that extends the period of a pending purchase confirmation. On creation it reads
 * a navigation target from saved state, fetches the extension details for that target's payment
 * history id and publishes them as UI state. A button-click intent asks the repository to extend
 * the period. It then sets a one-shot side effect, which the screen clears through
 * setSideEffectHandled, and reports success as a custom toast or as a UI message event, depending
 * on which screen opened it.
 */
package to.valreza.android.ui.pending.purchaseConfirm.extendPeriod

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ui.messages.DefaultUiMessageEventStateProvider
import to.valreza.android.R
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.repo.pending.ExtendPurchaseConfirmPeriodRepository
import to.valreza.android.ui.component.customToastChannel
import to.valreza.android.ui.model.component.CustomToast
import to.valreza.android.ui.model.event.DefaultUiMessageEventState
import to.valreza.android.ui.model.pending.purchaseConfirm.PendingPurchaseConfirmTarget
import to.valreza.android.ui.model.pending.purchaseConfirm.extendPeriod.ExtendPurchaseConfirmMessage
import to.valreza.android.ui.model.pending.purchaseConfirm.extendPeriod.ExtendPurchaseConfirmPeriodResult
import to.valreza.android.ui.model.pending.purchaseConfirm.extendPeriod.ExtendPurchaseConfirmSideEffect
import to.valreza.android.ui.model.pending.purchaseConfirm.extendPeriod.ExtendPurchaseConfirmState
import to.valreza.android.ui.model.pending.purchaseConfirm.extendPeriod.ExtendPurchaseConfirmUi
import to.valreza.android.ui.model.pending.purchaseConfirm.extendPeriod.ExtendPurchaseConfirmUiIntent
import to.valreza.android.ui.model.pending.purchaseConfirm.extendPeriod.ExtendPurchaseConfirmUiState
import to.valreza.android.ui.pending.purchaseConfirm.PendingPurchaseConfirmTargetInfo
import to.valreza.android.ui.pending.purchaseConfirm.PendingPurchaseConfirmTargetOrigin
import to.valreza.android.utils.Log
import to.valreza.android.utils.formatNumberAuto
import to.valreza.android.utils.valrezaLaunch

@HiltViewModel
class ExtendPurchaseConfirmPeriodScreenViewModel @Inject constructor(
    private val app: Application,
    private val savedStateHandle: SavedStateHandle,
    private val extendPurchaseConfirmPeriodRepo: ExtendPurchaseConfirmPeriodRepository,
    createDefaultUiMessageEventStateDelegate: DefaultUiMessageEventStateProvider
) : AndroidViewModel(app), ExtendPurchaseConfirmState {

    companion object {
        const val TAG = "ExtendPurchaseConfirmPeriodScreenVM"
    }

    /**
     * Read once at construction under the key "target". When it is absent, loading and extending
     * both do nothing.
     */
    private val target: PendingPurchaseConfirmTargetInfo? = savedStateHandle["target"]

    /**
     * Only the ExtendPeriod variant carries the payment history id used here. Any other target
     * kind casts to null, and the screen then keeps its default state.
     */
    private val extendPeriodTarget: PendingPurchaseConfirmTarget.ExtendPeriod? =
        target?.target as? PendingPurchaseConfirmTarget.ExtendPeriod

    /**
     * Used only when the origin is PAYMENT_MANAGEMENT_ACTIVITY; the chat origin gets a toast
     * instead.
     */
    val uiMessageEventState: DefaultUiMessageEventState =
        createDefaultUiMessageEventStateDelegate.createUiState()

    /**
     * Starts with the default state; extendPurchaseConfirmUi is filled only after a Valid result
     * arrives.
     */
    private val mutableUiState = MutableStateFlow<ExtendPurchaseConfirmUiState>(
        ExtendPurchaseConfirmUiState()
    )

    override val uiState: StateFlow<ExtendPurchaseConfirmUiState> = mutableUiState.asStateFlow()

    /**
     * Holds the last effect until the screen clears it to null. Because a StateFlow skips equal
     * values, clearing between effects is what lets an equal effect be seen again.
     */
    private val mutableSideEffect = MutableStateFlow<ExtendPurchaseConfirmSideEffect?>(null)

    override val sideEffect: StateFlow<ExtendPurchaseConfirmSideEffect?> =
        mutableSideEffect.asStateFlow()

    /**
     * Loading starts as soon as the view model exists, using the target already in saved state.
     */
    init {
        loadItem()
    }

    /**
     * The argument is the confirmation id sent to the repository, while the side effect carries
     * the target's paymentHistoryId. Without an ExtendPeriod target, no request is made.
     */
    fun extendPurchaseConfirmPeriod(purchaseConfirmationId: String) {
        viewModelScope.valrezaLaunch {
            val paymentHistoryId = extendPeriodTarget?.paymentHistoryId ?: return@valrezaLaunch
            // The side effect and the success message follow this suspend call, so if it throws,
            // neither is set.
            extendPurchaseConfirmPeriodRepo.extendPeriod(purchaseConfirmationId)
            mutableSideEffect.value =
                ExtendPurchaseConfirmSideEffect.ExtendPurchaseConfirmPeriodRequestedSuccessfully(
                    id = paymentHistoryId
                )
            sendMessage(
                message = ExtendPurchaseConfirmMessage.Success(
                    message = app.getString(R.string.extend_purchase_confirm_period_result_succeeded)
                )
            )
        }
    }

    private fun loadItem() {
        // Returns before launching any coroutine when there is no ExtendPeriod target.
        val paymentHistoryId = extendPeriodTarget?.paymentHistoryId ?: return
        viewModelScope.valrezaLaunch(context = Dispatchers.IO) {
            extendPurchaseConfirmPeriodRepo.fetchExtendResult(
                paymentHistoryId = paymentHistoryId
            ).let {
                // Any other result variant leaves the state unchanged.
                if (it is ExtendPurchaseConfirmPeriodResult.Valid) {
                    // A missing display name falls back to the localized unknown-user text.
                    val displayName =
                        it.displayName
                            ?: app.getString(R.string.text_unknown_user)
                    // The price is formatted to a display string here, so the UI model holds text
                    // rather than a number.
                    val rewardPriceWithDecimalSep =
                        it.rewardPrice.formatNumberAuto()
                    val extendPurchaseConfirmUi = ExtendPurchaseConfirmUi(
                        purchaseConfirmationId = it.purchaseConfirmationId,
                        displayName = displayName,
                        rewardTitle = it.rewardTitle,
                        rewardPrice = rewardPriceWithDecimalSep,
                        rewardCurrency = it.rewardCurrency,
                        thumbnailUrl = it.thumbnailUrl,
                        thumbnailWidth = it.thumbnailWidth,
                        thumbnailHeight = it.thumbnailHeight,
                    )
                    // copy keeps every other field of the current state and replaces only the
                    // loaded item.
                    mutableUiState.update { currentState ->
                        currentState.copy(
                            item = extendPurchaseConfirmUi
                        )
                    }
                }
            }
        }
    }

    private fun sendMessage(message: ExtendPurchaseConfirmMessage) {
        // The origin that opened the screen decides how the message is delivered.
        when (target?.origin) {
            PendingPurchaseConfirmTargetOrigin.CHAT_ACTIVITY -> {
                viewModelScope.valrezaLaunch {
                    customToastChannel().send(
                        CustomToast(
                            msg = message.message
                        )
                    )
                }
            }
            PendingPurchaseConfirmTargetOrigin.PAYMENT_MANAGEMENT_ACTIVITY -> {
                // Maps each message kind to the event kind of the same name, carrying the same
                // text.
                val uiMessageEvent = when (message) {
                    is ExtendPurchaseConfirmMessage.Success -> {
                        DefaultUiStateMessageEvent.Success(
                            message = message.message
                        )
                    }
                    is ExtendPurchaseConfirmMessage.Error -> {
                        DefaultUiStateMessageEvent.Error(
                            message = message.message
                        )
                    }
                }
                uiMessageEventState.sendUiMessageEvent(uiMessageEvent)
            }
            else -> {
                // A null target or any other origin only logs, and the user sees no message.
                Log.debug(
                    TAG,
                    "invalid origin: ${target?.origin}"
                )
            }
        }
    }

    override fun onIntent(
        intent: ExtendPurchaseConfirmUiIntent
    ) {
        when (intent) {
            is ExtendPurchaseConfirmUiIntent.OnExtendPurchaseConfirmButtonClicked -> {
                // The intent's rouletteWinHistoryId is what gets passed on as the purchase
                // confirmation id.
                extendPurchaseConfirmPeriod(intent.rouletteWinHistoryId)
            }
        }
    }

    override fun setSideEffectHandled() {
        // Called by the screen after it has acted on the current effect.
        mutableSideEffect.value = null
    }
}
