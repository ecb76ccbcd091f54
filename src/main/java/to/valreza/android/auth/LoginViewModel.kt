/*
 * View model for a login screen. On creation it loads a login notice from the settings repository
 * and publishes it as LiveData, and per-provider sign-up switches are derived from the notice's
 * disabled list. The login calls pass through to the repository. loginByGoogle builds its request
 * from locale and region, then writes success, a known failure or an alert into one StateFlow of
 * UI state, which the screen reads and resets through clearResult and clearAlert. Loading is
 * tracked separately in LiveData posted from coroutines, and a tap counter controls whether device
 * info is shown.
 */
package to.valreza.android.auth

import androidx.lifecycle.map
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.AuthApiExceptionName
import to.valreza.android.api.model.FacebookLoginRequest
import to.valreza.android.api.model.GoogleLoginRequest
import to.valreza.android.api.model.SignUpType
import to.valreza.android.api.model.SocialAuthLoginRequest
import to.valreza.android.model.LoginNotice
import to.valreza.android.model.LoginUiState
import to.valreza.android.model.LoginUiStateResult
import to.valreza.android.model.OauthProvider
import to.valreza.android.model.SimpleUiStateAlert
import to.valreza.android.model.SocialAuthResult
import to.valreza.android.repo.DeviceRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.SettingRepository
import to.valreza.android.utils.ValrezaLocation
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.LocaleUtil
import to.valreza.android.utils.SingleLiveEvent
import to.valreza.android.utils.valrezaLaunch

internal class LoginViewModel(app: Application) : AndroidViewModel(app) {

    companion object {
        const val TAG = "LoginVM"
    }

    private val repository = ValrezaRepository.getInstance()
    private val deviceRepository = DeviceRepository.getInstance()
    private val settingRepository = repository.settingRepository

    private val loadingMutable = MutableLiveData(false)
    /**
     * Exposes the same MutableLiveData object as loadingMutable, so anything holding loadingState
     * can also write to it.
     */
    val loadingState: MutableLiveData<Boolean> = loadingMutable

    /**
     * Becomes an empty string when the device info or its id is null, so observers never receive
     * null.
     */
    val deviceId: LiveData<String> = deviceRepository.deviceInfoLiveData.map {
        it?.deviceId ?: ""
    }

    private val tapCount = MutableLiveData(0)

    // device info is revealed once the tap count reaches 20
    val isShowingDeviceInfo: LiveData<Boolean> = tapCount.map {
        it >= 20
    }

    private val noticeMutable = MutableLiveData<LoginNotice?>(null)
    val notice: LiveData<LoginNotice?> = noticeMutable

    /**
     * While the notice is null (before it loads, or after loading fails), every sign-up type maps
     * to enabled.
     */
    val isGoogleSignUpEnabled: LiveData<Boolean> = notice.map {
        isSignUpTypeEnabled(it, SignUpType.GOOGLE)
    }

    val isFacebookSignUpEnabled: LiveData<Boolean> = notice.map {
        isSignUpTypeEnabled(it, SignUpType.FACEBOOK)
    }

    val isTwitterSignUpEnabled: LiveData<Boolean> = notice.map {
        isSignUpTypeEnabled(it, SignUpType.TWITTER)
    }

    val isAppleSignUpEnabled: LiveData<Boolean> = notice.map {
        isSignUpTypeEnabled(it, SignUpType.APPLE)
    }

    val isEmailSignUpEnabled: LiveData<Boolean> = notice.map {
        isSignUpTypeEnabled(it, SignUpType.EMAIL)
    }

    private val messageMutable = SingleLiveEvent<String>()
    val message: LiveData<String> = messageMutable

    val loadingFlow: StateFlow<Boolean> = MutableStateFlow(false).asStateFlow()
    /**
     * Single source of screen state. Every change goes through update with copy, which is an
     * atomic read-modify-write, so concurrent writers keep each other's fields.
     */
    private val uiStateMutable = MutableStateFlow(LoginUiState.Init)
    val uiState: StateFlow<LoginUiState> = uiStateMutable.asStateFlow()

    fun clearAlert() {
        uiStateMutable.update { state -> state.copy(alertMessage = null) }
    }

    fun setLoading(isLoading: Boolean) {
        loadingMutable.postValue(isLoading)
    }

    fun clearResult() {
        uiStateMutable.update { state -> state.copy(result = null) }
    }

    fun setCode(code: String) {
        uiStateMutable.update { state -> state.copy(telNetworkRegionCode = code) }
    }

    /**
     * Kotlin runs initializers in declaration order, and this block comes after every property, so
     * initialize already finds the repositories and LiveData in place.
     */
    init {
        initialize()
    }

    /**
     * Assigning value is only allowed on the main thread. Because tapCount starts at 0, the safe
     * call only matters if it were ever set to null.
     */
    fun incrementTapCount() {
        tapCount.value = tapCount.value?.plus(1)
    }

    /**
     * Returns false only when both the notice and its disabledSignUpTypes exist and the list
     * contains the type. A null at either level returns true.
     */
    private fun isSignUpTypeEnabled(loginNotice: LoginNotice?, type: SignUpType): Boolean {
        return loginNotice?.disabledSignUpTypes?.contains(type) != true
    }

    /**
     * Uses postValue so the result can be published from any dispatcher. If the notice has a
     * message, it is forwarded once through messageMutable.
     */
    private suspend fun getLoginNotice() {
        val loginNotice = settingRepository.getLoginNotice()
        noticeMutable.postValue(loginNotice)
        loginNotice.message?.also {
            messageMutable.postValue(it)
        }
    }

    suspend fun getOauthUrl(oauthProvider: OauthProvider): String? {
        return repository.getOauthUrl(oauthProvider)
    }

    /**
     * Public so the screen can call it again. API errors are only logged, while other exceptions
     * are also sent to ValrezaSentry. On either failure the notice stays null.
     */
    fun initialize() {
        viewModelScope.valrezaLaunch(Dispatchers.Main) {
            try {
                getLoginNotice()
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "failed to initialize, api", e)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "failed to initialize", e)
                ValrezaSentry.capture(e)
            }
        }
    }

    suspend fun loginByFacebook(facebookLoginRequest: FacebookLoginRequest): SocialAuthResult? {
        return repository.loginByFacebook(facebookLoginRequest)
    }

    suspend fun loginWithGoogleRequest(googleLoginRequest: GoogleLoginRequest): SocialAuthResult? {
        return repository.loginByGoogle(googleLoginRequest)
    }

    fun loginByGoogle(token: String) {
        viewModelScope.valrezaLaunch(Dispatchers.Main) {
            try {
                Log.debug(TAG, "loginByGoogle started")
                setLoading(true)
                val locale: String = LocaleUtil.defaultLocaleInfo.languageCode
                // The region comes from the UI state first, then from the location service, and
                // becomes an empty string if both are null.
                val telNetworkRegionCode = uiState.value.telNetworkRegionCode
                    ?: ValrezaLocation.getRegionFromLocationService()
                val request =
                    GoogleLoginRequest(
                        token = token,
                        locale = locale,
                        country = telNetworkRegionCode ?: ""
                    )
                val result = repository.loginByGoogle(request)
                // repository.loginByGoogle may return null, which is then wrapped unchanged in
                // Succeeded. Loading is turned off only in the failure branches below.
                uiStateMutable.update { state -> state.copy(result = LoginUiStateResult.Succeeded(result)) }
                Log.debug(TAG, "loginByGoogle done, result: $result")
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "loginByGoogle failed, api", e)
                setLoading(false)
                // The API error name is mapped to AuthApiExceptionName. A null apiError or name
                // gives null, which falls to the else branch.
                when (e.apiError?.name?.let { AuthApiExceptionName.of(it) }) {
                    // This case becomes a Failed result instead of an alert, so the screen can
                    // react to an account that already exists with email auth.
                    AuthApiExceptionName.ALREADY_EXIST_EMAIL_AUTH_USER -> {
                        uiStateMutable.update { state ->
                            state.copy(
                                result = LoginUiStateResult.Failed(
                                    AuthApiExceptionName.ALREADY_EXIST_EMAIL_AUTH_USER
                                )
                            )
                        }
                    }
                    else -> {
                        // The server's desc is shown, and it is null when apiError is null.
                        uiStateMutable.update { state ->
                            state.copy(alertMessage = SimpleUiStateAlert(e.apiError?.desc))
                        }
                    }
                }
            } catch (e: Exception) {
                // Any non-API failure shows the default alert and is reported to ValrezaSentry.
                Log.errorWithThrowable(TAG, "loginByGoogle failed", e)
                setLoading(false)
                uiStateMutable.update { state ->
                    state.copy(
                        alertMessage = SimpleUiStateAlert()
                    )
                }
                ValrezaSentry.capture(e)
            }
        }
    }

    /**
     * Unlike the Facebook and Google pass-throughs, this returns a non-null SocialAuthResult.
     */
    suspend fun loginBySocialAuth(
        oauthProvider: OauthProvider,
        loginRequest: SocialAuthLoginRequest,
    ): SocialAuthResult {
        return repository.loginBySocialAuth(oauthProvider, loginRequest)
    }

}
