/*
 * Maps error id strings from the auth API onto known cases.
 */
package to.valreza.android.api.model

enum class AuthApiExceptionName(val id: String) {
    ALREADY_EXIST_EMAIL_AUTH_USER("AlreadyExistEmailUserError"),
    EMAIL_VERIFICATION_FORCED("VerifiedEmailMustRequiredError"),
    EMAIL_VERIFICATION_REQUIRED("VerifiedEmailRequiredError");

    companion object {
        /**
         * This is a linear scan of all cases, and a null or unmatched id yields null.
         */
        fun of(id: String?): AuthApiExceptionName? {
            return values().find { it.id == id }
        }
    }
}
