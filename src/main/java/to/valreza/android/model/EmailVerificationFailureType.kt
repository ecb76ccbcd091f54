/*
 * Lists the categories an email verification failure can fall into.
 */
package to.valreza.android.model

enum class EmailVerificationFailureType {
    DNS_LOOKUP_FAILED,
    ALREADY_EXIST,
    ALREADY_EXIST_GOOGLE,
    BLOCKED_EMAIL,
    INVALID_FORMAT,
    INVALID_REQUEST,
    INVALID_VERIFICATION,
    UNKNOWN_ERROR,
}
