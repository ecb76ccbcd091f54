/*
 * Drives a half-screen dialog for charging a wallet through in-app billing. On creation it loads
 * the payment-blocked flag, the charge items and the payment method, then obtains a billing client
 * for those items. It watches the client's product details, pending product ids and errors. UI
 * state merges a private state flow with the repository's wallet, and one-shot UI events and
 * messages go through nullable state flows that the observer resets after handling. A click on an
 * item checks that a client exists, that payment is not blocked and the client's readiness flag,
 * then emits a launch event and remembers the item, so a later pending id can dismiss the dialog
 * as a success.
 */
package to.valreza.android.ui.billing.chargeDialog

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.inAppEvent.EnterHeartChargeEvent
import to.valreza.android.inAppEvent.MixpanelEvent
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.model.DetailBillingItem
import to.valreza.android.model.PaymentMethod
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.PaymentRepository
import to.valreza.android.service.billing.BillingClientError
import to.valreza.android.service.billing.DlBillingClient
import to.valreza.android.ui.model.payment.chargeDialog.ChargeDialogIntentListener
import to.valreza.android.ui.model.payment.chargeDialog.ChargeHalfScreenDialogUiEvent
import to.valreza.android.ui.model.payment.chargeDialog.ChargeHalfScreenDialogUiState
import to.valreza.android.ui.model.payment.chargeDialog.ChargeItems
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchIn

class ChargeHalfScreenDialogViewModel(
    app: Application,
) : AndroidViewModel(application = app), ChargeDialogIntentListener {

    private val repository = ValrezaRepository.getInstance()
    private val paymentRepository: PaymentRepository = repository.paymentRepository

    companion object {
        const val TAG = "ChargeHalfDialogVM"
    }

    private val paymentMethodFlow: MutableStateFlow<PaymentMethod?> =
        MutableStateFlow(value = null)
    private val uiStateFlow = MutableStateFlow(value = ChargeHalfScreenDialogUiState())

    val paymentMethod = paymentMethodFlow.asStateFlow()
    /**
     * Each emission copies the latest wallet into the private state. Collection upstream runs only
     * while someone subscribes, and a new collector gets the default state until both sources have
     * emitted.
     */
    val uiState: StateFlow<ChargeHalfScreenDialogUiState> =
        combine(
            repository.walletLiveData.asFlow(),
            uiStateFlow.asStateFlow()
        ) { wallet, state ->
            state.copy(wallet = wallet)
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            initialValue = ChargeHalfScreenDialogUiState()
        )

    /**
     * When no charge items have loaded yet, state.items is null and this yields an empty list.
     */
    val items: StateFlow<List<DetailBillingItem>> =
        uiState.map { state -> state.items?.items.orEmpty() }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            emptyList()
        )
    /**
     * Stays null until initialize() finishes obtaining a client, and onCleared() sets it back to
     * null.
     */
    private var billingClient: DlBillingClient? = null

    private val uiEventFlow = MutableStateFlow<ChargeHalfScreenDialogUiEvent?>(null)
    val uiEvent = uiEventFlow.asStateFlow()

    private val messageEventFlow = MutableStateFlow<DefaultUiStateMessageEvent?>(null)

    /**
     * Only the most recent error from the billing client is kept, and onCleared() uploads it.
     */
    private var purchaseListener: BillingClientError? = null

    // item whose billing flow was launched last
    private var selectedItem: DetailBillingItem? = null


    /**
     * Observes the billing client's product details, purchased product ids and events.
     */
    private fun initBillingClientEventHandler(billingClient: DlBillingClient) {
        // Each collector runs in viewModelScope, so all three stop when the view model is cleared.
        billingClient.getProductDetailsMap().onEach { productDetailsMap ->
            uiStateFlow.update { it.copy(productDetails = productDetailsMap) }
        }.valrezaLaunchIn(viewModelScope)

        billingClient.getPendingProductIds().onEach { productIds ->
            selectedItem?.let { item ->
                val sku = item.item.storeId
                // Only the remembered item counts. For example, if the set of ids lacks the
                // selected item's storeId, nothing is emitted.
                if (!productIds.contains(sku)) return@onEach
                Log.info(TAG, "item purchased, sku: $sku")
                uiEventFlow.value = ChargeHalfScreenDialogUiEvent.Dismiss(isPurchased = true)
            }
        }.valrezaLaunchIn(viewModelScope)

        billingClient.getErrorEvents()
            .onEach {
                // Each new error replaces the previous one.
                purchaseListener = it
            }
            .valrezaLaunchIn(viewModelScope)
    }

    override fun onBillingItemClick(item: DetailBillingItem) {
        // The click is tracked before any check, so blocked or ignored clicks are counted as well.
        AnalyticsTracker.getInstance().trackBillingItemClick(item.id, item.hearts)
        val bc = this.billingClient
        if (bc == null) {
            Log.debug(TAG, "onBillingItemClick failed, invalid bc")
            return
        }
        if (uiState.value.isPaymentBlocked == true) {
            uiEventFlow.value = ChargeHalfScreenDialogUiEvent.ShowPaymentBlockedAlertDialog
            return
        }
        // When readyState is true, the click is dropped without recording the item.
        if (bc.getReadyState().value) {
            Log.info(TAG, "billingFlowInProcess")
            return
        }

        // The item is set before the launch event so the pending-id handler can match it.
        selectedItem = item
        uiEventFlow.value = ChargeHalfScreenDialogUiEvent.LaunchBillingFlow(
            billingClient = bc,
            productId = item.skuDetails.productId
        )
    }

    override fun onCleared() {
        purchaseListener?.also {
            billingClient?.uploadFailedIapLog(it)
            purchaseListener = null
        }
        billingClient = null
        super.onCleared()
    }


    /**
     * Runs on the IO dispatcher. Each step waits for the previous one, so a failure stops the
     * later steps. isLoading is reset in finally, on success and on every caught failure.
     */
    fun initialize() {
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                uiStateFlow.update { it.copy(isLoading = true) }
                val isPaymentBlocked: Boolean = paymentRepository.checkPaymentBlocked()
                val items: ChargeItems = paymentRepository.getChargeItems()
                // A failure here is only logged and paymentMethod stays null, so initialization
                // goes on.
                getPaymentMethod()
                paymentRepository.getBillingClient(items.items).also {
                    this@ChargeHalfScreenDialogViewModel.billingClient = it
                    initBillingClientEventHandler(it)
                }
                // The blocked flag and the items reach the state only after the billing client is
                // set.
                uiStateFlow.update {
                    it.copy(isPaymentBlocked = isPaymentBlocked, items = items)
                }
            } catch (e: CancellationException) {
                Log.warn(TAG, "initialization canceled")
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "failed to initialize, api", e)
                // The API's description becomes the message. Other exceptions show an error with
                // no message and are sent to Sentry.
                showError(message = e.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "failed to initialize", e)
                showError()
                ValrezaSentry.capture(e)
            } finally {
                uiStateFlow.update {
                    it.copy(isLoading = false)
                }
            }
        }
    }

    private suspend fun getPaymentMethod() {
        try {
            paymentMethodFlow.value = paymentRepository.getPaymentMethod()
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "getPaymentMethod failed", e)
        }
    }


    /**
     * The observer must call this after handling an event. A StateFlow does not emit a value equal
     * to its current one, so without clearing, a repeated event such as
     * ShowPaymentBlockedAlertDialog would not be delivered again.
     */
    fun clearUiEvent() {
        uiEventFlow.value = null
    }

    override fun quit() {
        uiEventFlow.value = ChargeHalfScreenDialogUiEvent.Dismiss(isPurchased = false)
    }

    fun showError(message: String? = null) {
        messageEventFlow.value = DefaultUiStateMessageEvent.Error(message = message)
    }

    /**
     * Resets the message so a repeated message can be emitted again.
     */
    fun setMessageEventHandled() {
        messageEventFlow.value = null
    }

    fun showInfo(message: String) {
        messageEventFlow.value = DefaultUiStateMessageEvent.Info(message = message)
    }

    val uiMessageEvent: StateFlow<DefaultUiStateMessageEvent?> = messageEventFlow.asStateFlow()

    fun trackEnterHeartChargeBlock() {
        AnalyticsTracker.getInstance().track(
            EnterHeartChargeEvent(MixpanelEvent.Platform.Android, isCardRegistered = paymentMethod.value != null)
        )
    }

    /**
     * Placed after all property initializers, so every flow exists before loading starts.
     */
    init {
        initialize()
    }
}
