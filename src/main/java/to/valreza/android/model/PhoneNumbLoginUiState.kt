/*
 * Holds the phone-number login screen's state and derives control states from uiStatus and the
 * error texts. Buttons are enabled only while uiStatus is Ready. Each input is DISABLED while
 * Loading, ERROR when its error text is non-null, and otherwise ENABLED.
 */
package to.valreza.android.model

import to.valreza.android.component.TextArea.TextAreaState

data class PhoneNumbLoginUiState(
    override val result: Unit? = null,
    override val alertMessage: SimpleUiStateAlert? = null,
    val uiStatus: PhoneNumbLoginUiStatus,
    val phoneNumbInputError: String? = null,
    val passwordInputError: String? = null,
    val isShowingText: Boolean,
) : SimpleUiStateBase<Unit>(result, alertMessage) {
    val isButtonsEnabled: Boolean
        get() = uiStatus == PhoneNumbLoginUiStatus.Ready
    val passwordInputState: TextAreaState
        get() = when (uiStatus) {
            // Loading takes precedence over errors: a non-null passwordInputError still gives
            // DISABLED while Loading.
            PhoneNumbLoginUiStatus.Loading -> TextAreaState.DISABLED
            else -> when {
                passwordInputError != null -> TextAreaState.ERROR
                else -> TextAreaState.ENABLED
            }
        }
    val phoneNumbInputState: TextAreaState
        get() = when (uiStatus) {
            PhoneNumbLoginUiStatus.Loading -> TextAreaState.DISABLED
            else -> when {
                phoneNumbInputError != null -> TextAreaState.ERROR
                else -> TextAreaState.ENABLED
            }
        }

}
