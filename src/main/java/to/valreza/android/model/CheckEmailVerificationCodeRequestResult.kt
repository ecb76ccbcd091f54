/*
 * Outcome of checking an email verification code: success, or a failure carrying
 * EmailVerificationFailureData.
 */
package to.valreza.android.model

sealed class CheckEmailVerificationCodeRequestResult {
    object Success : CheckEmailVerificationCodeRequestResult()

    data class Failure(val data: EmailVerificationFailureData) : CheckEmailVerificationCodeRequestResult()
}
