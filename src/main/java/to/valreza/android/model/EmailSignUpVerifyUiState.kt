/*
 * Screen state for sign-up email verification, built on the shared result and alert base.
 */
package to.valreza.android.model

data class EmailSignUpVerifyUiState(
    override val result: Unit? = null,
    override val alertMessage: SimpleUiStateAlert? = null,
    val successMessage: EmailSignUpVerifyResendSuccessMessage? = null,
    val verificationStatus: EmailSignUpVerifyStatus,
    val isPinInputFilled: Boolean,
    val nonce: String? = null,
) : SimpleUiStateBase<Unit>(
    result = result,
    alertMessage = alertMessage,
) {
    /**
     * True for any Error, even one whose message is null.
     */
    fun isErrTextVisible() = verificationStatus is EmailSignUpVerifyStatus.Error

    /**
     * Both checks must pass: Ready with an unfilled pin, or Loading with a filled pin, gives
     * false.
     */
    fun isNextButtonEnabled() = verificationStatus is EmailSignUpVerifyStatus.Ready && isPinInputFilled
}
