/*
 * Sealed result of sending an email verification code, so a when over Success and Failure can be
 * exhaustive.
 */
package to.valreza.android.model

sealed class SendEmailVerificationCodeRequestResult {
    data class Success(val nonce: String) : SendEmailVerificationCodeRequestResult()
    data class Failure(val data: EmailVerificationFailureData) : SendEmailVerificationCodeRequestResult()
}
