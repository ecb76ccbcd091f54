/*
 * Closed set of verification states, where only Error carries data.
 */
package to.valreza.android.model

sealed class EmailSignUpVerifyStatus {
    object Init : EmailSignUpVerifyStatus()

    /**
     * Ready, together with a filled pin, is what enables the next button.
     */
    object Ready : EmailSignUpVerifyStatus()

    data class Error(val message: String? = null) : EmailSignUpVerifyStatus()

    object Loading : EmailSignUpVerifyStatus()
}
