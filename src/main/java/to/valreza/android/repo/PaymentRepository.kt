/*
 * A singleton repository for payment, withdrawal and store-billing work. Most methods switch to
 * Dispatchers.IO, make one ValrezaApi call and map the response into an app model. Two "hide until"
 * timestamps live in the key-value database reached through valrezaRepository, and each one has its
 * own Mutex so that a write and a read of the same key never interleave. Revenue results and
 * revenue params are cached in memory. One DlBillingClient is built lazily and published through a
 * replaying SharedFlow, and release() clears it along with the revenue cache. initialize must run
 * before getInstance.
 */
package to.valreza.android.repo

import android.app.Application
import androidx.lifecycle.LiveData
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.model.ChargeItemResponse
import to.valreza.android.api.model.SavePaypleCardRequest
import to.valreza.android.api.model.SavePaypleCardResponse
import to.valreza.android.api.model.SaveStripeCardRequest
import to.valreza.android.api.model.SaveStripeCardResponse
import to.valreza.android.model.CreatorDailyRevenue
import to.valreza.android.model.CreatorDailyRevenueParams
import to.valreza.android.model.CreatorDailyRevenueRange
import to.valreza.android.model.KeyValue
import to.valreza.android.model.PaymentMethod
import to.valreza.android.model.WithdrawAvailability
import to.valreza.android.model.WithdrawBank
import to.valreza.android.model.WithdrawPersonalInfoForKrBankInput
import to.valreza.android.model.WithdrawPersonalInfoForPaypalInput
import to.valreza.android.model.WithdrawPersonalInfoValidity
import to.valreza.android.model.WithdrawUploadItem
import to.valreza.android.model.WithdrawableAmount
import to.valreza.android.service.billing.DlBillingClient
import to.valreza.android.ui.model.payment.chargeDialog.ChargeItems
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.Log
import to.valreza.android.utils.SingleLiveEvent
import to.valreza.android.utils.createScope

/**
 * The constructor is private, so instances come only from initialize in the companion.
 */
class PaymentRepository private constructor(
    private val app: Application,
    private val valrezaRepository: ValrezaRepository
) {
    private val api = ValrezaApi.getInstance()
    /**
     * This is filled by the first getCreatorDailyRevenueParams call and then reused; release()
     * does not clear it.
     */
    private var creatorDailyRevenueParams: CreatorDailyRevenueParams? = null
    /**
     * billingClient is written inside billingLock or in release(). It is volatile so that the
     * unlocked first read in getBillingClient sees the latest write.
     */
    @Volatile
    private var billingClient: DlBillingClient? = null
    /**
     * getCreatorDailyRevenue fills this per range, and release() empties it.
     */
    private val revenueCache = ConcurrentHashMap<CreatorDailyRevenueRange, CreatorDailyRevenue>()
    /**
     * Both the set and the check of the payment-method hide-until key take this lock.
     */
    private val paymentMethodLock = Mutex()
    /**
     * Both the set and the check of the withdraw-guide hide-until key take this lock.
     */
    private val withdrawGuideLock = Mutex()
    private val unitUpdates = SingleLiveEvent<Unit>()
    val updatesLiveData: LiveData<Unit> = unitUpdates
    private val billingLock = Object()
    /**
     * With replay = 1, a new collector gets the current client at once, or null after release().
     * The extra buffer slot gives tryEmit room to succeed without suspending.
     */
    internal val billingFlow = MutableSharedFlow<DlBillingClient?>(replay = 1, extraBufferCapacity = 1)

    companion object {
        const val TAG = "PaymentRepository"
        // These keys are passed through KeyValue.getKeyOfHideEventDialogUntil to derive the stored
        // database keys.
        const val paymentMethodKey = "pmForKr"
        const val withdrawGuideKey = "withdrawGuide"

        @Volatile
        internal var instance: PaymentRepository? = null

        // This throws IllegalStateException until initialize has run.
        fun getInstance(): PaymentRepository =
            instance ?: error("Repository Not Initialized")

        // This uses double-checked locking on the companion. Once an instance exists, later calls
        // return it and ignore their arguments.
        fun initialize(app: Application, valrezaRepo: ValrezaRepository): PaymentRepository {
            return instance ?: synchronized(this) {
                instance ?: PaymentRepository(app, valrezaRepo).also { instance = it }
            }
        }
    }

    suspend fun getPaymentMethod(): PaymentMethod? = withContext(Dispatchers.IO) {
        // Only the first returned method is used. An empty list passes null to fromResponse.
        PaymentMethod.fromResponse(api.fetchPaymentMethod().paymentMethods.firstOrNull())
    }

    /**
     * One request returns both the first payment method and the needIdentificationCheck flag.
     */
    suspend fun getPaymentMethodWithIdentificationCheck(): Pair<PaymentMethod?, Boolean> =
        withContext(Dispatchers.IO) {
            api.fetchPaymentMethod().run {
                PaymentMethod.fromResponse(paymentMethods.firstOrNull()) to
                        needIdentificationCheck
            }
        }

    suspend fun getPendingWithdrawBalance(): Double = withContext(Dispatchers.IO) {
        api.fetchPendingWithdrawBalance().totalPendingUsd
    }

    suspend fun getWithdrawBankInfos(): List<WithdrawBank>? = withContext(Dispatchers.IO) {
        // A null bankInformations yields null, not an empty list.
        api.fetchWithdrawBankInfos().bankInformations?.map {
            WithdrawBank(it.id, it.name, it.country)
        }
    }

    /**
     * Null is emitted before the client is released. That way collectors, and any later subscriber
     * through replay, see null first. The next getBillingClient call then builds a fresh client.
     */
    fun release() {
        // Replace the replayed client with null for collectors.
        billingFlow.tryEmit(null)

        billingClient?.release()
        billingClient = null

        revenueCache.clear()
    }

    /**
     * The response is not inspected; the result is true whenever the call returns.
     */
    suspend fun requestWithdraw(): Boolean = withContext(Dispatchers.IO) {
        api.requestWithdraw()
        true
    }

    suspend fun savePaypleCard(
        request: SavePaypleCardRequest
    ): SavePaypleCardResponse = withContext(Dispatchers.IO) {
        api.savePaypleCard(request)
    }

    suspend fun saveStripeCardWithTestPayment(): SaveStripeCardResponse = withContext(Dispatchers.IO) {
        api.saveStripeCard(SaveStripeCardRequest(true))
    }

    /**
     * The Instant is stored as Moshi JSON under the derived key, replacing any earlier value.
     * checkPaymentMethodForKrPromotionVisible reads it back.
     */
    suspend fun setPaymentMethodForKrPromotionHideUntil(until: Instant) {
        withContext(Dispatchers.IO) {
            paymentMethodLock.withLock {
                val keyOfHideEventDialogUntil = KeyValue.getKeyOfHideEventDialogUntil(
                    paymentMethodKey
                )
                valrezaRepository.db.keyValueDao().replaceKeyValue(
                    KeyValue(
                        keyOfHideEventDialogUntil,
                        JsonUtils.moshi.adapter(Instant::class.java).toJson(until)
                    )
                )
            }
        }
    }

    suspend fun setWithdrawGuideHideUntil(until: Instant) {
        withContext(Dispatchers.IO) {
            withdrawGuideLock.withLock {
                val keyOfHideEventDialogUntil = KeyValue.getKeyOfHideEventDialogUntil(
                    withdrawGuideKey
                )
                valrezaRepository.db.keyValueDao().replaceKeyValue(
                    KeyValue(
                        keyOfHideEventDialogUntil,
                        JsonUtils.moshi.adapter(Instant::class.java).toJson(until)
                    )
                )
            }
        }
    }

    fun notifyUpdated() {
        // postValue lets this be called from any thread.
        unitUpdates.postValue(Unit)
    }

    suspend fun updateWithdrawPersonalInfo(
        personalInfo: WithdrawPersonalInfoForKrBankInput,
        idUploadItem: WithdrawUploadItem,
        bankBookUploadItem: WithdrawUploadItem
    ) {
        withContext(Dispatchers.IO) {
            // This delegates to the top-level helper of the same name with this repository's api.
            to.valreza.android.repo.updateWithdrawPersonalInfo(api, personalInfo, idUploadItem, bankBookUploadItem)
        }
    }

    suspend fun updateWithdrawPersonalInfoForPaypal(
        input: WithdrawPersonalInfoForPaypalInput,
        idUploadItem: WithdrawUploadItem
    ) {
        withContext(Dispatchers.IO) {
            to.valreza.android.repo.updateWithdrawPersonalInfoForPaypal(api, input, idUploadItem)
        }
    }

    suspend fun checkPaymentBlocked(): Boolean = withContext(Dispatchers.IO) {
        api.checkPaymentBlocked().isBlocked
    }

    suspend fun checkPaymentMethodForKrPromotionVisible(): Boolean = withContext(Dispatchers.IO) {
        // For screened users the result is false without reading the database.
        if (valrezaRepository.screeningRepository.getScreeningInfo().isScreened) {
            return@withContext false
        }
        paymentMethodLock.withLock {
            val keyOfHideEventDialogUntil = KeyValue.getKeyOfHideEventDialogUntil(
                paymentMethodKey
            )
            // The let also runs when no row exists, so fromJson can receive null. A null hideUntil
            // gives true. For example, a stored time one day ahead makes isBefore(now) false, so
            // the promotion stays hidden. A stored time already past gives true.
            valrezaRepository.db.keyValueDao().findKeyValue(keyOfHideEventDialogUntil)?.valueJson.let {
                val hideUntil = JsonUtils.fromJson2(it, Instant::class.java)
                (hideUntil?.isBefore(Instant.now()) ?: true).also { isVisible ->
                    Log.debug(TAG, "checkPaymentMethodForKrPromotionVisible, hide until: $hideUntil, isVisible: $isVisible")
                }
            }
        }
    }

    /**
     * The raw response is converted by WithdrawAvailability.fromResponse.
     */
    suspend fun checkWithdrawAvailability(): WithdrawAvailability = withContext(Dispatchers.IO) {
        api.checkWithdrawAvailability().let { response -> WithdrawAvailability.fromResponse(response) }
    }

    suspend fun checkWithdrawGuideVisible(): Boolean = withContext(Dispatchers.IO) {
        withdrawGuideLock.withLock {
            val keyOfHideEventDialogUntil = KeyValue.getKeyOfHideEventDialogUntil(withdrawGuideKey)
            // This follows the same rule as the promotion check: a missing or null timestamp makes
            // the guide visible, and so does a time already past.
            valrezaRepository.db.keyValueDao().findKeyValue(keyOfHideEventDialogUntil)?.valueJson.let {
                val hideUntil = JsonUtils.fromJson2(it, Instant::class.java)
                (hideUntil?.isBefore(Instant.now()) ?: true).also { isVisible ->
                    Log.debug(TAG, "checkWithdrawGuideVisible, hide until: $hideUntil, isVisible: $isVisible")
                }
            }
        }
    }

    suspend fun checkWithdrawPersonalInfoValidity(): WithdrawPersonalInfoValidity = withContext(Dispatchers.IO) {
        api.fetchPersonalInfo().let { response -> WithdrawPersonalInfoValidity.fromResponse(response) }
    }

    /**
     * This returns the clientSecret of a newly created Stripe SetupIntent.
     */
    suspend fun createStripeSetupIntent(): String = withContext(Dispatchers.IO) {
        api.createStripeSetupIntent().clientSecret
    }

    suspend fun deleteHectoCard(pm: PaymentMethod.Hecto): Boolean = withContext(Dispatchers.IO) {
        // All four delete methods call the same endpoint with the method id. The parameter type
        // only limits which PaymentMethod variant each one accepts.
        api.deletePaymentMethod(pm.id)
        true
    }

    suspend fun deleteIamportCard(pm: PaymentMethod.Iamport): Boolean = withContext(Dispatchers.IO) {
        api.deletePaymentMethod(pm.id)
        true
    }

    suspend fun deletePaypleCard(pm: PaymentMethod.Payple): Boolean = withContext(Dispatchers.IO) {
        api.deletePaymentMethod(pm.id)
        true
    }

    suspend fun deleteStripeCard(pm: PaymentMethod.Stripe): Boolean = withContext(Dispatchers.IO) {
        api.deletePaymentMethod(pm.id)
        true
    }

    suspend fun getBalance(): WithdrawableAmount = withContext(Dispatchers.IO) {
        api.fetchWithdrawBalance().withdrawableAmount
    }

    fun getBillingFlow(): SharedFlow<DlBillingClient?> {
        // The flow is exposed read-only, so only this repository can emit.
        return billingFlow.asSharedFlow()
    }

    suspend fun getChargeItems(): ChargeItems = withContext(Dispatchers.IO) {
        ChargeItems.from(api.fetchChargeItems())
    }

    suspend fun getCreatorDailyRevenue(range: CreatorDailyRevenueRange): CreatorDailyRevenue =
        withContext(Dispatchers.IO) {
            // The lookup and the fetch are not locked, so two concurrent calls for one range can
            // both fetch. putIfAbsent keeps whichever value was stored first and returns it to
            // both callers, so every caller sees one result per range.
            revenueCache[range]
                ?: api.fetchCreatorDailyRevenue(range = range.id).toCreatorDailyRevenue(range).let {
                    revenueCache.putIfAbsent(range, it) ?: it
                }
        }

    suspend fun getCreatorDailyRevenueParams(): CreatorDailyRevenueParams =
        withContext(Dispatchers.IO) {
            // This is unlocked, so concurrent first calls may each fetch. The last assignment
            // wins.
            creatorDailyRevenueParams
                ?: api.fetchCreatorDailyRevenueParams().toParams().also {
                    creatorDailyRevenueParams = it
                }
        }

    fun getBillingClient(chargeItems: List<ChargeItemResponse>): DlBillingClient {
        // The store ids are mapped on every call, but they are used only when a client is built.
        // Later calls with different charge items get the existing client unchanged. The same
        // array goes in as the first and third arguments, with an empty array between.
        val billing: List<String> = chargeItems.map { it.storeId }
        // Double-checked creation under billingLock ensures only one client is built until
        // release() resets the field.
        return billingClient ?: synchronized(billingLock) {
            val bc = billingClient
                ?: DlBillingClient(
                    app,
                    createScope(),
                    billing.toTypedArray(),
                    emptyArray(),
                    billing.toTypedArray()
                ).also {
                    billingClient = it
                    // The new client is published so that billingFlow collectors receive it.
                    billingFlow.tryEmit(it)
                }

            bc
        }
    }

}
