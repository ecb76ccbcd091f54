/*
 * Three states of the email-update flow; only Invalid carries a failure type and message.
 */
package to.valreza.android.model

sealed class AuthEmailUpdateUiStatus {
    object Ready : AuthEmailUpdateUiStatus()

    data class Invalid(
        val type: EmailVerificationFailureType,
        val message: String
    ) : AuthEmailUpdateUiStatus()

    object Loading : AuthEmailUpdateUiStatus()
}
