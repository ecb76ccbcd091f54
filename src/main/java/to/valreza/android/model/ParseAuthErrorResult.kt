/*
 * Carries a parsed authentication error: an optional credential or undefined error, a required
 * validation-error list, and an email-verification flag that defaults to false.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParseAuthErrorResult(
    val credentialError: CredentialError? = null,
    val undefinedAuthError: UndefinedAuthError? = null,
    val inputValidationErrorList: List<InputValidationError>,
    val isEmailVerificationForced: Boolean = false
)
