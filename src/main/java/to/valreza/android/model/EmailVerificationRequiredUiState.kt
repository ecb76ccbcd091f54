/*
 * Screen state for email verification, carrying the shared result and alert plus a password,
 * nonce, resend success message and the current verification status. sent marks a code just sent
 * until the screen clears it.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class EmailVerificationRequiredUiState(
    override val result: Unit? = null,
    override val alertMessage: SimpleUiStateAlert? = null,
    val password: String? = null,
    val nonce: String? = null,
    val successMessage: EmailSignUpVerifyResendSuccessMessage? = null,
    val verificationStatus: EmailSignUpVerifyStatus,
    val sent: Unit? = null,
): SimpleUiStateBase<Unit>(result, alertMessage) {
    /**
     * A held password marks the email-login path.
     */
    val isFromEmailLogin: Boolean
        get() = password != null
}
