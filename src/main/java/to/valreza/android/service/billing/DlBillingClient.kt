/*
 * Keeps a Play Billing connection alive, loads in-app product details and turns the store's
 * purchases into per-product state. The client connects on construction and reconnects with a
 * doubling delay after a failure. Purchases arrive two ways: from the update listener, or from
 * refreshPurchases, which runs after each successful setup and on resume. Both paths feed
 * processPurchaseListSuspend. It skips other accounts' purchases and registers each purchase with
 * the backend checkout API. Only after a CAPTURED status does it consume or acknowledge the
 * purchase. Results go out through one StateFlow per product, a details map, and shared flows for
 * errors, purchases, consumption and readiness, all owned by this instance and touched by both
 * defaultScope coroutines and billing callbacks.
 */
package to.valreza.android.service.billing

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryPurchasesAsync
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.experimental.and
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.model.IAPCheckoutRequest
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.RawJson
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchWithStart

/**
 * Product ids are fixed once at construction, and null arrays count as empty. As a lifecycle
 * observer it re-reads purchases in onResume. release has to be called separately to end the
 * connection.
 */
class DlBillingClient(
    application: Application,
    private val defaultScope: CoroutineScope,
    knownInappProductIds: Array<String>?,
    knownSubscriptionProductIds: Array<String>?,
    autoConsumeProductIds: Array<String>?,
) : DefaultLifecycleObserver {

    // ----------------- enum class -----------------
    enum class ProductState {
        /**
         * Derived from Purchase.purchaseState in setProductStateForPurchase. It is also set
         * directly: to PURCHASED_AND_ACKNOWLEDGED after acknowledging, and to UNPURCHASED after
         * consuming so the item can be bought again.
         */
        PRODUCT_STATE_UNPURCHASED,
        PRODUCT_STATE_PENDING,
        PRODUCT_STATE_PURCHASED,
        PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED,
    }


    companion object {
        const val TAG = "DlBilling"
        /**
         * Starting reconnect delay. scheduleReconnect doubles it after each post, giving 1 s, 2 s,
         * 4 s … 512 s; the next doubling, 1,024 s, is capped by RETRY_MAX_DELAY_MS to 900 s.
         */
        const val RETRY_BASE_DELAY_MS = 1_000L
        const val RETRY_MAX_DELAY_MS = 15 * 60_000L // 15 minutes
        /**
         * 60 × 60,000 × 4 = 14,400,000 ms. A new subscriber triggers a details requery only when
         * the last successful query is older than this.
         */
        const val REQUERY_INTERVAL_MS = 60L * 60_000L * 4 // 4 hours
    }


    private val repository = ValrezaRepository.getInstance()
    internal val api = ValrezaApi.getInstance()


    /**
     * Reconnect attempts are posted here, so startConnection runs on the main thread once the
     * backoff delay has passed.
     */
    private val mainHandler = Handler(Looper.getMainLooper())


    private var inappProductIds: List<String> = emptyList()
    private var subscriptionProductIds: List<String> = emptyList()
    private var autoConsumeProductIds: Set<String> = mutableSetOf()


    // Exponential backoff retry state
    private var retryDelayMs: Long = RETRY_BASE_DELAY_MS

    // 마지막 productDetails query 시각(requery 간격 제한용)
    private var lastProductQueryTime: Long = -1L * REQUERY_INTERVAL_MS


    // flows
    private val productStateFlows: MutableMap<String, MutableStateFlow<ProductState>> = HashMap()
    /**
     * One details flow per registered product id, null until the queryProductDetailsAsync callback
     * fills it. launchBillingFlow and makeIapCheckout read .value and give up while it is still
     * null.
     */
    private val productDetailsFlows: MutableMap<String, MutableStateFlow<ProductDetails?>> = HashMap()
    /**
     * Holds only the products from the latest OK details response, because each such response
     * replaces the map instead of merging into it.
     */
    private val productDetailsMapFlow = MutableStateFlow<Map<String, ProductDetails>>(HashMap())
    /**
     * Purchases whose consume call is in flight. A second processing of the same purchase, as
     * judged by Purchase equality, returns early instead of consuming it twice.
     */
    private val consumingPurchases = HashSet<Purchase>()
    /**
     * One slot of extra buffer lets tryEmit succeed when a collector is briefly behind. With no
     * collectors at all the value is dropped.
     */
    private val purchasedProductIdsFlow = MutableSharedFlow<List<String>>(extraBufferCapacity = 1)
    /**
     * This flow has no buffer, so emit suspends until every collector has taken the value; that is
     * why consumePurchases emits from a separate coroutine.
     */
    private val pendingProductIdsFlow = MutableSharedFlow<List<String>>()
    /**
     * True after launchBillingFlow returns OK, and false after any purchase update. onResume
     * re-reads purchases only while it is false.
     */
    internal val readyStateFlow = MutableStateFlow(false)
    /**
     * tryEmit returns false and drops the error when the single buffer slot is still held for a
     * slow collector.
     */
    private val errorEventFlow = MutableSharedFlow<BillingClientError>(extraBufferCapacity = 1)


    // Guards concurrent purchase queries
    private val connectMutex = Mutex()


    // ----------------- Billing listeners -----------------
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchaseList ->
        val code = billingResult.responseCode
        val message = billingResult.debugMessage
        // An OK response with a list goes to processPurchaseListSuspend with null ids-to-update,
        // so products missing from this list keep their current state. User cancellation is only
        // logged; every other code becomes an error event.
        when (code) {
            BillingClient.BillingResponseCode.OK -> {
                if (purchaseList != null) {
                    // The listener is not a suspend context, so processing runs in a new
                    // coroutine. That coroutine does not take connectMutex.
                    defaultScope.valrezaLaunchWithStart {
                        processPurchaseListSuspend(purchaseList, null)
                    }
                }
                else {
                    Log.error(TAG, "onPurchasesUpdated, invalid purchaseList with ok response")
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> Log.info(TAG, "onPurchasesUpdated, code: $code, message: $message")
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
            BillingClient.BillingResponseCode.DEVELOPER_ERROR,
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Log.error(TAG, "onPurchasesUpdated, code: $code, message: $message")
                emitErrorEvent(BillingClientError(billingResult, "onPurchasesUpdated"))
            }
            else -> {
                Log.error(TAG, "onPurchasesUpdated, code: $code, message: $message")
                emitErrorEvent(BillingClientError(billingResult, "onPurchasesUpdated"))
            }
        }


        // Runs for every response code, cancellation included. It clears the readiness set by
        // launchBillingFlow, so the next onResume refreshes purchases.
        defaultScope.valrezaLaunchWithStart {
            readyStateFlow.emit(false)
        }
    }


    private val billingClientStateListener: BillingClientStateListener =
        object : BillingClientStateListener {
            // Called by the billing library after each startConnection: the first one in init and
            // every reconnect.
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val code = billingResult.responseCode
                val message = billingResult.debugMessage
                if (code == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready. You can query purchases here.
                    Log.info(TAG, "onBillingSetupFinished, code: $code, message: $message")
                    // A successful setup resets the backoff, so a later disconnect starts again at
                    // 1 s.
                    retryDelayMs = RETRY_BASE_DELAY_MS
                    defaultScope.valrezaLaunchWithStart {
                        // The mutex keeps this setup refresh and an onResume refresh from
                        // processing the same purchases at once. queryProductDetailsAsync only
                        // starts a callback query, so refreshPurchases can run before any details
                        // are stored. In that case makeIapCheckout returns false and the purchase
                        // waits for a later refresh.
                        connectMutex.withLock {
                            queryProductDetailsAsync()
                            refreshPurchases()
                        }
                    }
                }
                else {
                    Log.error(TAG, "onBillingSetupFinished, code: $code, message: $message")
                    emitErrorEvent(BillingClientError(billingResult, "onBillingSetupFinished"))
                    // A failed setup retries after the current backoff delay, then doubles the
                    // delay for the next time.
                    scheduleReconnect()
                }
            }


            override fun onBillingServiceDisconnected() {
                // A lost connection is retried through the same backoff as a failed setup.
                scheduleReconnect()
            }
        }


    /**
     * Assigned once in init. Both listener properties are declared above, so they are already
     * initialized when the builder and startConnection receive them.
     */
    private val billingClient: BillingClient


    init {
        Log.info(TAG, "initialize")
        // Ids must be registered before initializeFlows, which creates one state flow and one
        // details flow per id. An id with no flow is later only logged or skipped.
        registerProductIds(knownInappProductIds, knownSubscriptionProductIds, autoConsumeProductIds)
        initializeFlows()


        // enablePendingPurchases lets purchases arrive in the PENDING state, which
        // setProductStateForPurchase maps to PRODUCT_STATE_PENDING.
        billingClient = BillingClient.newBuilder(application.applicationContext)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()


        // 초기 연결
        billingClient.startConnection(billingClientStateListener)
    }


    // ----------------- Reconnection logic -----------------
    private fun scheduleReconnect() {
        // 재연결 간격은 매번 두 배로 늘리되 RETRY_MAX_DELAY_MS를 넘지 않는다.
        mainHandler.postDelayed({
            Log.info(TAG, "retry billing service connection")
            billingClient.startConnection(billingClientStateListener)
        }, retryDelayMs)
        // The delay is doubled after posting, so the posted attempt uses the old value. For
        // example, at 8,000 ms the retry waits 8 s and the next failure waits 16 s, never more
        // than 900,000 ms.
        retryDelayMs = (retryDelayMs * 2).coerceAtMost(RETRY_MAX_DELAY_MS)
    }


    // ----------------- Initialization flows -----------------
    private fun initializeFlows() {
        // Builds the per-product flows from the registered ids before the map watcher below
        // starts.
        resetProductFlows()


        // productDetailsMapFlow를 구독하기 시작했을 때, 4시간 이상 지난 경우 requery
        val nullDetailCountFlow = productDetailsMapFlow.subscriptionCount
        // The chain subscriptionCount → boolean → distinctUntilChanged fires each time the map
        // goes from no collectors to at least one: 0→1 triggers, 1→2 does not, and 1→0→1 triggers
        // again.
        nullDetailCountFlow
            .map { count -> count > 0 }
            .distinctUntilChanged()
            .onEach { isActive ->
                if (!isActive) {
                    return@onEach
                }
                val now = SystemClock.elapsedRealtime()
                // lastProductQueryTime starts at −14,400,000, and elapsedRealtime is positive, so
                // the first subscriber after startup always queries. The time set here is
                // overwritten by onProductDetailResponse when the result arrives.
                if (now - lastProductQueryTime > REQUERY_INTERVAL_MS) {
                    lastProductQueryTime = now
                    Log.info(TAG, "requery productDetails, productDetailMapFlow isActive")
                    queryProductDetailsAsync()
                }
            }
            .launchIn(defaultScope)
    }


    /**
     * Queries purchases of the given type and keeps those containing at least one of productIds. A
     * non-OK result gives an empty list plus an error event.
     */
    private suspend fun getPurchases(productIds: Array<String>, skyType: QueryPurchasesParams): List<Purchase> {
        val purchasesList = ArrayList<Purchase>()
        val queryResult = billingClient.queryPurchasesAsync(skyType)
        val code = queryResult.billingResult
        if (code.responseCode == BillingClient.BillingResponseCode.OK) {
            val eventPurchases = queryResult.purchasesList
            eventPurchases.filter { purchase ->
                productIds.any { purchase.products.contains(it) }
            }.also { newPurchases ->
                purchasesList.addAll(newPurchases)
            }
        }
        else {
            Log.error(TAG, "getPurchases, queryPurchases failed")
            emitErrorEvent(BillingClientError(code, "queryPurchasesAsync(getPurchases)"))
        }


        return purchasesList
    }


    /**
     * Opens the Play purchase sheet for a registered product whose details are loaded. The outcome
     * of the purchase itself arrives later through purchasesUpdatedListener.
     */
    fun launchBillingFlow(activity: Activity, productId: String) {
        val myUid = repository.currentUid
        if (myUid == null) {
            // checkout을 위한 uid가 유효하지 않음
            Log.error(TAG, "launchBillingFlow, invalid myUid")
            emitErrorEvent(BillingClientError())
            return
        }


        // Details exist only after an OK details query, and only for in-app ids registered at
        // construction.
        val productDetails = productDetailsFlows[productId]?.value
        if (productDetails == null) {
            Log.error(TAG, "launchBillingFlow, productDetail not found, productId: $productId")
            emitErrorEvent(BillingClientError())
            return
        }


        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams
                .newBuilder()
                .setProductDetails(productDetails)
                .build(),
        )
        val billingFlowParamsBuilder = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
        // Generates a hash code for the user ID to associate the purchase with the user.
        hash(myUid)?.let {
            // The hashed uid is stored with the purchase and compared in
            // processPurchaseListSuspend. If hashing returned null, no account id is set.
            billingFlowParamsBuilder.setObfuscatedAccountId(it)
        }
        val billingFlowParams = billingFlowParamsBuilder.build()
        val billingResult = billingClient.launchBillingFlow(activity, billingFlowParams)
        defaultScope.valrezaLaunchWithStart {
            // Only the launch code is recorded here. OK marks the client ready until the next
            // purchase update sets it back to false.
            readyStateFlow.emit(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
        }
    }


    /**
     * Registers a completed purchase with the backend and returns true only when the status is
     * CAPTURED. A false result or an exception leaves the purchase neither consumed nor
     * acknowledged, so a later refresh can try again.
     */
    private suspend fun makeIapCheckout(purchase: Purchase): Boolean {
        // A missing orderId throws. processPurchaseListSuspend catches it, logs it, reports it
        // through ValrezaSentry and skips that purchase.
        val orderId = purchase.orderId ?: throw IllegalArgumentException("Purchase orderId is null")
        // Only the first product id of the purchase is checked out. products[0] throws on an empty
        // list, which is caught the same way as a missing orderId.
        val productId = purchase.products[0]
        if (productId == null) {
            Log.error(TAG, "makeIapCheckout, invalid productId, purchase: $purchase")
            return false
        }


        val productDetails = productDetailsFlows[productId]?.value
        if (productDetails == null) {
            Log.error(TAG, "makeIapCheckout, invalid productDetails, purchase: $purchase")
            return false
        }


        // The price is sent as a decimal string built from micros, e.g. 1,990,000 / 1,000,000.0 =
        // "1.99". The !! throws when oneTimePurchaseOfferDetails is null, and the caller catches
        // it.
        val iapCheckoutResponse = api.makeIAPCheckout(
            IAPCheckoutRequest(
                amount = (productDetails.oneTimePurchaseOfferDetails!!.priceAmountMicros / 1000000.0).toString(),
                currency = productDetails.oneTimePurchaseOfferDetails!!.priceCurrencyCode,
                pgId = "playstore",
                pgToken = purchase.purchaseToken,
                pgPdId = productId,
                pgTxId = orderId,
                pgTxData = RawJson(purchase.originalJson)
            )
        )


        // Any status other than exactly "CAPTURED" counts as not captured.
        val ok = iapCheckoutResponse.status == "CAPTURED"
        Log.info(TAG, "makeIapCheckout, checkout status: ${iapCheckoutResponse.status}")
        return ok
    }


    private fun onProductDetailResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>? = null) {

        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage


        // Store all results into the ProductDetailMap
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Log.info(TAG, "onProductDetailResponse, $responseCode $debugMessage")
                // An OK response with no details leaves every flow and the map unchanged. The
                // query time is still stamped below.
                if (productDetailsList.isNullOrEmpty()) {
                    Log.error(TAG, "onProductDetailResponse, null or empty ProductDetails")
                } else {
                    for (productDetails in productDetailsList) {
                        val productId = productDetails.productId
                        val flow = productDetailsFlows[productId]
                        // Products not registered at construction have no flow and are only
                        // logged, though they still go into the map.
                        if (flow != null) {
                            flow.tryEmit(productDetails)
                        } else {
                            Log.error(TAG, "onProductDetailResponse, unknown product: $productId")
                        }
                    }


                    // The map is built from this response alone, replacing whatever the previous
                    // response held.
                    val nextMap =
                        productDetailsList.associate { productDetails -> productDetails.productId to productDetails }
                    productDetailsMapFlow.tryEmit(nextMap)
                }
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Log.info(TAG, "onProductDetailResponse, $responseCode $debugMessage")
            }

            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED,
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                Log.error(TAG, "onProductDetailResponse, $responseCode $debugMessage")
                emitErrorEvent(BillingClientError(billingResult, "queryProductDetails(onProductDetailResponse)"))
            }

            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
            BillingClient.BillingResponseCode.DEVELOPER_ERROR,
            BillingClient.BillingResponseCode.ERROR -> {
                Log.error(TAG, "onProductDetailResponse, $responseCode $debugMessage")
                emitErrorEvent(BillingClientError(billingResult, "queryProductDetails(onProductDetailResponse)"))
            }

            else -> {
                Log.error(TAG, "onProductDetailResponse, $responseCode $debugMessage")
                emitErrorEvent(BillingClientError(billingResult, "queryProductDetails(onProductDetailResponse)"))
            }
        }


        // OK stamps the current time, so subscriber-triggered requeries wait 4 hours. Any other
        // code resets it to −14,400,000, so the next new subscriber queries again at once.
        lastProductQueryTime =
            if (responseCode == BillingClient.BillingResponseCode.OK) SystemClock.elapsedRealtime() else -1L * REQUERY_INTERVAL_MS
    }


    /**
     * Called by the update listener with productIdsToUpdate null, and by refreshPurchases with the
     * registered ids of the queried type. Each PURCHASED purchase for this account goes through
     * checkout, then consume or acknowledge. Purchases in other states only update product state.
     */
    private suspend fun processPurchaseListSuspend(purchases: List<Purchase>?, productIdsToUpdate: List<String>?) {
        Log.info(TAG, "processPurchaseListSuspend, purchases: ${purchases?.map { it.orderId }}")


        // Without a signed-in uid nothing is processed: no pending states are set and no
        // UNPURCHASED reset happens.
        val myUid = repository.currentUid
        if (myUid == null) {
            // checkout을 위한 uid가 유효하지 않음
            Log.error(TAG, "processPurchaseList launchBillingFlow, invalid myUid")
            emitErrorEvent(BillingClientError())
            return
        }


        // Collects ids seen in any purchase, whatever its state or account. The final reset
        // therefore never marks a pending or other-account product UNPURCHASED.
        val processedProductIds = HashSet<String>()
        if (purchases == null) {
            Log.error(TAG, "processPurchaseList, invalid purchases")
        }


        for (purchase in purchases.orEmpty()) {
            // Setup purchase states
            for (productId in purchase.products) {
                // Ids unknown to productStateFlows are logged and left out of processedProductIds.
                if (productStateFlows[productId] == null) {
                    Log.error(TAG, "processPurchaseList, unknown productId, productId: $productId")
                } else {
                    processedProductIds.add(productId)
                }
            }


            // PURCHASED가 아닌 purchase는 상태만 반영한다
            if (purchase.purchaseState
                != Purchase.PurchaseState.PURCHASED
            ) {
                // PENDING or unspecified purchases only set state; they are never checked out.
                setProductStateForPurchase(purchase)
                continue
            }


            // Discard other accounts' unprocessed purchases
            val hashedMyUid = hash(myUid)
            // When hashing returned null this check is skipped and every purchase is processed. A
            // purchase without accountIdentifiers compares as null against the hash and is
            // skipped.
            if (hashedMyUid != null && purchase.accountIdentifiers?.obfuscatedAccountId != hashedMyUid) {
                Log.info(TAG, "processPurchaseList, skip purchase of other account")
                continue
            }


            // Process checkout
            val ok = try {
                // Any exception, including the orderId and price failures inside makeIapCheckout,
                // skips only this purchase; the loop moves on to the next one.
                makeIapCheckout(purchase)
            }
            catch (e: Exception) {
                Log.errorWithThrowable(TAG, "processPurchaseList, failed to checkout", e)
                emitErrorEvent(BillingClientError())
                ValrezaSentry.capture(e)
                continue
            }


            // Checkout이 성공한 경우에만 다음 절차를 진행함.
            if (!ok) {
                // An uncaptured checkout leaves the purchase and its product state untouched, so a
                // later refresh retries it.
                Log.info(TAG, "processPurchaseList, checkout not captured")
                continue
            }


            // State is set before consuming or acknowledging, e.g. PURCHASED for an unacknowledged
            // purchase. It is overwritten if the later step succeeds.
            setProductStateForPurchase(purchase)


            // auto consumable product 여부, consumable과 non-consumable이 섞인 경우 false
            var isConsumable = false
            // The flag turns true at an auto-consume id. It goes back to false, with a break, only
            // when a later id is not auto-consume. So [auto, other] ends false while [other, auto]
            // ends true.
            for (productId in purchase.products) {
                if (autoConsumeProductIds.contains(productId)) {
                    isConsumable = true
                } else if (isConsumable) {
                    Log.error(
                        TAG,
                        "processPurchaseList, purchase contain consumable and non-consumable items, orderId : ${purchase.orderId}, productIds: ${purchase.products}",
                    )
                    isConsumable = false
                    break
                }
            }


            if (isConsumable) {
                // auto consumable product
                consumePurchases(purchase)
                // The products are announced right after consumePurchases returns, whether or not
                // the consume succeeded.
                purchasedProductIdsFlow.tryEmit(purchase.products)
            } else if (!purchase.isAcknowledged) {
                // non-consumable
                val acknowledgePurchaseParams = AcknowledgePurchaseParams
                    .newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                // Already acknowledged non-consumables skip this branch entirely and emit nothing
                // on purchasedProductIdsFlow.
                val ackPurchaseResult = billingClient.acknowledgePurchase(acknowledgePurchaseParams)
                val code = ackPurchaseResult.responseCode
                if (code == BillingClient.BillingResponseCode.OK) {
                    for (productId in purchase.products) {
                        setProductState(productId, ProductState.PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED)
                    }
                }
                else {
                    Log.error(
                        TAG,
                        "processPurchaseList, acknowledging failed, orderId: ${purchase.orderId}, productIds: ${purchase.products}",
                    )
                    emitErrorEvent(BillingClientError(ackPurchaseResult, "acknowledgePurchase(processPurchaseList)"))
                }
                // Emitted even when acknowledging failed. In that case the state stays PURCHASED
                // from setProductStateForPurchase.
                purchasedProductIdsFlow.tryEmit(purchase.products)
            }
        }


        // purchases 리스트에 존재하지 않는 product들은 productState를 UNPURCHASED로 설정한다.
        if (productIdsToUpdate != null) {
            // Only refreshPurchases passes ids. A full query therefore resets products the store
            // no longer reports, such as a consumed item, to UNPURCHASED.
            for (productId in productIdsToUpdate) {
                if (!processedProductIds.contains(productId)) {
                    setProductState(productId, ProductState.PRODUCT_STATE_UNPURCHASED)
                }
            }
        }
    }


    /**
     * Consumes an auto-consume purchase so it can be bought again. On success the products return
     * to UNPURCHASED and are announced on pendingProductIdsFlow.
     */
    private suspend fun consumePurchases(purchase: Purchase) {
        if (consumingPurchases.contains(purchase)) {
            // it's already consuming
            return
        }


        consumingPurchases.add(purchase)
        val consumeParams = ConsumeParams
            .newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        val consumePurchaseResult = billingClient.consumePurchase(consumeParams)
        val code = consumePurchaseResult.billingResult.responseCode
        val message = consumePurchaseResult.billingResult.debugMessage
        // The purchase is removed before the result is checked, so a failed consume can be tried
        // again by a later refresh.
        consumingPurchases.remove(purchase)


        if (code
            == BillingClient.BillingResponseCode.OK
        ) {
            Log.info(TAG, "consumePurchases, consume successful")
            // emit on the unbuffered flow suspends until collectors receive the value, so it runs
            // in its own coroutine rather than holding up this processing.
            defaultScope.valrezaLaunchWithStart {
                pendingProductIdsFlow.emit(purchase.products)
            }


            for (productId in purchase.products) {
                setProductState(productId, ProductState.PRODUCT_STATE_UNPURCHASED)
            }
        } else {
            Log.error(TAG, "consumePurchases, consume failed, message: $message")
            emitErrorEvent(BillingClientError(consumePurchaseResult.billingResult, "consumePurchases"))
        }
    }


    /**
     * Only in-app ids are queried, so subscription ids keep null details. The callback form
     * returns immediately, and onProductDetailResponse runs when the result comes back.
     */
    private suspend fun queryProductDetailsAsync() {
        val isInappProductsExist = inappProductIds.isNotEmpty()
        val isSubsProductsExist = subscriptionProductIds.isNotEmpty()
        Log.verbose(TAG, "queryProductDetailsAsync, isInappProductsExist: $isInappProductsExist, isSubsProductsExist: $isSubsProductsExist")


        if (isInappProductsExist) {
            val productList = inappProductIds.map { productId ->
                QueryProductDetailsParams.Product
                    .newBuilder()
                    .setProductType("inapp")
                    .setProductId(productId)
                    .build()
            }
            val queryProductDetailsParams = QueryProductDetailsParams
                .newBuilder()
                .setProductList(productList)
                .build()
            billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
                onProductDetailResponse(billingResult, productDetailsList)
            }
        }
    }


    /**
     * Reads in-app purchases, then subscription purchases, and processes each list with its own
     * registered ids, so each type resets its missing products separately. A failed query for one
     * type leaves that type's states as they were and still runs the other.
     */
    suspend fun refreshPurchases() {
        Log.info(TAG, "refreshPurchases")
        // it's empty after query if there is no in-app purchase
        val inappQueryParams = QueryPurchasesParams.newBuilder()
            .setProductType("inapp")
            .build()
        val inappPurchasesResult = billingClient.queryPurchasesAsync(inappQueryParams)
        val inappCode = inappPurchasesResult.billingResult
        if (inappCode.responseCode == BillingClient.BillingResponseCode.OK) {
            // in-app purchases are successfully queried
            processPurchaseListSuspend(inappPurchasesResult.purchasesList, inappProductIds)
        }
        else {
            Log.error(
                TAG,
                "refreshPurchases, failed to queryPurchasesAsync, inapp, code: ${inappCode.responseCode}, message: ${inappCode.debugMessage}"
            )
            emitErrorEvent(BillingClientError(inappCode, "queryPurchasesAsync(refreshPurchases)"))
        }


        // it's empty after query if there is no subs purchase
        val subsQueryParams = QueryPurchasesParams.newBuilder()
            .setProductType("subs")
            .build()
        val subsPurchasesResult = billingClient.queryPurchasesAsync(subsQueryParams)
        val subsCode = subsPurchasesResult.billingResult
        if (subsCode.responseCode == BillingClient.BillingResponseCode.OK) {
            // subs purchases are successfully queried
            processPurchaseListSuspend(subsPurchasesResult.purchasesList, subscriptionProductIds)
        }
        else {
            Log.error(
                TAG,
                "refreshPurchases, failed to queryPurchasesAsync, subs, code: ${subsCode.responseCode} message: ${subsCode.debugMessage}"
            )
            emitErrorEvent(BillingClientError(subsCode, "queryPurchasesAsync(refreshPurchases)"))
        }
    }


    // ----------------- Setup -----------------
    private fun registerProductIds(
        knownInappProductIds: Array<String>? = null,
        knownSubscriptionProductIds: Array<String>? = null,
        autoConsumeProductIds: Array<String>? = null,
    ) {
        // toList copies the arrays, so later changes to the caller's arrays do not affect the
        // registered ids.
        this.inappProductIds = (knownInappProductIds ?: emptyArray<String>()).toList()
        this.subscriptionProductIds = (knownSubscriptionProductIds ?: emptyArray<String>()).toList()
        val newAutoConsumeProductIds = HashSet<String>()
        // Kept as a set for the contains checks in processPurchaseListSuspend; duplicates collapse
        // into one entry.
        autoConsumeProductIds?.let { newAutoConsumeProductIds.addAll(it.toList()) }
        this.autoConsumeProductIds = newAutoConsumeProductIds
        Log.info(
            TAG,
            "registerProductIds, knownInappProductIds: ${this.inappProductIds}, " +
                    "knownSubscriptionProductIds: ${this.subscriptionProductIds}, knownAutoConsumeProductIds: $newAutoConsumeProductIds",
        )
    }


    /**
     * An id listed in both lists gets one entry, because the subscription pass replaces the in-app
     * flows for that id.
     */
    private fun resetProductFlows() {
        clearProductFlows()
        addProductFlows(inappProductIds)
        addProductFlows(subscriptionProductIds)
    }


    private fun addProductFlows(productIds: List<String>) {
        for (productId in productIds) {
            // Register each product with its unique ID
            val productStateFlow = MutableStateFlow(ProductState.PRODUCT_STATE_UNPURCHASED)
            // Each details flow gets its own watcher with the same rule as the map watcher. The
            // 4-hour window is shared across all products through lastProductQueryTime, so one
            // query serves them all.
            val productDetailFlow = MutableStateFlow<ProductDetails?>(null)


            // productDetailFlow를 구독하기 시작했을 때, 4시간 이상 지난 경우 requery
            productDetailFlow.subscriptionCount
                .map { count -> count > 0 }
                .distinctUntilChanged()
                .onEach { isActive ->
                    if (!isActive) {
                        return@onEach
                    }
                    val now = SystemClock.elapsedRealtime()
                    if (now - lastProductQueryTime > REQUERY_INTERVAL_MS) {
                        lastProductQueryTime = now
                        Log.info(TAG, "requery productDetails, productDetail isActive")
                        queryProductDetailsAsync()
                    }
                }
                .launchIn(defaultScope)


            // Watchers are launched in defaultScope and keep running for as long as that scope
            // lives.
            productStateFlows.put(productId, productStateFlow)
            productDetailsFlows.put(productId, productDetailFlow)
        }
    }


    private fun clearProductFlows() {
        productStateFlows.clear()
        productDetailsFlows.clear()
    }


    /**
     * Applies the purchase state to every listed product, with PURCHASED split on isAcknowledged.
     * Unknown ids or states become error events instead of state changes.
     */
    private fun setProductStateForPurchase(purchase: Purchase) {
        for (productId in purchase.products) {
            val productState = productStateFlows[productId]
            if (productState != null) {
                when (purchase.purchaseState) {
                    Purchase.PurchaseState.UNSPECIFIED_STATE -> productState.tryEmit(ProductState.PRODUCT_STATE_UNPURCHASED)
                    Purchase.PurchaseState.PURCHASED -> if (purchase.isAcknowledged) productState.tryEmit(ProductState.PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED) else productState.tryEmit(
                        ProductState.PRODUCT_STATE_PURCHASED,
                    )
                    Purchase.PurchaseState.PENDING -> productState.tryEmit(ProductState.PRODUCT_STATE_PENDING)
                    else -> {
                        Log.error(
                            TAG,
                            "setProductStatePurchase, unknown purchase state, state: ${purchase.purchaseState}",
                        )
                        emitErrorEvent(BillingClientError())
                    }
                }
            }
            else {
                Log.error(TAG, "setProductStatePurchase, unknown productId, $productId")
                emitErrorEvent(BillingClientError())
            }
        }
    }


    /**
     * Not a suspend function, so billing callbacks can call it. See errorEventFlow for when an
     * event is dropped.
     */
    private fun emitErrorEvent(event: BillingClientError) {
        errorEventFlow.tryEmit(event)
    }


    /**
     * Collecting this can trigger a details requery through the watcher set up in initializeFlows.
     */
    fun getProductDetailsMap(): StateFlow<Map<String, ProductDetails>> = productDetailsMapFlow


    fun getErrorEvents(): SharedFlow<BillingClientError> = errorEventFlow.asSharedFlow()


    fun getReadyState(): StateFlow<Boolean> = readyStateFlow.asStateFlow()


    /**
     * Emits the product ids of each successful consume.
     */
    fun getPendingProductIds(): SharedFlow<List<String>> = pendingProductIdsFlow.asSharedFlow()


    /**
     * Emits the product ids of captured purchases after a consume, or after an acknowledge attempt
     * on a previously unacknowledged purchase.
     */
    fun getPurchasedProductIds(): SharedFlow<List<String>> = purchasedProductIdsFlow.asSharedFlow()


    /**
     * Ignores ids without a flow. tryEmit on a StateFlow always succeeds, and collectors see
     * nothing when the value is unchanged.
     */
    private fun setProductState(productId: String, newProductState: ProductState) {
        val productState = productStateFlows[productId]
        if (productState == null) {
            Log.error(TAG, "setProductState, unknown product, $productId")
            return
        }


        productState.tryEmit(newProductState)
    }


    fun uploadFailedIapLog(error: BillingClientError) {
        // Runs on the IO dispatcher and is not awaited, so the caller gets no result or failure
        // back.
        defaultScope.valrezaLaunch(Dispatchers.IO) { to.valreza.android.service.billing.uploadFailedIapLog(error, this@DlBillingClient) }
    }


    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        Log.verbose(TAG, "onResume")


        // readyStateFlow가 false이고 billingClient가 연결되어 있으면 purchases를 다시 조회한다.
        if (!readyStateFlow.value && billingClient.isReady) {
            // Refreshes only when the client is connected and readiness is false, which is the
            // state after a purchase update or a failed launch. The mutex serializes this with the
            // setup refresh.
            defaultScope.valrezaLaunchWithStart {
                connectMutex.withLock {
                    refreshPurchases()
                }
            }
        }
    }


    // Make a hash code of the uid
    @Suppress("SameParameterValue")
    private fun hash(input: String): String? {
        // Note: The hash function should return the same hash code for the same uid.
        //       non-deterministic한 hash function은 안된다.
        try {
            // SHA-256 is deterministic, so the same uid always gives the same string, which is
            // what lets the check in processPurchaseListSuspend match the id set at launch. A
            // missing algorithm returns null and turns off both uses.
            val messageDigest = MessageDigest.getInstance("SHA-256")
            messageDigest.update(input.toByteArray())
            val bytes = messageDigest.digest()
            val result = StringBuffer()

            for (b in bytes) {
                result.append(((b and 0xff.toByte()) + 0x100).toString(16).substring(1))
            }
            return result.toString()
        }
        catch (e: NoSuchAlgorithmException) {
            Log.errorWithThrowable(TAG, "failed to hash", e)
            return null
        }
    }


    // ----------------- Release -----------------
    fun release() {
        // endConnection is called only while the client reports it is connected.
        if (billingClient.isReady) {
            Log.info(TAG, "release, endConnection")
            billingClient.endConnection()
        }
    }
}
