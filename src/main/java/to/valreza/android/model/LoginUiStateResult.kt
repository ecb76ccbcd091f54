/*
 * Login outcome: either a SocialAuthResult on success or an AuthApiExceptionName on failure.
 */
package to.valreza.android.model

import to.valreza.android.api.model.AuthApiExceptionName

sealed class LoginUiStateResult {
    data class Succeeded(val authResult: SocialAuthResult) : LoginUiStateResult()
    data class Failed(val exceptionName: AuthApiExceptionName) : LoginUiStateResult()
}
