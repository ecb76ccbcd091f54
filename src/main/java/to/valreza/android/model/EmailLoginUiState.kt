/*
 * Holds the email-login screen state and derives each input's display state and the button
 * enablement from the current status and the per-field error messages.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import to.valreza.android.component.TextArea

@StabilityInferred(parameters = 0)
data class EmailLoginUiState(
    override val result: Unit? = null,
    override val alertMessage: SimpleUiStateAlert? = null,
    val uiStatus: EmailLoginUiStatus,
    val emailInputError: String? = null,
    val passwordInputError: String? = null,
    val isShowingText: Boolean,
    val forceEmailVerification: Unit? = null,
) : SimpleUiStateBase<Unit>(result, alertMessage) {

    /**
     * Loading is checked first, so a field shows DISABLED even when it also has an error;
     * passwordInputState follows the same order.
     */
    val emailInputState: TextArea.TextAreaState
        get() = if (uiStatus is EmailLoginUiStatus.Loading) TextArea.TextAreaState.DISABLED
        else if (emailInputError != null) TextArea.TextAreaState.ERROR
        else TextArea.TextAreaState.ENABLED

    val passwordInputState: TextArea.TextAreaState
        get() = if (uiStatus is EmailLoginUiStatus.Loading) TextArea.TextAreaState.DISABLED
        else if (passwordInputError != null) TextArea.TextAreaState.ERROR
        else TextArea.TextAreaState.ENABLED

    /**
     * Buttons are enabled only in Ready, so they are off while Loading.
     */
    val isButtonsEnabled: Boolean
        get() = uiStatus is EmailLoginUiStatus.Ready
}
