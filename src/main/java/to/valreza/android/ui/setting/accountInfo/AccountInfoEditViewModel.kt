/*
 * Backs an account-info edit screen. loadData fetches the profile, and a hiding-time flag with
 * whether the sign-up email still needs verifying, in parallel and folds both into one immutable
 * UI state, which the toggles and the birthday picker then change locally. submit reads that
 * state back, formats the birthday and sends either a celeb
 * or a regular profile update depending on isCeleb, emitting Exit on success. One-shot navigation
 * and error signals travel through a separate nullable event flow that the screen must reset with
 * clearEvent, because a StateFlow does not re-emit a value equal to the current one. Each network
 * call sets isLoading before launching and clears it in finally, whatever the outcome.
 */
package to.valreza.android.ui.setting.accountInfo

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.ProfileImageOp
import to.valreza.android.api.model.UpdateCelebProfileRequest
import to.valreza.android.api.model.UpdateProfileRequest
import to.valreza.android.model.AccountInfoEditState
import to.valreza.android.model.AuthUser
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.ProfileRepository
import to.valreza.android.ui.model.setting.AccountInfoEditUiEvent
import to.valreza.android.ui.model.setting.AccountInfoEditUiState
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunchWithStart

/**
 * The Application is kept so the birthday error event can carry a resolved string resource.
 */
class AccountInfoEditViewModel(private val app: Application) : AndroidViewModel(app) {
    private val repository = ValrezaRepository.getInstance()
    /**
     * Resolved on first use, which in this class happens only inside submit.
     */
    private val profileRepo: ProfileRepository by lazy { ProfileRepository.getInstance() }

    val authUser: LiveData<AuthUser> = repository.authUserLive

    private val mutableUiState = MutableStateFlow(AccountInfoEditUiState())
    val uiState = mutableUiState.asStateFlow()

    /**
     * Null means no pending event; an identical event set twice in a row without clearEvent in
     * between is not delivered again.
     */
    private val mutableUiEvent = MutableStateFlow<AccountInfoEditUiEvent?>(null)
    val uiEvent = mutableUiEvent.asStateFlow()

    fun loadData() {
        setLoading(true)
        viewModelScope.valrezaLaunchWithStart {
            try {
                // coroutineScope makes a failure in either async cancel the other and rethrow
                // here, so one catch block covers both loads; fields written by a load that
                // finished first stay in the state.
                coroutineScope {
                    listOf(
                        async {
                            loadInitialData()
                        },
                        async {
                            loadSignUpInfo()
                        },
                    ).awaitAll()
                }
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "initialize failed, api", e)
                // desc may be null, in which case the event carries no message.
                showErrorMessage(e.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "initialize failed", e)
                showErrorMessage()
                ValrezaSentry.capture(e)
            } finally {
                setLoading(false)
            }
        }
    }

    private suspend fun loadInitialData() {
        val user = repository.getMyProfile()
        val myProfile = user.user
        val signUpInfo = user.parseAccountSignUpInfo()
        // Birthday comes as "yyyy-MM-dd" and is read as midnight in the device zone
        val birthday = myProfile.birthday?.let { BIRTHDAY_REGEX.find(it) }?.let { match ->
            val (year, month, day) = match.destructured
            // For example "1990-05-07" becomes the instant of 1990-05-07T00:00:00 local time.
            LocalDate.parse("$year-$month-$day").atStartOfDay(ZoneId.systemDefault()).toInstant()
        }
        // The birthday-public and sexual-content flags are nullable here and fall back to false in
        // the UI state below.
        val state = AccountInfoEditState(birthday, myProfile.isBirthdayPublic, myProfile.isSexualCeleb)

        // update retries its lambda against the latest value, so the concurrent write in
        // loadSignUpInfo does not overwrite these fields, nor these fields it.
        mutableUiState.update {
            it.copy(
                isCeleb = myProfile.isCeleb,
                gender = myProfile.gender,
                initialState = state,
                phoneNumber = user.certifiedPhoneNumb,
                birthday = birthday,
                isBirthdayPublic = state.isBirthdayPublic ?: false,
                hasBirthdayChanged = myProfile.hasBirthdayChanged,
                signUpInfo = signUpInfo,
                isSexualContentIncluded = state.isSexualContentIncluded ?: false,
            )
        }
    }

    private suspend fun loadSignUpInfo() {
        val afterHiding = repository.isAfterHidingTime()
        // The sign-up email's verification badge shows while the email still needs verifying.
        val requireEmailVerification = repository.isEmailVerificationRequired(null)
        mutableUiState.update {
            it.copy(
                isAfterHidingTime = afterHiding,
                requireEmailVerification = requireEmailVerification,
            )
        }
    }

    fun goToAccountDeleteSurvey() {
        mutableUiEvent.value = AccountInfoEditUiEvent.GoToAccountDeleteSurvey
    }

    fun onBackButtonPressed() {
        mutableUiEvent.value = AccountInfoEditUiEvent.OnBackButtonPressed
    }

    fun onBirthdayEditClicked(hasBirthdayChanged: Boolean?) {
        // Only an explicit true blocks editing; null or false opens the picker.
        if (hasBirthdayChanged == true) {
            mutableUiEvent.value = AccountInfoEditUiEvent.ShowErrorMessage(
                message = app.getString(R.string.setting_account_info_birthday_error_text)
            )
        } else {
            mutableUiEvent.value = AccountInfoEditUiEvent.OpenDateTimePickerDialog(
                defaultDate = uiState.value.birthday
            )
        }
    }

    fun toggleBirthdayPublic() {
        mutableUiState.update {
            // A null flag counts as false, so the first toggle from null yields true.
            val isPublic = it.isBirthdayPublic == true
            it.copy(
                isBirthdayPublic = isPublic.not(),
            )
        }
    }

    fun onSubmitClicked() {
        submit()
    }

    fun toggleSexualContentIncluded() {
        mutableUiState.update {
            val isIncluded = it.isSexualContentIncluded == true
            it.copy(
                isSexualContentIncluded = isIncluded.not(),
            )
        }
    }

    fun submit() {
        setLoading(true)
        viewModelScope.valrezaLaunchWithStart {
            try {
                val birthday = uiState.value.birthday?.let {
                    // Formatting uses the device zone, not UTC. For example, in UTC+9 the instant
                    // 1990-05-07T00:00Z is 09:00 local and formats as 1990-05-07.
                    DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneId.systemDefault()).format(it)
                }

                val isBirthdayPublic = uiState.value.isBirthdayPublic
                val isSexualContentIncluded = uiState.value.isSexualContentIncluded

                // Celebs send birthday, the public flag and the sexual-content flag together with
                // default ProfileImageOp values; other users send only the birthday, so their
                // toggles are never sent.
                if (uiState.value.isCeleb) {
                    profileRepo.updateMyProfileCeleb(
                        UpdateCelebProfileRequest(
                            birthday = birthday,
                            profileOp = ProfileImageOp(),
                            backgroundOp = ProfileImageOp(),
                            isSexualCeleb = isSexualContentIncluded,
                            birthdayAsPublic = isBirthdayPublic,
                        )
                    )
                } else {
                    profileRepo.updateMyProfile(
                        UpdateProfileRequest(
                            birthday = birthday,
                        )
                    )
                }
                // Reached only when the update call returns without throwing.
                mutableUiEvent.value = AccountInfoEditUiEvent.Exit
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "submit failed, api", e)
                showErrorMessage(e.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "submit failed", e)
                showErrorMessage()
                ValrezaSentry.capture(e)
            } finally {
                setLoading(false)
            }
        }
    }

    fun onEmailVerifyClicked() {
        val emailToVerify = uiState.value.emailToVerify

        // Both the badge visibility and a non-null email are required; otherwise no event is
        // emitted.
        if (uiState.value.emailVerificationBadgeVisibility && emailToVerify != null) {
            mutableUiEvent.value = AccountInfoEditUiEvent.GoToEmailVerification(emailToVerify)
        }
    }

    /**
     * Changes only local state; nothing reaches the server until submit.
     */
    fun updateBirthday(birthday: Instant) {
        mutableUiState.update {
            it.copy(
                birthday = birthday,
            )
        }
    }

    private fun setLoading(loading: Boolean) {
        mutableUiState.update {
            it.copy(
                isLoading = loading,
            )
        }
    }

    /**
     * The screen calls this after handling an event, so the next event is delivered even if it
     * equals the previous one.
     */
    fun clearEvent() {
        mutableUiEvent.value = null
    }

    private fun showErrorMessage(message: String? = null) {
        mutableUiEvent.value = AccountInfoEditUiEvent.ShowErrorMessage(
            message = message,
        )
    }

    companion object {
        private const val TAG = "AccountInfoEditVM"

        /**
         * Anchored at both ends, so the whole birthday string must match; only the digit counts
         * are checked here, not the ranges.
         */
        private val BIRTHDAY_REGEX = Regex("^(\\d{4})-(\\d{2})-(\\d{2})$")
    }
}
