/*
 * Central repository that owns the feature repositories and runs account-level server calls.
 * setCertifiedAbroad sends its request on the IO dispatcher and re-syncs the user afterwards only
 * in certain cases. setConnected reports the device's notification state to the server. It then
 * hands the response to the screening, capture-whitelist, user and email-flag updaters and records
 * the connect time. Each failure is mapped to a SetConnectedResult. booleanLiveData is state
 * shared with observers and is fed only through setCaptureWhitelisted.
 */
package to.valreza.android.repo

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import to.valreza.android.ValrezaApplication
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.ValrezaApiError
import to.valreza.android.api.model.SetCertifiedAbroadRequest
import to.valreza.android.api.model.SetConnectRequest
import to.valreza.android.auth.accountStatus.AccountStatusActivity
import to.valreza.android.data.model.account.AccountBlockStateDetailed
import to.valreza.android.model.BetaStageConfig
import to.valreza.android.model.SetConnectedResult
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.NotificationUtils

class ValrezaRepository(
    val app: ValrezaApplication,
) {

    private var job: Job

    /**
     * Holds the latest capture-whitelist flag, written with postValue so callers need not be on
     * the main thread.
     */
    private val booleanLiveData = MutableLiveData<Boolean>()

    val profileRepository: ProfileRepository
    val prohibitedWordsRepository: ProhibitedWordsRepository
    val purchaseRepository: PurchaseRepository
    val rankRepository: RankRepository
    val recommendCelebRepository: RecommendCelebRepository

    suspend fun saveBetaStageConfig(config: BetaStageConfig) {
        globalSharedPreferences.setBetaStageConfig(config)
    }

    /**
     * Stays null until the first fully successful setConnected, and is overwritten on each later
     * success.
     */
    private var lastConnectTime: Instant? = null

    fun setCaptureWhitelisted(value: Boolean) {
        booleanLiveData.postValue(value)
    }

    /**
     * Returns the server's success flag. syncMe runs only when isForSwitchUserType is not true and
     * the call succeeded. For example, (null, success) and (false, success) sync, while (true,
     * success) does not.
     */
    suspend fun setCertifiedAbroad(isForSwitchUserType: Boolean?, fromCelebUid: String?): Boolean {
        val response = withContext(Dispatchers.IO) {
            api.setCertifiedAbroad(
                SetCertifiedAbroadRequest(
                    isForSwitchUserType = isForSwitchUserType,
                    fromCelebUid = fromCelebUid
                )
            )
        }
        if (isForSwitchUserType != true && response.success) {
            syncMe()
        }
        return response.success
    }

    private suspend fun setConnected(): SetConnectedResult {
        // Declared without a value, so every catch branch below must assign it before the final
        // log line reads it.
        val result: SetConnectedResult
        try {
            val response = api.setConnected(SetConnectRequest(
                fcmEnabled = NotificationUtils.isNotificationEnabled(app.applicationContext),
                versionChecked = true
            ))
            screeningRepository.setScreeningInfo(response.screeningList, response.isAuthentic)
            // A missing flag counts as not whitelisted.
            setCaptureWhitelisted(response.isCaptureWhitelisted ?: false)
            response.user?.let {
                updateMe(it)
            }
            response.emailVerificationRequired?.let {
                setCheckEmailVerified(it)
            }
            response.emailNotiOnRequired?.let {
                setCheckEmailNotiVisibility(it)
            }
            // Reached only if every update above finished without throwing. A partial failure
            // leaves the previous time in place.
            lastConnectTime = Instant.now()
            result = SetConnectedResult.Succeeded
        } catch (e: ValrezaApiErrorException) {
            Log.e("ValrezaRepo", "setConnected failed, api", e)
            // InvalidRefreshToken must stay before its parent Unauthorized, because when takes the
            // first match. Swapped, the logout branch would never run.
            when (e.apiError) {
                is ValrezaApiError.Unauthorized.InvalidRefreshToken -> {
                    logOutAsync(app.scope)
                    result = SetConnectedResult.Unauthorized
                }
                is ValrezaApiError.Unauthorized -> {
                    result = SetConnectedResult.Unauthorized
                    // The block-state lookup is best effort. If it fails, result stays
                    // Unauthorized, and only non-API exceptions go to Sentry.
                    try {
                        val state = blockedAccountRepository.fetchAccountBlockState()
                        // The isOpen check keeps a second account-status screen from being
                        // launched over one already showing.
                        if (state is AccountBlockStateDetailed.Blocked && !AccountStatusActivity.isOpen) {
                            val intent = IntentUtils.getInstance().getAccountStatusIntent(
                                app.applicationContext,
                                state
                            )
                            app.applicationContext.startActivity(intent)
                        }
                    } catch (e: Exception) {
                        Log.e("ValrezaRepo", "getAccountBlockState failed", e)
                        if (e !is ValrezaApiErrorException) {
                           ValrezaSentry.capture(e)
                        }
                    }
                }
                else -> {
                    result = SetConnectedResult.FailedWithApiError
                }
            }
        } catch (e: Exception) {
            // Any other exception, such as a network failure, is logged, reported to Sentry and
            // returned as Failed.
            Log.e("ValrezaRepo", "setConnected failed", e)
            ValrezaSentry.capture(e)
            result = SetConnectedResult.Failed
        }
        Log.f("ValrezaRepo", "setConnectedJob, setConnected, result: $result")
        return result
    }

    companion object {
        private val pendingActions = mutableListOf<(() -> Unit)>()
    }
}
