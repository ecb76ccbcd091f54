/*
 * Backs the account page with observable state: it re-exposes the repository's user, wallet and
 * screening LiveData, derives display text and visibility flags from them, and fills follower and
 * following counts, email verification flags and one-shot events from background coroutines.
 * Construction runs initialize, and refresh repeats the same two email steps later. Work runs on
 * Dispatchers.Default and reaches observers through postValue. The hide-until key written by
 * setEmailVerificationCardHideUntil is the same key that getEmailVerificationCardVisibility passes
 * to the repository.
 */
package to.valreza.android.ui.myPage

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext
import org.threeten.bp.Instant
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.model.AuthUser
import to.valreza.android.model.KeyValue
import to.valreza.android.model.ScreeningInfo
import to.valreza.android.model.Wallet
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.ValrezaUrl
import to.valreza.android.utils.Log
import to.valreza.android.utils.SingleLiveEvent
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.formatInt
import to.valreza.android.utils.formatShortCount

open class MyPageViewModel(
    app: Application
) : AndroidViewModel(app) {

    companion object {
        const val TAG = "MyPageVM"
    }

    /**
     * Holds only the latest refresh coroutine so that a new refresh call can cancel it before
     * starting another.
     */
    private var refreshJob: Job? = null

    private val api = ValrezaApi.getInstance()
    private val valrezaRepository = ValrezaRepository.getInstance()
    private val profileImageRepository = valrezaRepository.profileImageRepository
    private val relationshipRepository = valrezaRepository.relationshipRepository
    private val screeningRepository = valrezaRepository.screeningRepository
    private val settingRepository = valrezaRepository.settingRepository

    val authUserData: LiveData<AuthUser> = valrezaRepository.authUserLive

    val appVersion = MutableLiveData<String>("6.10.1 (2017340707)")

    val wallet: LiveData<Wallet> = valrezaRepository.walletLive
    /**
     * Formats only when the wallet LiveData has emitted, so the text stays unset until a wallet is
     * available.
     */
    val walletHeartsText = wallet.map { it.hearts.formatInt() }

    val screeningInfo: LiveData<ScreeningInfo> = screeningRepository.screeningInfoData
    val isScreened = screeningInfo.map { it.isScreened }

    private val followingsCountMutable = MutableLiveData<Int>()
    val followingsCount: LiveData<Int> get() = followingsCountMutable
    /**
     * Stays empty until updateFollowingsCount posts a count, because followingsCountMutable has no
     * initial value.
     */
    val followingsCountText = followingsCount.map { it.formatShortCount() }

    private val followersCountMutable = MutableLiveData<Int>()
    val followersCount: LiveData<Int> get() = followersCountMutable
    val followersCountText = followersCount.map { it.formatShortCount() }

    /**
     * Observers receive either an API error description or null; null is posted for non-API
     * failures and when the API error has no description.
     */
    private val errorMessageEvent = SingleLiveEvent<String?>()
    val errorMessage: LiveData<String?> get() = errorMessageEvent

    /**
     * True only when the user is not screened and is authentic; for example isScreened=false and
     * isAuthentic=true gives true, and any screened user gives false.
     */
    val isPaymentManagementLayoutVisible = screeningInfo.map { !it.isScreened && it.isAuthentic }

    private val openLinkEvent = SingleLiveEvent<Uri>()
    val openLink: LiveData<Uri> get() = openLinkEvent

    /**
     * Starts false and changes only through the onLoading callback of
     * requestOpenAuthBridgedAdminLink.
     */
    private val adminLinkAvailableMutable = MutableLiveData(false)
    val adminLinkAvailable: LiveData<Boolean> get() = adminLinkAvailableMutable

    /**
     * Null until the first email check posts a value, so observers can tell "not yet known" apart
     * from false.
     */
    private val emailVerificationRequiredMutable = MutableLiveData<Boolean?>()
    val emailVerificationRequired: LiveData<Boolean?> get() = emailVerificationRequiredMutable

    private val emailCardVisibilityMutable = SingleLiveEvent<Boolean>()
    val emailCardVisibility: LiveData<Boolean> get() = emailCardVisibilityMutable

    var myPageReady: Boolean = false

    /**
     * Runs the email checks once when the ViewModel is created; refresh can rerun them later.
     */
    init {
        initialize()
    }

    fun initialize() {
        viewModelScope.valrezaLaunch(Dispatchers.Default) {
            // The two steps run in order, so if the first one throws, card visibility is not
            // fetched for this run.
            try {
                getEmailVerificationRequired()
                getEmailVerificationCardVisibility()
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "failed to initialize, api", e)
                errorMessageEvent.postValue(e.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "failed to initialize", e)
                errorMessageEvent.postValue(null)
                ValrezaSentry.capture(e)
            }
        }
    }

    /**
     * The admin link is unavailable while the request runs; the bridged studio URI, or the plain
     * studio URI when the request fails, is posted as an open-link event.
     */
    fun requestOpenAuthBridgedAdminLink() {
        val fallbackUri = ValrezaUrl.getInstance().buildStudioUri()
        settingRepository.requestAuthBridgedLink(
            viewModelScope,
            path = "/studio",
            isAdmin = true,
            fallbackUri = fallbackUri,
            onLoading = { loading ->
                adminLinkAvailableMutable.postValue(!loading)
                adminUriRequestInProgressMutable.postValue(loading)
            },
            onSuccess = { uri ->
                openLinkEvent.postValue(uri)
            }
        )
    }

    /**
     * Stores the Instant as Moshi JSON under the same key that getEmailVerificationCardVisibility
     * reads, so changing either string breaks hiding the card.
     */
    fun setEmailVerificationCardHideUntil(hideUntil: Instant) {
        viewModelScope.valrezaLaunch(Dispatchers.Default) {
            val keyValueDao = valrezaRepository.db.keyValueDao()
            val keyValue = KeyValue(
                key = "MyPageFragment.emailVerification.card.hideUntil",
                valueJson = JsonUtils.moshi.adapter(Instant::class.java).toJson(hideUntil)
            )
            // Replaces any earlier hide-until value for this key instead of adding a second entry.
            keyValueDao.replaceKeyValue(keyValue)
        }
    }

    fun setEmailCardVisibility(visible: Boolean) {
        emailCardVisibilityMutable.postValue(visible)
    }


    fun clearProfileImageCache() {
        profileImageRepository.syncMyProfileImage()
    }

    /**
     * Returns the launched Job, so a caller can join it or cancel it.
     */
    fun syncWallet(): Job {
        return viewModelScope.valrezaLaunch(Dispatchers.Default) {
            valrezaRepository.syncWallet()
        }
    }

    /**
     * Failures are only logged: the previous count stays in place and no error event is posted.
     */
    fun updateFollowersCount(uid: String) {
        viewModelScope.valrezaLaunch(Dispatchers.Default) {
            try {
                val count = relationshipRepository.getFollowersCount(uid)
                followersCountMutable.postValue(count)
            } catch (e: Exception) {
                Log.warnWithThrowable(TAG, "update followers count failed", e)
            }
        }
    }

    fun updateFollowingsCount(uid: String) {
        viewModelScope.valrezaLaunch(Dispatchers.Default) {
            try {
                val count = relationshipRepository.getFollowingsCount(uid)
                followingsCountMutable.postValue(count)
            } catch (e: Exception) {
                Log.warnWithThrowable(TAG, "update followings count failed", e)
            }
        }
    }

    /**
     * Returns null when the response has no application; API exceptions reach the caller because
     * nothing is caught here.
     */
    suspend fun fetchSwitchToCelebStatus(): String? {
        return withContext(Dispatchers.Default) {
            api.fetchUserTypeSwitchApplication().application?.applicationStatus
        }
    }

    /**
     * The repository decides visibility from the stored hide-until key, and the result is posted
     * as an event.
     */
    private suspend fun getEmailVerificationCardVisibility() {
        val isVisible = valrezaRepository.isEmailVerificationRequired(
            "MyPageFragment.emailVerification.card.hideUntil"
        )
        setEmailCardVisibility(isVisible)
    }

    /**
     * Matches initialize, but also catches cancellation, so a cancelled refresh is logged at info
     * level and is not reported as an error.
     */
    fun refresh() {
        synchronized(this) {
            refreshJob?.cancel()
            refreshJob = viewModelScope.valrezaLaunch(Dispatchers.Default) {
                try {
                    getEmailVerificationRequired()
                    getEmailVerificationCardVisibility()
                } catch (e: ValrezaApiErrorException) {
                    Log.errorWithThrowable(TAG, "failed to refresh, api", e)
                    errorMessageEvent.postValue(e.apiError?.desc)
                } catch (e: CancellationException) {
                    Log.infoWithThrowable(TAG, "refresh cancelled", e)
                } catch (e: Exception) {
                    Log.errorWithThrowable(TAG, "failed to refresh", e)
                    ValrezaSentry.capture(e)
                    errorMessageEvent.postValue(null)
                } finally {
                    // Clears the reference when the coroutine finishes, whether it succeeded,
                    // failed or was cancelled, unless a newer refresh has replaced it. The block
                    // runs in a child of the launched job, so that job is found by its children.
                    val ownJob = coroutineContext[Job]
                    synchronized(this@MyPageViewModel) {
                        if (refreshJob?.children?.contains(ownJob) == true) refreshJob = null
                    }
                }
            }
        }
    }

    /**
     * Runs as the first step of both initialize and refresh.
     */
    private suspend fun getEmailVerificationRequired() {
        val value: Boolean = valrezaRepository.isEmailVerificationRequired(null)
        emailVerificationRequiredMutable.postValue(value)
    }

    private val adminUriRequestInProgressMutable = MutableLiveData(false)
    val isAdminUriRequestInProgress: LiveData<Boolean> get() = adminUriRequestInProgressMutable
}
