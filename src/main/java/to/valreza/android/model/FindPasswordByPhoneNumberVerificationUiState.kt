/*
 * Maps the password-recovery verification status to what the screen shows: the button label,
 * whether the button is enabled, the state of both input fields, and whether an error is shown.
 * Every result depends only on uiStatus, while result and alertMessage pass through to
 * SimpleUiStateBase.
 */
package to.valreza.android.model

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import to.valreza.android.R
import to.valreza.android.component.TextArea

@StabilityInferred(parameters = 0)
data class FindPasswordByPhoneNumberVerificationUiState(
    override val result: String? = null,
    override val alertMessage: SimpleUiStateAlert? = null,
    val uiStatus: FindPasswordByPhoneNumberVerificationUiStatus,
    val verificationCodeSent: Boolean? = null
) : SimpleUiStateBase<String>(result, alertMessage) {

    /**
     * Only Init gets the request label; AfterSendCode, Loading and Error all get the verify label.
     */
    fun getButtonText(context: Context) =
        if (uiStatus == FindPasswordByPhoneNumberVerificationUiStatus.Init) {
            context.getString(R.string.request_verification_code)
        } else {
            context.getString(R.string.verify_verification_code)
        }

    /**
     * Both input fields follow the same rule: disabled while Loading, in the error state on Error,
     * and enabled otherwise.
     */
    fun getPhoneNumbInputState() = when (uiStatus) {
        is FindPasswordByPhoneNumberVerificationUiStatus.Loading -> TextArea.TextAreaState.DISABLED
        is FindPasswordByPhoneNumberVerificationUiStatus.Error -> TextArea.TextAreaState.ERROR
        else -> TextArea.TextAreaState.ENABLED
    }

    /**
     * Enabled in every state except Loading, including Error.
     */
    fun isButtonEnabled() =
        uiStatus != FindPasswordByPhoneNumberVerificationUiStatus.Loading

    val showErrorMessage: Boolean
        get() = uiStatus is FindPasswordByPhoneNumberVerificationUiStatus.Error

    fun getVerificationCodeFieldState() = when (uiStatus) {
        is FindPasswordByPhoneNumberVerificationUiStatus.Loading -> TextArea.TextAreaState.DISABLED
        is FindPasswordByPhoneNumberVerificationUiStatus.Error -> TextArea.TextAreaState.ERROR
        else -> TextArea.TextAreaState.ENABLED
    }
}
