/*
 * Pairs a verification failure category with an optional message.
 */
package to.valreza.android.model

data class EmailVerificationFailureData(
    val type: EmailVerificationFailureType,
    val message: String? = null,
)
