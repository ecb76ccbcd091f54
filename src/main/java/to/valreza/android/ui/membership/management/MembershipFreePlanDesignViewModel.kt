/*
 * Drives a form for how followers may send direct messages: whether DMs are allowed, whether they
 * are paid, the price and a free-message count. Construction starts a load of the followers' DM
 * condition, and applyCondition maps it into the LiveData fields the form binds to. submit reads
 * those same fields back, checks the ranges, sends an update and maps the server's reply through
 * applyCondition again. One-shot info and error messages go through a StateFlow that the UI clears
 * with setMessageEventHandled, and submitJob keeps a second submit out while one runs.
 */
package to.valreza.android.ui.membership.management

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.annotation.MainThread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.UpdateDmConditionRequest
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.model.DmCondition
import to.valreza.android.model.DmConditionTarget
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.SingleLiveEvent
import to.valreza.android.utils.formatInt
import to.valreza.android.utils.getTag
import to.valreza.android.utils.valrezaLaunch

class MembershipFreePlanDesignViewModel(
    private val app: Application,
) : AndroidViewModel(app) {
    private val valrezaRepository = ValrezaRepository.getInstance()
    private val chatRepository = valrezaRepository.chatRepository
    private val subscriptionRepository = valrezaRepository.subscriptionRepository

    private val messageEvent =
        MutableStateFlow<DefaultUiStateMessageEvent?>(null)
    val uiMessageEvent: StateFlow<DefaultUiStateMessageEvent?> = messageEvent.asStateFlow()

    val isAllowDm = MutableLiveData(false)

    val freeMsgCountText = MutableLiveData("")

    val dmPriceText = MutableLiveData("")

    /**
     * Writable only through setPaidMessage and applyCondition; it decides whether submit validates
     * and sends a price and a free-message count.
     */
    private val hasDmPrice = MutableLiveData(false)
    val hasDmPriceLive: LiveData<Boolean> = hasDmPrice

    /**
     * Fixed label for the allowed free-message range 0 to 100, the same bounds buildUpdateRequest
     * checks.
     */
    val freeMsgRangeText: LiveData<String> =
        MutableLiveData(
            app.getString(
                R.string.format_range,
                0.formatInt(),
                100.formatInt()
            )
        )

    /**
     * Fixed label for the allowed price range 1 to 10, matching the check in buildUpdateRequest.
     */
    val dmPriceRangeText: LiveData<String> =
        MutableLiveData(
            app.getString(
                R.string.format_range,
                1.formatInt(),
                10.formatInt()
            )
        )

    /**
     * Holds a range error for the free-message field, or null when there is none; it is cleared at
     * the start of every validated submit.
     */
    private val freeMsgAlert = MutableLiveData<String?>(null)
    val freeMsgAlertLive: LiveData<String?> = freeMsgAlert

    private val dmPriceAlert = MutableLiveData<String?>(null)
    val dmPriceAlertLive: LiveData<String?> = dmPriceAlert

    /**
     * Non-null while a submit coroutine runs; it is reset in that coroutine's finally block.
     */
    private var submitJob: Job? = null

    private val isLoading = MutableLiveData(false)
    val isLoadingLive: LiveData<Boolean> = isLoading
    /**
     * Posts true once per successful update, so the screen can react a single time.
     */
    private val submitSuccess = SingleLiveEvent<Boolean>()
    val submitSuccessLive: LiveData<Boolean> = submitSuccess

    init {
        loadData()
    }

    @MainThread
    fun submit() {
        // A tap during a running submit is ignored rather than queued.
        if (submitJob?.isActive == true) {
            Log.warn(getTag(), "submit in process")
            return
        }

        submitJob = viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                isLoading.postValue(true)

                // When validation fails, the coroutine returns here, and the finally block still
                // clears loading and submitJob.
                val req = buildUpdateRequest() ?: return@valrezaLaunch

                val cond =
                    chatRepository.updateDmCondition(DmConditionTarget.FOLLOWERS, req)

                // The form is refilled from the condition the server returns, so it shows what was
                // actually stored.
                applyCondition(cond)
                submitSuccess.postValue(true)
            } catch (e: ValrezaApiErrorException) {
                // tag is taken from the coroutine scope here
                Log.errorWithThrowable(getTag(), "failed to updateDmCondition, api", e)
                // The API error's description is shown when there is one; otherwise emitError's
                // null message is used.
                emitError(e.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable(getTag(), "failed to updateDmCondition", e)
                emitError()
                ValrezaSentry.capture(e)
            } finally {
                isLoading.postValue(false)
                submitJob = null
            }
        }
    }

    /**
     * Returns null when the switches have no value or a paid field fails its range; every failure
     * posts its own alert. Example: free count "150" and price "5" give an alert for the count and
     * a null result, while "abc" fails toIntOrNull in the same way.
     */
    private fun buildUpdateRequest(): UpdateDmConditionRequest? {
        val isAllowDm = isAllowDm.value
            ?: run {
                Log.debug(getTag(), "invalid isAllowDm")
                return null
            }

        val hasDmPrice = hasDmPriceLive.value
            ?: run {
                Log.debug(getTag(), "invalid hasDmPrice")
                return null
            }

        // postValue delivers only the latest pending value, so a range alert posted later replaces
        // this clearing.
        freeMsgAlert.postValue(null)
        dmPriceAlert.postValue(null)

        // With no DM price, neither text field is checked, and the request carries only the two
        // switches.
        if (!hasDmPrice) {
            return UpdateDmConditionRequest(
                allowDm = isAllowDm,
                hasDmPrice = hasDmPrice,
            )
        }

        // both fields are validated so that every alert is shown at once
        val freeMsgCount = freeMsgCountText.value?.toIntOrNull()
            ?.takeIf { it in 0..100 }
            ?: run {
                freeMsgAlert.postValue(
                    app.getString(
                        R.string.mem_plan_design_alert_free_msg_count_range,
                        0.formatInt(),
                        100.formatInt()
                    )
                )
                null
            }

        val dmPrice = dmPriceText.value?.toIntOrNull()
            ?.takeIf { it in 1..10 }
            ?: run {
                dmPriceAlert.postValue(
                    app.getString(
                        R.string.mem_plan_design_alert_dm_price_range,
                        1.formatInt(),
                        10.formatInt()
                    )
                )
                null
            }

        // Both range checks have run by this point, so both alerts can show together.
        if (freeMsgCount == null || dmPrice == null) return null

        return UpdateDmConditionRequest(
            allowDm = isAllowDm,
            hasDmPrice = hasDmPrice,
            dmPrice = dmPrice,
            freeMsgCount = freeMsgCount,
        )
    }

    private suspend fun getFollowersDmCondition(): DmCondition = withContext(Dispatchers.IO) {
        chatRepository.getDmCondition(
            DmConditionTarget.FOLLOWERS
        )
    }

    /**
     * Replaces any unhandled message; the UI should call setMessageEventHandled after showing it.
     */
    fun emitInfo(message: String) {
        messageEvent.value = DefaultUiStateMessageEvent.Info(message)
    }

    fun setMessageEventHandled() {
        messageEvent.value = null
    }

    private fun loadData() {
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            // A single async is awaited here; the load's result is used only through
            // applyCondition.
            listOf(
                async {
                    val cond = getFollowersDmCondition()
                    applyCondition(cond)
                    cond
                }
            )
                .awaitAll()
        }
    }

    /**
     * Maps NotAllowed to false/false with empty texts, Paid to true/true with its count and price,
     * and any other condition to DMs allowed with no price and empty texts.
     */
    private fun applyCondition(cond: DmCondition) {
        val isAllowDm = cond !is DmCondition.NotAllowed
        val hasPriceMessage = cond is DmCondition.Paid

        val freeMsgCount = if (cond is DmCondition.Paid) {
            cond.freeMsgCount.toString()
        } else {
            ""
        }

        val dmPrice = if (cond is DmCondition.Paid) {
            cond.dmPrice.toString()
        } else {
            ""
        }

        // All four fields are posted, so stale texts from an earlier paid condition are cleared
        // when the condition is not Paid.
        this.isAllowDm.postValue(isAllowDm)
        this.freeMsgCountText.postValue(freeMsgCount)
        this.dmPriceText.postValue(dmPrice)
        this.hasDmPrice.postValue(hasPriceMessage)
    }

    /**
     * Changes only the paid switch; the text fields keep their values until the next
     * applyCondition.
     */
    fun setPaidMessage(isPaidMessage: Boolean) {
        hasDmPrice.postValue(isPaidMessage)
    }

    /**
     * Records in the subscription repository that this screen was visited; nothing here reads the
     * result.
     */
    fun setVisited() {
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            subscriptionRepository.setMembershipFreePlanDesignViewVisited(true)
        }
    }

    fun emitError(message: String? = null) {
        messageEvent.value = DefaultUiStateMessageEvent.Error(message)
    }

    companion object {
        const val TAG = "MemFreePlanDesignVM"
    }
}
