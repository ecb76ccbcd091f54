/*
 * Holds the sign-up form (nickname, gender, the three consent boxes) for the SignUpRequest that the
 * login or email sign-up screen handed on. It first loads the sign-up option and the prohibited
 * words; a nickname is valid when it is not blank and uses none of them. submit creates the
 * account of an email sign-up, then completes the sign-up with the repository (marketing consent becomes the email notification setting); when the
 * sign-up option asks for an adult check, the state carries the dialog data, and the answer from
 * confirmAdultCertified (a yes records the abroad certification) ends the form with a result.
 * The back button shows only for email sign-ups, the one type that can go back.
 */
package to.valreza.android.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.SignUpRequest
import to.valreza.android.api.model.SignUpType
import to.valreza.android.model.SignUpDataFormGender
import to.valreza.android.model.SignUpDataFormUiState
import to.valreza.android.model.SignUpDataFormUiStateAdultCertificationDialogData
import to.valreza.android.model.SignUpOption
import to.valreza.android.model.SimpleUiStateAlert
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch

class SignUpDataFormViewModel(private val signUpRequest: SignUpRequest) : ViewModel() {

    companion object {
        const val TAG = "SignUpDataFormVM"
    }

    private val repository = ValrezaRepository.getInstance()
    private var signUpOption: SignUpOption? = null
    private var isEmailAccountCreated = false

    private val uiStateMutable = MutableStateFlow(
        SignUpDataFormUiState(
            toolbarTitle = "",
            isBackButtonVisible = signUpRequest.type == SignUpType.EMAIL,
            isNicknameValid = false,
            usedProhibitedWordsInNickname = emptyList(),
            isGenderValid = false,
            checkBoxSelectService = false,
            checkBoxSelectPrivacy = false,
            checkBoxSelectMarketing = false,
            isInitializeOnProgress = true,
            isInitializeFailed = false,
            isSubmitOnProgress = false,
        )
    )
    val uiState: StateFlow<SignUpDataFormUiState> = uiStateMutable.asStateFlow()

    init {
        viewModelScope.valrezaLaunch {
            try {
                signUpOption = repository.fetchSignUpOption()
                repository.prohibitedWordsRepository.getProhibitedWords()
                uiStateMutable.update { it.copy(isInitializeOnProgress = false) }
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "failed to initialize", e)
                uiStateMutable.update {
                    it.copy(isInitializeOnProgress = false, isInitializeFailed = true, alertMessage = SimpleUiStateAlert(null))
                }
            }
        }
    }

    fun setNickname(nickname: String) {
        val usedWords = repository.prohibitedWordsRepository.findProhibitedWords(nickname).orEmpty()
        uiStateMutable.update {
            it.copy(
                nickname = nickname,
                isNicknameValid = nickname.isNotBlank() && usedWords.isEmpty(),
                usedProhibitedWordsInNickname = usedWords,
            )
        }
    }

    fun setGender(gender: SignUpDataFormGender) {
        uiStateMutable.update { it.copy(selectedGender = gender, isGenderValid = true, genderAlertText = null) }
    }

    fun onSelectAllClick() {
        val select = !uiState.value.isAllSelected
        uiStateMutable.update {
            it.copy(checkBoxSelectService = select, checkBoxSelectPrivacy = select, checkBoxSelectMarketing = select)
        }
    }

    fun onServiceClick() {
        uiStateMutable.update { it.copy(checkBoxSelectService = !it.checkBoxSelectService) }
    }

    fun onPrivacyClick() {
        uiStateMutable.update { it.copy(checkBoxSelectPrivacy = !it.checkBoxSelectPrivacy) }
    }

    fun onMarketingClick() {
        uiStateMutable.update { it.copy(checkBoxSelectMarketing = !it.checkBoxSelectMarketing) }
    }

    fun submit() {
        val state = uiState.value
        val nickname = state.nickname ?: return
        val gender = state.selectedGender ?: return
        if (!state.isSubmitButtonEnabled) return
        uiStateMutable.update { it.copy(isSubmitOnProgress = true) }
        viewModelScope.valrezaLaunch {
            try {
                // An email sign-up creates the account here; a social one already has it.
                if (!isEmailAccountCreated) signUpRequest.emailSignUpRequest?.let { repository.signUpByEmail(it) }
                isEmailAccountCreated = true
                repository.completeSignUp(nickname, gender, state.checkBoxSelectMarketing)
                if (signUpOption?.checkAdult == true) {
                    uiStateMutable.update {
                        it.copy(adultCertificationDialogData = SignUpDataFormUiStateAdultCertificationDialogData(true))
                    }
                } else {
                    uiStateMutable.update { it.copy(result = Unit) }
                }
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "submit failed, api", e)
                uiStateMutable.update { it.copy(alertMessage = SimpleUiStateAlert(e.apiError?.desc)) }
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "submit failed", e)
                uiStateMutable.update { it.copy(alertMessage = SimpleUiStateAlert(null)) }
            } finally {
                uiStateMutable.update { it.copy(isSubmitOnProgress = false) }
            }
        }
    }

    fun confirmAdultCertified(isCertified: Boolean) {
        uiStateMutable.update { it.copy(adultCertificationDialogData = null) }
        viewModelScope.valrezaLaunch {
            try {
                if (isCertified) repository.setCertifiedAbroad(null, null)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "setCertifiedAbroad failed", e)
            }
            uiStateMutable.update { it.copy(result = Unit) }
        }
    }

    fun clearAlert() {
        uiStateMutable.update { it.copy(alertMessage = null) }
    }

    fun clearAdultCertificationDialogData() {
        uiStateMutable.update { it.copy(adultCertificationDialogData = null) }
    }
}
