/*
 * Holds the sign-up form's screen state and derives the flags the UI reads from it: the nickname
 * field's display state, whether all consent boxes are checked, and whether input and submission
 * are allowed. Input and submit both lock while initialization or submission runs, after
 * initialization fails, or once a result is set.
 */
package to.valreza.android.model

import to.valreza.android.component.TextArea

data class SignUpDataFormUiState(
    override val result: Unit? = null,
    override val alertMessage: SimpleUiStateAlert? = null,
    val toolbarTitle: String,
    val isBackButtonVisible: Boolean,
    val nickname: String? = null,
    val isNicknameValid: Boolean,
    val usedProhibitedWordsInNickname: List<String>,
    val nicknameAlertText: String? = null,
    val selectedGender: SignUpDataFormGender? = null,
    val isGenderValid: Boolean,
    val genderAlertText: String? = null,
    val checkBoxSelectService: Boolean,
    val checkBoxSelectPrivacy: Boolean,
    val checkBoxSelectMarketing: Boolean,
    val isInitializeOnProgress: Boolean,
    val isInitializeFailed: Boolean,
    val isSubmitOnProgress: Boolean,
    val adultCertificationDialogData: SignUpDataFormUiStateAdultCertificationDialogData? = null,
) : SimpleUiStateBase<Unit>(result, alertMessage) {
    val nicknameTextAreaState: TextArea.TextAreaState
        get() = when {
            // A disabled field takes priority over an error, so a locked field never shows the
            // alert styling.
            !isInputEnabled -> TextArea.TextAreaState.DISABLED
            nicknameAlertText != null -> TextArea.TextAreaState.ERROR
            else -> TextArea.TextAreaState.ENABLED
        }

    val isAllSelected: Boolean get() = checkBoxSelectService && checkBoxSelectPrivacy && checkBoxSelectMarketing
    val isInputEnabled: Boolean get() = !isInitializeOnProgress && !isSubmitOnProgress && !isInitializeFailed && result == null
    /**
     * Marketing consent is left out, so only the service and privacy boxes gate submission.
     */
    val isSubmitButtonEnabled: Boolean get() = !isInitializeOnProgress && !isSubmitOnProgress && !isInitializeFailed && isNicknameValid && isGenderValid && checkBoxSelectService && checkBoxSelectPrivacy && result == null
}
