/*
 * Backs the withdraw balance screen. On creation and on refresh, it fetches the balance and the
 * personal-info validity in parallel from the payment repository and posts them into LiveData.
 * Formatted profit strings and button visibility are derived from those values. Only one fetch
 * runs at a time, tracked by requestJob, and loading stays true while it runs. Navigation goes
 * through a weakly held callbacks object, link and alert results go through uiState, and string
 * messages go through event; suspend helpers let the screen check withdraw availability and
 * whether the withdraw guide should show.
 */
package to.valreza.android.ui.withdraw

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.model.SimpleUiStateAlert
import to.valreza.android.model.WithdrawAvailability
import to.valreza.android.model.WithdrawBalanceUiState
import to.valreza.android.model.WithdrawBankType
import to.valreza.android.model.WithdrawPersonalInfoValidity
import to.valreza.android.model.WithdrawableAmount
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.PaymentRepository
import to.valreza.android.repo.SettingRepository
import to.valreza.android.utils.Log
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.SingleLiveEvent
import to.valreza.android.utils.getTag
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.formatNumberAuto

@HiltViewModel
class WithdrawBalanceViewModel @Inject constructor(
    app: Application
) : AndroidViewModel(app) {
    companion object {
        /**
         * Used as a one-year offset: 60 × 60 × 24 × 365 = 31,536,000 seconds, with no leap day
         * counted.
         */
        const val ONE_YEAR_IN_SECONDS = 60L * 60L * 24L * 365L
    }

    /**
     * Held weakly so the view model does not keep the callbacks object alive; navigation calls
     * become no-ops once it is gone.
     */
    private var navigatorRef: WeakReference<WithdrawScreenCallbacks>? = null

    private val valrezaRepository = ValrezaRepository.getInstance()
    private val paymentRepository = valrezaRepository.paymentRepository
    /**
     * The setting repository is obtained only on first access through settingRepo.
     */
    private val settingRepoLazy = lazy { SettingRepository.getInstance() }

    /**
     * Non-null while initialize or refresh is running; both return early while it is set, so a
     * second call during a fetch is ignored.
     */
    private var requestJob: Job? = null

    /**
     * Holds the link uri and alert for the screen; each stays set until clearNotice or clearError
     * resets it.
     */
    private val uiStateFlow =
        MutableStateFlow(WithdrawBalanceUiState.INIT)
    val uiState = uiStateFlow.asStateFlow()

    /**
     * Starts null, so every derived string below shows the empty symbol until getBalance posts a
     * result.
     */
    private val withdrawableAmountData = MutableLiveData<WithdrawableAmount?>(null)
    private val withdrawableAmount: LiveData<WithdrawableAmount?> = withdrawableAmountData

    private val personalInfoValidityData = MutableLiveData<WithdrawPersonalInfoValidity>(null)
    val personalInfoValidity: LiveData<WithdrawPersonalInfoValidity> = personalInfoValidityData

    /**
     * Membership profit net of commission, shown only for USD: usd 100 and usdCommission 20 give
     * 80 in the dollar format; other currencies and a missing balance give the empty symbol.
     */
    val membershipProfit: LiveData<String> = withdrawableAmount.map { withdrawAmount ->
        if (withdrawAmount != null) {
            when (withdrawAmount.targetCurrency) {
                "USD" -> {
                    app.getString(
                        R.string.format_dollar_price_v2,
                        (withdrawAmount.withdraw.usd - withdrawAmount.withdraw.usdCommission).formatNumberAuto()
                    )
                }

                else -> {
                    app.getString(R.string.text_empty_symbol)
                }
            }
        } else {
            app.getString(R.string.text_empty_symbol)
        }
    }

    /**
     * Same rule as membershipProfit, using the store amount and store commission.
     */
    val storeProfit: LiveData<String> = withdrawableAmount.map { withdrawAmount ->
        if (withdrawAmount != null) {
            when (withdrawAmount.targetCurrency) {
                "USD" -> {
                    app.getString(
                        R.string.format_dollar_price_v2,
                        (withdrawAmount.withdraw.storeUsd - withdrawAmount.withdraw.storeUsdCommission).formatNumberAuto()
                    )
                }

                else -> {
                    app.getString(R.string.text_empty_symbol)
                }
            }
        } else {
            app.getString(R.string.text_empty_symbol)
        }
    }

    /**
     * Gold payout in the target currency, formatted for KRW or USD, with the empty symbol for any
     * other currency.
     */
    val generalGoldProfit: LiveData<String> = withdrawableAmount.map { withdrawAmount ->
        if (withdrawAmount != null) {
            val gold = withdrawAmount.withdraw.gold

            // Side effect: LiveData.map runs only while its result has an active observer, so
            // goldProfit is refreshed from the raw gold count only while generalGoldProfit is
            // observed.
            goldProfitData.postValue(withdrawAmount.gold.toString())

            when (withdrawAmount.targetCurrency) {
                "KRW" -> {
                    app.getString(
                        R.string.format_krw_price_v2,
                        gold.withdrawAmountInTargetCurrency.toDouble().formatNumberAuto()
                    )
                }

                "USD" -> {
                    app.getString(
                        R.string.format_dollar_price_v2,
                        gold.withdrawAmountInTargetCurrency.toDouble().formatNumberAuto()
                    )
                }

                else -> {
                    app.getString(R.string.text_empty_symbol)
                }
            }
        } else {
            app.getString(R.string.text_empty_symbol)
        }
    }

    /**
     * Starts at "0" and is written only from the generalGoldProfit mapping.
     */
    private val goldProfitData = MutableLiveData("0")

    val goldProfit: LiveData<String> = goldProfitData

    /**
     * Subscription gold in the target currency, formatted the same way as generalGoldProfit.
     */
    val unsettledGoldProfit: LiveData<String> = withdrawableAmount.map { withdrawAmount ->
        if (withdrawAmount != null) {
            // A zero or negative subscription gold leaves unsettledGoldProfitLive at its previous
            // value, which starts as null.
            if (withdrawAmount.subscriptionGold > 0) {
                unsettledGoldProfitData.postValue(withdrawAmount.subscriptionGold.toString())
            }

            when (withdrawAmount.targetCurrency) {
                "KRW" -> {
                    app.getString(
                        R.string.format_krw_price_v2,
                        withdrawAmount.withdraw.subscriptionGold.withdrawAmountInTargetCurrency.toDouble().formatNumberAuto()
                    )
                }

                "USD" -> {
                    app.getString(
                        R.string.format_dollar_price_v2,
                        withdrawAmount.withdraw.subscriptionGold.withdrawAmountInTargetCurrency.toDouble().formatNumberAuto()
                    )
                }

                else -> {
                    app.getString(R.string.text_empty_symbol)
                }
            }
        } else {
            app.getString(R.string.text_empty_symbol)
        }
    }

    private val unsettledGoldProfitData = MutableLiveData<String>(null)

    val unsettledGoldProfitLive: LiveData<String> = unsettledGoldProfitData

    /**
     * Total payout in the target currency, shown only for USD.
     */
    val withdrawableProfit: LiveData<String> = withdrawableAmount.map { accounts ->
        if (accounts != null) {
            when (accounts.targetCurrency) {
                "USD" -> {
                    app.getString(
                        R.string.format_dollar_price_v2,
                        accounts.totalPayoutAmountInTargetCurrency.formatNumberAuto()
                    )
                }

                else -> {
                    app.getString(R.string.text_empty_symbol)
                }
            }
        } else {
            app.getString(R.string.text_empty_symbol)
        }
    }

    /**
     * A missing balance or missing text becomes an empty string, and surrounding whitespace is
     * trimmed.
     */
    val payoutPolicyBodyText: LiveData<String> = withdrawableAmount.map { withdrawAmount ->
        (withdrawAmount?.payoutPolicyBodyText ?: "").trim()
    }

    val payoutPolicyFooterText: LiveData<String> = withdrawableAmount.map { withdrawAmount ->
        (withdrawAmount?.payoutPolicyFooterText ?: "").trim()
    }

    /**
     * Set true before each fetch starts and false in its finally block, so it also drops after
     * failures.
     */
    private val loadingData = MutableLiveData(false)
    val loading: LiveData<Boolean> = loadingData

    /** 출금 가능 여부를 확인 중인지 */
    private val checkingAvailabilityData = MutableLiveData(false)
    val checkingAvailability: LiveData<Boolean> = checkingAvailabilityData

    /**
     * One-shot messages for the screen: an API error description, or null for failures without
     * one.
     */
    private val eventData = SingleLiveEvent<String?>()
    val event: LiveData<String?> = eventData

    private val settingRepo: SettingRepository
        get() = settingRepoLazy.value

    /**
     * 정보 업데이트 필요함과 동시에 로딩 중이 아닐 때 만 버튼 표시되도록
     */
    @Suppress("UNCHECKED_CAST")
    val isUpdatePersonalInfoButtonVisible: LiveData<Boolean> =
        MediatorLiveData<Pair<Boolean, WithdrawPersonalInfoValidity?>>().apply {
            // The joined value is cast to (loading, validity); the result is true only when not
            // loading and validity is Invalid, so a null validity before the first check keeps the
            // button hidden.
            addSource(UpdateButtonJoinedLiveData(listOf(loading, personalInfoValidity))) { joined ->
                value = joined as Pair<Boolean, WithdrawPersonalInfoValidity?>
            }
        }.map { (isLoading, validity) ->
            !isLoading && validity is WithdrawPersonalInfoValidity.Invalid
        }

    /**
     * 출금 가능할 때 만 버튼 표시되도록
     */
    @Suppress("UNCHECKED_CAST")
    val isWithdrawButtonVisible: LiveData<Boolean> =
        MediatorLiveData<Pair<Boolean, WithdrawPersonalInfoValidity?>>().apply {
            // Same join as the update button, but visible only when not loading and validity is
            // Valid.
            addSource(WithdrawButtonJoinedLiveData(listOf(loading, personalInfoValidity))) { joined ->
                value = joined as Pair<Boolean, WithdrawPersonalInfoValidity?>
            }
        }.map { (isLoading, validity) ->
            !isLoading && validity is WithdrawPersonalInfoValidity.Valid
        }

    init {
        // Starts the first fetch as soon as the view model is created.
        initialize()
    }

    // for navigation

    /**
     * 네비게이션을 가지는 fragment 설정
     */
    fun setNavigator(withdrawBalanceNavigator: WithdrawScreenCallbacks) {
        navigatorRef = WeakReference(withdrawBalanceNavigator)
    }

    fun goBack() {
        // Does nothing if no navigator was set or it has been collected.
        navigatorRef?.get()?.onPrimaryAction()
    }

    fun goForward() {
        navigatorRef?.get()?.onWithdrawButtonPressed()
    }

    fun requestOpenAuthBridgedWithdrawInputBankOtherCountryLink() {
        // Requests a link for the settlement-info path; the uri or the error message ends up in
        // uiStateFlow for the screen to consume and then clear.
        settingRepo.requestAuthBridgedLink(
            viewModelScope,
            "/studio/revenue/settlementInfo",
            true,
            onSuccess = { uri ->
                uiStateFlow.update { it.copy(openExternalLinkData = uri) }
            },
            onError = { message ->
                uiStateFlow.update { it.copy(alertMessage = SimpleUiStateAlert(message)) }
            }
        )
    }

    fun postEvent(event: String?) {
        eventData.postValue(event)
    }

    fun clearError() {
        uiStateFlow.update { it.copy(alertMessage = null) }
    }

    suspend fun extendRetentionPeriod() {
        // Sets the guide hide-until time to one year from now.
        return paymentRepository.setWithdrawGuideHideUntil(
            Instant.now().plusSeconds(ONE_YEAR_IN_SECONDS)
        )
    }

    fun clearNotice() {
        uiStateFlow.update { it.copy(openExternalLinkData = null) }
    }

    suspend fun fetchGuideVisibility(): Boolean {
        return valrezaRepository.checkIdentified()
    }

    suspend fun checkGuideVisibility(withdrawAvailability: WithdrawAvailability): Boolean {
        // The guide can show only for a Nonavailable result with SOUTH_KOREA bank type and
        // showNiumAlert set, and then the repository decides; every other case returns false
        // without a repository call.
        return when (withdrawAvailability) {
            is WithdrawAvailability.Nonavailable -> {
                if (withdrawAvailability.withdrawBankType == WithdrawBankType.SOUTH_KOREA &&
                    withdrawAvailability.showNiumAlert
                ) {
                    paymentRepository.checkWithdrawGuideVisible()
                } else {
                    false
                }
            }

            else -> false
        }
    }

    suspend fun checkWithdrawAvailable(): WithdrawAvailability {
        // The flag is posted true before the check and false in finally, so checkingAvailability
        // resets even when the repository call throws.
        return withContext(Dispatchers.Main) {
            try {
                // set the flag
                checkingAvailabilityData.postValue(true)

                paymentRepository.checkWithdrawAvailability()
            } finally {
                // unset the flag
                checkingAvailabilityData.postValue(false)
            }
        }
    }

    private suspend fun checkWithdrawPersonalInfoValidity() {
        val validity = paymentRepository.checkWithdrawPersonalInfoValidity()
        // postValue hands the value to the main thread later rather than setting it immediately.
        personalInfoValidityData.postValue(validity)
    }

    private suspend fun getBalance() {
        val cents = paymentRepository.getBalance()
        withdrawableAmountData.postValue(cents)
    }

    private fun initialize() {
        // initialize and refresh share this guard and the same fetch body; only their log text
        // differs.
        if (requestJob != null) {
            Log.debug(getTag(this), "request in progress")
            return
        }

        loadingData.postValue(true)

        // Runs on Main, so requestJob is written and cleared on one thread.
        requestJob = viewModelScope.valrezaLaunch(Dispatchers.Main) {
            try {
                // Both fetches run concurrently; awaitAll waits for both and rethrows the first
                // failure into the catch blocks below.
                coroutineScope {
                    listOf(
                        async { getBalance() },
                        async { checkWithdrawPersonalInfoValidity() }
                    ).awaitAll()
                }
            } catch (e: CancellationException) {
                // Cancellation is only logged; no event is posted.
                Log.warn(getTag(this), "initialization cancelled")
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(getTag(this), "failed to initialize, api", e)
                // API errors post the error description, which may be null.
                eventData.postValue(e.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable(getTag(this), "failed to initialize", e)
                // Other exceptions are reported to Sentry and post a null event.
                ValrezaSentry.capture(e)
                eventData.postValue(null)
            } finally {
                // Clearing the job here lets a later refresh start again whatever the outcome.
                requestJob = null
                loadingData.postValue(false)
            }
        }
    }

    /**
     * Re-fetches balance and validity, and is ignored while a fetch is already running; errors are
     * handled as in initialize.
     */
    fun refresh() {
        if (requestJob != null) {
            Log.debug(getTag(this), "request in progress")
            return
        }

        loadingData.postValue(true)

        requestJob = viewModelScope.valrezaLaunch(Dispatchers.Main) {
            try {
                coroutineScope {
                    listOf(
                        async { getBalance() },
                        async { checkWithdrawPersonalInfoValidity() }
                    ).awaitAll()
                }
            } catch (e: CancellationException) {
                Log.warn(getTag(this), "refresh cancelled")
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(getTag(this), "failed to refresh, api", e)
                eventData.postValue(e.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable(getTag(this), "failed to refresh", e)
                ValrezaSentry.capture(e)
                eventData.postValue(null)
            } finally {
                requestJob = null
                loadingData.postValue(false)
            }
        }
    }
}
