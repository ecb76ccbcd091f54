/*
 * Backs a charge dialog where the user buys hearts through a billing client. Construction starts a
 * load on the IO dispatcher that fetches the payment-blocked flag, the charge items, the payment
 * method and a billing client, then subscribes to that client's flows. The public uiState merges
 * wallet, screening info and local state, and banners and billingItems are projections of it. UI
 * events and messages are single-slot StateFlows that the view must reset through clearUiEvent and
 * setMessageEventHandled. A billing-item click records pendingItem, which the pending-product flow
 * later checks to decide whether to dismiss.
 */
package to.valreza.android.ui.billing.chargeDialog

import android.app.Application
import analytics.AnalyticsTracker
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import my.AuthRequest
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.inAppEvent.EnterHeartChargeEvent
import to.valreza.android.inAppEvent.MixpanelEvent
import to.valreza.android.model.ChargeCartItem
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.model.DetailBillingItem
import to.valreza.android.model.PaymentMethod
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.authBridge.AuthBridgeRepositoryImpl
import to.valreza.android.service.billing.BillingClientError
import to.valreza.android.service.billing.DlBillingClient
import to.valreza.android.ui.model.payment.chargeDialog.ChargeDialogBanner
import to.valreza.android.ui.model.payment.chargeDialog.ChargeDialogBannerAction
import to.valreza.android.ui.model.payment.chargeDialog.ChargeDialogBannerIntentListener
import to.valreza.android.ui.model.payment.chargeDialog.ChargeDialogIntentListener
import to.valreza.android.ui.model.payment.chargeDialog.ChargeDialogUiEvent
import to.valreza.android.ui.model.payment.chargeDialog.ChargeDialogUiState
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.NavigationAction
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchIn
import to.valreza.android.utils.resolveValrezaUri

/**
 * cartItem is optional: when it is null, a matching purchase dismisses the dialog at once, without
 * syncing the wallet.
 */
class ChargeDialogViewModel(
    private val app: Application,
    private val cartItem: ChargeCartItem? = null,
) : AndroidViewModel(app), ChargeDialogIntentListener, ChargeDialogBannerIntentListener {

    companion object {
        private const val TAG = "ChargeDialogVM"
    }

    private val valrezaRepository = ValrezaRepository.getInstance()
    private val screeningRepository = valrezaRepository.screeningRepository
    private val paymentRepository = valrezaRepository.paymentRepository
    /**
     * Lazy, so the auth bridge repository is only built the first time an AuthedPath banner is
     * handled.
     */
    private val authBridgeRepo by lazy { AuthBridgeRepositoryImpl(Dispatchers.IO) }

    /**
     * Non-null while an auth-bridge request is running, and used by handleAuthedPath to drop
     * repeated taps.
     */
    private var authJob: Job? = null

    /**
     * Stays null until initialize finishes getting a client, and item clicks are ignored until
     * then; onCleared resets it to null.
     */
    private var billingClient: DlBillingClient? = null
    /*** PendingItem ***/
    private var pendingItem: DetailBillingItem? = null
    /**
     * Holds the most recent error from billingClient.errorEvents, which onCleared uploads once.
     */
    private var billingListener: BillingClientError? = null

    private val mutablePaymentMethod = MutableStateFlow<PaymentMethod?>(null)
    val paymentMethod = mutablePaymentMethod.asStateFlow()

    /**
     * Local part of the state, seeded with cartItem, so the first value already carries the cart.
     */
    private val mutableUiState = MutableStateFlow(ChargeDialogUiState(cartItem = cartItem))
    /**
     * Emits only after all three sources have produced a value, merged by
     * chargeDialogUiStateTransform; until then, and before any collector arrives, the value is the
     * seed state.
     */
    val uiState = combine(
        valrezaRepository.walletLiveData.asFlow(),
        screeningRepository.screeningInfoData.asFlow(),
        mutableUiState.asStateFlow(),
        ::chargeDialogUiStateTransform,
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), ChargeDialogUiState(cartItem = cartItem))

    val banners = uiState.map { it.banners }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
    val billingItems = uiState.map { it.items }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * Holds one event at a time: a new event replaces an unhandled one, and the same event is not
     * re-emitted until clearUiEvent resets the slot to null.
     */
    private val mutableUiEvent = MutableStateFlow<ChargeDialogUiEvent?>(null)
    val uiEvent = mutableUiEvent.asStateFlow()

    /**
     * Works like uiEvent: the view shows the message and calls setMessageEventHandled, or the
     * message stays in the slot.
     */
    private val mutableMessageEvent = MutableStateFlow<DefaultUiStateMessageEvent?>(null)
    val uiMessageEvent = mutableMessageEvent.asStateFlow()

    fun setMessageEventHandled() {
        mutableMessageEvent.value = null
    }

    fun showInfo(message: String) {
        mutableMessageEvent.value = DefaultUiStateMessageEvent.Info(message)
    }

    fun showError(message: String? = null) {
        mutableMessageEvent.value = DefaultUiStateMessageEvent.Error(message)
    }

    /*** BEGIN initialization ***/
    init {
        // Properties are initialized in declaration order, so the flows declared above exist
        // before the launched load writes to them.
        initialize()
    }

    private fun initBillingClientEventHandler(billingClient: DlBillingClient) {
        // Copies each product-details map into local state, so the combined uiState can pair items
        // with store details.
        billingClient.getProductDetailsMap().onEach { items ->
            mutableUiState.update { it.copy(productDetails = items) }
        }.valrezaLaunchIn(viewModelScope)

        // Does nothing until an item has been clicked; a purchase counts only when the clicked
        // item's storeId is among the pending ids.
        billingClient.getPendingProductIds().onEach { pendingIds ->
            val pendingItem = pendingItem ?: return@onEach
            // success purchase:
            //  case1. has referenced item && result contains pendingItem
            pendingItem.item.storeId.takeIf { it in pendingIds }?.let { pendingId ->
                Log.info(TAG, "item purchased, sku: $pendingId")
                // Without a cart there is no price to cover, so the purchase alone dismisses the
                // dialog with true.
                val cartItem = cartItem ?: kotlin.run {
                    mutableUiEvent.value = ChargeDialogUiEvent.Dismiss(true)
                    return@onEach
                }
                // Refreshes the wallet before checking it, so the comparison uses the
                // post-purchase balance; with a null result the dialog stays open.
                val syncedWallet = valrezaRepository.syncWallet()
                /**
                 * 當前錢包有錢了，就可以做訂單後續處理.
                 */
                if (syncedWallet != null && syncedWallet.hearts >= cartItem.price) {
                    mutableUiEvent.value = ChargeDialogUiEvent.Dismiss(true)
                }
            }
        }.valrezaLaunchIn(viewModelScope)

        // Keeps only the latest error, so an earlier unuploaded error is overwritten.
        billingClient.getErrorEvents().onEach { listener ->
            billingListener = listener
        }.valrezaLaunchIn(viewModelScope)

    }

    private fun initialize() {
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                mutableUiState.update { it.copy(isLoading = true) }

                // If either call throws, later steps are skipped and no billing client is created.
                val isPaymentBlocked = paymentRepository.checkPaymentBlocked()
                val chargeItemData = paymentRepository.getChargeItems()

                // Catches its own errors, so a failed payment-method lookup leaves paymentMethod
                // null without aborting initialization.
                fetchPaymentMethod()
                // The client is stored and its flows subscribed before charge items are published,
                // so a click enabled by the new items finds a client.
                val billingClient = paymentRepository.getBillingClient(chargeItemData.items).also {
                    this@ChargeDialogViewModel.billingClient = it
                    initBillingClientEventHandler(it)
                }

                mutableUiState.update {
                    it.copy(
                        isPaymentBlocked = isPaymentBlocked,
                        chargeItems = chargeItemData,
                    )
                }
            } catch (e: kotlinx.coroutines.CancellationException) {
                // Cancellation is only logged and not rethrown; the finally block still clears the
                // loading flag.
                Log.warn(TAG, "initialization canceled")
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "failed to initialize, api", e)
                // desc may be null, and then the Error event carries no text.
                showError(e.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "failed to initialize", e)
                showError()
                ValrezaSentry.capture(e)
            } finally {
                // Runs on success, failure and cancellation alike, so the spinner never stays on.
                mutableUiState.update { it.copy(isLoading = false) }
            }

        }
    }

    private suspend fun fetchPaymentMethod() {
        try {
            mutablePaymentMethod.value = paymentRepository.getPaymentMethod()
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "getPaymentMethod failed", e)
        }
    }

    /**
     * 清掉 ui event
     */
    fun clearUiEvent() {
        mutableUiEvent.value = null
    }

    /**
     * false distinguishes a user quit from the purchase-driven Dismiss(true).
     */
    override fun quit() {
        mutableUiEvent.value = ChargeDialogUiEvent.Dismiss(false)
    }
    /*** END initialization ***/

    override fun onCleared() {
        // Uploads the last billing error once, then clears it, before dropping the client
        // reference.
        billingListener?.let {
            billingClient?.uploadFailedIapLog(it)
            billingListener = null
        }
        billingClient = null
        super.onCleared()
    }

    override fun setCurrentBannerPosition(page: Int) {
        mutableUiState.update { it.copy(currentBannerPosition = page) }
    }

    /**
     * The click is tracked before any guard, so clicks that are rejected below are counted too.
     */
    override fun onBillingItemClick(item: DetailBillingItem) {
        AnalyticsTracker.getInstance().trackChargeItemClick(item.id, item.hearts)
        val billingClient = billingClient ?: kotlin.run {
            Log.debug(TAG, "onBillingItemClick failed, invalid bc")
            return
        }

        // Only an explicit true blocks; null, before loading finishes, lets the click through.
        if (uiState.value.isPaymentBlocked == true) {
            mutableUiEvent.value = ChargeDialogUiEvent.ShowPaymentBlockedAlertDialog
            return
        }

        // While readyState is true the click is only logged and no new flow is started.
        if (billingClient.getReadyState().value) {
            Log.info(TAG, "billingFlowInProcess")
            return
        }

        // Set before launching the flow so the pending-ids handler can match the purchase against
        // it.
        pendingItem = item

        val details = item.skuDetails.productId

        // The view needs an Activity to launch billing, so the client and product id are handed
        // out as an event.
        mutableUiEvent.value = ChargeDialogUiEvent.LaunchBillingFlow(billingClient, details)
    }

    override fun onBannerClick(item: ChargeDialogBanner) {
        when (val action = item.action) {
            is ChargeDialogBannerAction.AuthedPath -> {
                handleAuthedPath(action)
            }
            is ChargeDialogBannerAction.Inlink -> {
                // An unresolvable URL shows a generic error; a resolved one is handled in a
                // coroutine on IO.
                resolveValrezaUri(action.url)?.let { uri ->
                    viewModelScope.valrezaLaunch(Dispatchers.IO) {
                        onBannerClickInlink(uri, action)
                    }
                } ?: kotlin.run {
                    showError()
                }
            }
            is ChargeDialogBannerAction.Outlink -> {
                // The URL opens as given, without an auth-bridged link.
                mutableUiEvent.value = ChargeDialogUiEvent.OpenExternalBrowserByUrl(action.url)
            }
            is ChargeDialogBannerAction.NoAction -> {}
        }
    }

    /**
     * Resolves an in-app link banner to its navigation action: the Tnk offerwall opens as its own
     * event, every other action is handed to the view; a link that cannot be resolved shows an error.
     */
    private suspend fun onBannerClickInlink(uri: android.net.Uri, action: ChargeDialogBannerAction.Inlink) {
        try {
            mutableUiEvent.value = when (val type = IntentUtils.getInstance().getIntentActionType(uri)) {
                is NavigationAction.TnkOfferwall -> ChargeDialogUiEvent.OpenTnkOfferwall(type.myUid)
                else -> ChargeDialogUiEvent.HandleIntentActionType(type)
            }
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "onBannerClickInlink failed, url: ${action.url}", e)
            showError()
        }
    }

    private fun handleAuthedPath(action: ChargeDialogBannerAction.AuthedPath) {
        // 防呆，避免重複執行
        if (authJob != null) return
        // The finally block clears authJob on success or failure, so a later tap can retry.
        authJob = viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                // The URL is only emitted after the request returns; on an API error the desc
                // text, if present, is shown.
                val url =
                    authBridgeRepo.requestAuthBridgedLink(path = AuthRequest(action.path), false)

                mutableUiEvent.value = ChargeDialogUiEvent.OpenExternalBrowser(url)
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "onAuthedPathActionHandle failed, api", e)
                showError(e.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "onAuthedPathActionHandle failed", e)
                showError()
                ValrezaSentry.capture(e)
            } finally {
                authJob = null
            }
        }
    }

    /**
     * The billing client once the store has described the given product; null without a client,
     * or while the product's details are missing or of another type.
     */
    fun queryProductDetails(productType: String, productId: String): DlBillingClient? {
        val client = billingClient ?: return null
        val details = client.getProductDetailsMap().value[productId] ?: return null
        return client.takeIf { details.productType == productType }
    }

    /**
     * Drops the handled billing key, so the view does not bill the same product again.
     */
    fun deRegisterItemByDismiss() {
        mutableUiState.update { it.copy(billingItemKey = null) }
    }

    fun trackEnterHeartCharge() {
        AnalyticsTracker.getInstance().track(
            EnterHeartChargeEvent(MixpanelEvent.Platform.Android, isCardRegistered = paymentMethod.value != null)
        )
    }

    /**
     * Mirrors each event into the state, where the view's find* streams read it.
     */
    init {
        uiEvent.onEach { event ->
            mutableUiState.update { it.withEvent(event) }
        }.valrezaLaunchIn(viewModelScope)
    }
}
