/*
 * Runs the adult-certification web page screen. On creation it waits for an auth token and device
 * info, then publishes a LoadPage event whose authenticated request is built from the navigation
 * target. The screen observes uiEvents, loading and resultStatus. After it handles an event it
 * calls clearUiEvent. On success, auth is re-synced unless the purpose is switching user type, and
 * then SUCCESS is posted on the main thread.
 */
package to.valreza.android.ui.adultCertification

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import to.valreza.android.api.model.network.DeviceHeader
import to.valreza.android.model.AuthUser
import to.valreza.android.model.Token
import to.valreza.android.repo.DeviceRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.awaitDeviceInfo
import to.valreza.android.ui.model.adultCertification.AdultCertificationActivityTarget
import to.valreza.android.ui.model.adultCertification.AdultCertificationPurpose
import to.valreza.android.ui.model.adultCertification.AdultCertificationUiEvent
import to.valreza.android.utils.DEFAULT_TIMEOUT_IN_MS
import to.valreza.android.utils.ValrezaUrl
import to.valreza.android.utils.valrezaLaunch
import webview.PathRequest

@HiltViewModel
class AdultCertificationViewModel @Inject constructor(
    app: Application,
    savedStateHandle: SavedStateHandle,
) : AndroidViewModel(app) {

    /**
     * Whoever starts the screen must put the target in saved state under this key. If it is
     * missing, the !! throws while the view model is being built.
     */
    private val target: AdultCertificationActivityTarget =
        savedStateHandle.get<AdultCertificationActivityTarget>("AdultCertification.target")!!

    private val repository = ValrezaRepository.getInstance()

    var pendingCode: String? = null
    var errorMessage: String? = null

    private val deviceRepo: DeviceRepository by lazy { DeviceRepository.getInstance() }


    var authUser: LiveData<AuthUser> = repository.authUserLive
    var tokenFlow: StateFlow<Token?> = repository.tokenFlow

    /**
     * A StateFlow keeps its last value, so a new collector gets the same event again until
     * clearUiEvent sets it back to null.
     */
    private val mutableUiEvents = MutableStateFlow<AdultCertificationUiEvent?>(null)
    val uiEvents = mutableUiEvents.asStateFlow()

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading


    private val mutableResultStatus = MutableLiveData<AdultCertificationResultStatus>()
    val resultStatus: LiveData<AdultCertificationResultStatus> = mutableResultStatus

    init {
        viewModelScope.valrezaLaunch(context = Dispatchers.Default) {
            initialize()
        }
    }

    private suspend fun initialize() {
        // Loading turns true before the suspending waits and stays true until setLoaded is called.
        setLoading()
        // initialize waits here for a token, and then for device info, before any page request
        // exists.
        val token = repository.onAuthReady(DEFAULT_TIMEOUT_IN_MS)
        val deviceInfo = deviceRepo.deviceInfoFlow.awaitDeviceInfo()
        mutableUiEvents.value = AdultCertificationUiEvent.LoadPage(
            target = PathRequest.AuthedRequest(
                path = ValrezaUrl.getInstance().buildAdultCheckPath(
                    purpose = target.purpose,
                    fromCelebUid = target.fromCelebUid,
                    sensualContentAllowed = target.sensualContentAllowed,
                ),
                deviceHeader = DeviceHeader.build(deviceInfo),
                accessToken = token.accessToken,
            )
        )
    }

    fun setCertificationSucceeded() {
        viewModelScope.valrezaLaunch(context = Dispatchers.Default) {
            // For SWITCH_USERTYPE the auth sync is skipped. For every other purpose, syncAuth runs
            // before the SUCCESS status is set.
            if (target.purpose != AdultCertificationPurpose.SWITCH_USERTYPE) {
                repository.syncAuth()
            }
            // LiveData.value may only be set on the main thread, so the status change is switched
            // there from Dispatchers.Default.
            withContext(Dispatchers.Main) {
                setResultStatus(AdultCertificationResultStatus.SUCCESS)
            }
        }
    }

    fun setLoaded() {
        // Launching on main lets setLoading and setLoaded be called from any thread, as initialize
        // does from Dispatchers.Default.
        viewModelScope.valrezaLaunch(Dispatchers.Main) {
            mutableLoading.value = false
        }
    }

    fun setLoading() {
        viewModelScope.valrezaLaunch(Dispatchers.Main) {
            mutableLoading.value = true
        }
    }

    /**
     * This assigns .value directly, so callers must already be on the main thread.
     */
    fun setResultStatus(resultStatus: AdultCertificationResultStatus) {
        this.mutableResultStatus.value = resultStatus
    }

    fun clearUiEvent() {
        mutableUiEvents.value = null
    }
}
