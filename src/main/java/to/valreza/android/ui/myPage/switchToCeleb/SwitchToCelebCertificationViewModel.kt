/*
 * Drives the identity-check step of switching an account to creator status. It exposes UI state,
 * navigation events and error or info messages as three read-only StateFlows. Construction
 * immediately runs loadData, which reads the signed-in user's country and whether they are already
 * identified. An identified user is sent straight to the data form. Otherwise the screen calls
 * identifyForAbroad, or calls requestIdentify, runs the check itself and passes the outcome to
 * setIdentificationResult. Events and messages stay set until the screen calls clearUiEvent or
 * setMessageEventHandled.
 */
package to.valreza.android.ui.myPage.switchToCeleb

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.UpdateProfileRequest
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.model.IdentificationResult
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.ProfileRepository
import to.valreza.android.ui.model.switchToCreator.SwitchToCreatorIdentificationUiState
import to.valreza.android.ui.model.switchToCreator.SwitchToCreatorIdentificationUiStateEvent
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.LocaleUtil
import to.valreza.android.utils.valrezaLaunch

class SwitchToCelebCertificationViewModel(app: Application) : AndroidViewModel(app) {

    private val repository = ValrezaRepository.getInstance()
    private val profileRepository = ProfileRepository.getInstance()

    private val mutableUiState = MutableStateFlow(SwitchToCreatorIdentificationUiState())
    /**
     * Holds the pending navigation event. A StateFlow keeps its last value, so a collector that
     * subscribes again sees the same event until clearUiEvent resets it to null.
     */
    private val mutableUiEvent = MutableStateFlow<SwitchToCreatorIdentificationUiStateEvent?>(null)
    /**
     * Holds one message at a time, so a new message replaces one the screen has not yet handled.
     */
    private val mutableMessageEvent = MutableStateFlow<DefaultUiStateMessageEvent?>(null)

    val uiState = mutableUiState.asStateFlow()
    val uiEvent = mutableUiEvent.asStateFlow()
    val uiMessageEvent = mutableMessageEvent.asStateFlow()

    init {
        loadData()
    }

    fun exitSwitchToCreator() {
        mutableUiEvent.value = SwitchToCreatorIdentificationUiStateEvent.ExitSwitchToCreatorProcess
    }

    fun identifyForAbroad() {
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                mutableUiState.update { it.copy(isIdentificationForAbroadOnProgress = true) }

                // A false result becomes a generic Exception, so it takes the same path as
                // unexpected errors: a default error message plus a Sentry report.
                repository.setCertifiedAbroad(true, null).also {
                    if (!it) {
                        throw Exception("setCertifiedAbroad failed")
                    }
                }

                mutableUiEvent.value = SwitchToCreatorIdentificationUiStateEvent.GoToDataForm();

            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "identifyForAbroad failed, api", e)
                showError(e.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "identifyForAbroad failed", e)
                showError()
                ValrezaSentry.capture(e)
            } finally {
                // Runs on every path, so the abroad-progress flag is cleared whether the call
                // succeeds or fails.
                mutableUiState.update { it.copy(isIdentificationForAbroadOnProgress = false) }
            }
        }
    }

    fun requestIdentify() {
        // Only signals the screen to start the check. The isRequestingIdentify flag set below
        // stays true until setIdentificationResult's finally block clears it, including for a
        // Cancelled result.
        mutableUiEvent.value = SwitchToCreatorIdentificationUiStateEvent.RequestIdentify
        mutableUiState.update { it.copy(isIdentificationOnProgress = true) }
    }

    fun loadData() {
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                mutableUiState.update { it.copy(isLoadDataOnProgress = true) }

                // A missing signed-in user throws IllegalStateException, which lands in the
                // generic catch and shows the default error.
                val authUser = repository.authUserLiveData.value
                    ?: throw IllegalStateException("invalid user")

                // Falls back to the device region when the user's profile has no country.
                val country = authUser.country ?: LocaleUtil.getDefaultRegionCode()
                val isIdentified = repository.checkIdentified()

                Log.debug(TAG, "loadData, country: $country, isIdentified: $isIdentified")

                mutableUiState.update {
                    it.copy(
                        country = country,
                        isIdentified = isIdentified
                    )
                }

                if (isIdentified) {
                    // An already-identified user skips the check. This GoToDataForm carries no
                    // gender or birth.
                    mutableUiEvent.value = SwitchToCreatorIdentificationUiStateEvent.GoToDataForm()
                }

            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "loadData failed, api", e)
                showError(e.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "loadData failed", e)
                showError()
                ValrezaSentry.capture(e)
            } finally {
                mutableUiState.update { it.copy(isLoadDataOnProgress = false) }
            }
        }
    }

    fun setIdentificationResult(result: IdentificationResult) {
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                when (result) {
                    is IdentificationResult.Succeeded -> {
                        // The profile is saved only when both birth and gender are present.
                        // Navigation below happens either way and passes whichever values exist,
                        // possibly nulls.
                        if (result.birth != null && result.gender != null) {
                            // updateProfile catches its own errors, so a failed save never blocks
                            // the navigation that follows.
                            updateProfile(result.birth, result.gender)
                        }
                        mutableUiEvent.value = SwitchToCreatorIdentificationUiStateEvent.GoToDataForm(
                            gender = result.gender,
                            birth = result.birth
                        )
                    }
                    is IdentificationResult.Cancelled -> {

                    }
                    is IdentificationResult.Failed -> {
                        showError();
                    }
                }
            } catch (e: Exception) {
                showError()
                ValrezaSentry.capture(e)
            } finally {
                mutableUiState.update { it.copy(isIdentificationOnProgress = false) }
            }
        }
    }

    fun clearUiEvent() {
        mutableUiEvent.value = null
    }

    /**
     * A null message produces an Error event with no server description.
     */
    fun showError(message: String? = null) {
        mutableMessageEvent.value = DefaultUiStateMessageEvent.Error(message)
    }

    fun showInfo(message: String) {
        mutableMessageEvent.value = DefaultUiStateMessageEvent.Info(message)
    }

    private suspend fun updateProfile(birth: String, gender: String) {
        try {
            val req = UpdateProfileRequest(
                gender = gender,
                birthday = birth,
            )
            val profile = profileRepository.updateMyProfile(req)
            // Runs only if updateMyProfile returned. If that call throws, the local user is not
            // updated and the failure is only logged.
            repository.updateMe(profile)
        } catch (e: ValrezaApiErrorException) {
            // API errors are logged but not sent to Sentry, unlike the generic branch below.
            Log.errorWithThrowable(TAG, "updateProfile failed, api", e)
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "updateProfile failed", e)
            ValrezaSentry.capture(e)
        }
    }

    fun setMessageEventHandled() {
        mutableMessageEvent.value = null
    }

    companion object {
        private const val TAG = "SwitchToCelebCertVM"
    }
}
