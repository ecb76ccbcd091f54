/*
 * Holds the email-update screen state and derives every view property from uiStatus and whether
 * the input field is empty. codeSent marks a verification code just sent until the screen clears
 * it.
 */
package to.valreza.android.model

import to.valreza.android.component.TextArea

data class AuthEmailUpdateUiState(
    override val result: Unit? = null,
    override val alertMessage: SimpleUiStateAlert? = null,
    val uiStatus: to.valreza.android.model.AuthEmailUpdateUiStatus,
    val isInputFieldEmpty: Boolean,
    val alreadyExistsGoogle: Unit? = null,
    val nonce: String? = null,
    val codeSent: Unit? = null,
) : SimpleUiStateBase<Unit>(result, alertMessage) {

    /**
     * Invalid shows the error style, Loading locks the field and Ready keeps it editable.
     */
    val emailInputState: TextArea.TextAreaState
        get() = when (uiStatus) {
            is to.valreza.android.model.AuthEmailUpdateUiStatus.Invalid -> TextArea.TextAreaState.ERROR
            is to.valreza.android.model.AuthEmailUpdateUiStatus.Loading -> TextArea.TextAreaState.DISABLED
            else -> TextArea.TextAreaState.ENABLED
        }

    val clearInputFieldButtonVisibility: Boolean
        get() = !isInputFieldEmpty


    /**
     * Needs both Ready and a non-empty field, so Loading or Invalid always disables the button.
     */
    val isNextButtonEnabled: Boolean
        get() = uiStatus is to.valreza.android.model.AuthEmailUpdateUiStatus.Ready && !isInputFieldEmpty

    /**
     * The else branch can only be Invalid, because the sealed status has just three cases and the
     * other two are handled above; so the cast holds for the current subclasses.
     */
    val errorText: String
        get() = when (uiStatus) {
            is to.valreza.android.model.AuthEmailUpdateUiStatus.Ready,
            is to.valreza.android.model.AuthEmailUpdateUiStatus.Loading -> ""
            else -> (uiStatus as to.valreza.android.model.AuthEmailUpdateUiStatus.Invalid).message
        }

    /**
     * True only for Invalid, the one case where errorText carries a message.
     */
    val errorTextVisibility: Boolean
        get() = when (uiStatus) {
            is to.valreza.android.model.AuthEmailUpdateUiStatus.Ready,
            is to.valreza.android.model.AuthEmailUpdateUiStatus.Loading -> false
            else -> true
        }
}
