/*
 * Email check states: passed, failed with a failure type and a message to display, or still in
 * progress.
 */
package to.valreza.android.model

public sealed class EmailSignUpValidationStatus {
    public object Ready : EmailSignUpValidationStatus()
    public data class Invalid(
        val type: EmailVerificationFailureType,
        val message: String
    ) : EmailSignUpValidationStatus()
    public object Loading : EmailSignUpValidationStatus()
}
