/*
 * Carries an optional text message for a successful verification resend.
 */
package to.valreza.android.model

data class EmailSignUpVerifyResendSuccessMessage(
    val message: String? = null,
)
