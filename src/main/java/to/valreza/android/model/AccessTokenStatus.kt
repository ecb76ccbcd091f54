/*
 * Access token check result: valid, or invalid with its reason.
 */
package to.valreza.android.model

sealed class AccessTokenStatus {
    object Valid : AccessTokenStatus()

    data class Invalid(val reason: InvalidAccessTokenReason) : AccessTokenStatus()
}
