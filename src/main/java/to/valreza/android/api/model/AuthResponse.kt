/*
 * Holds the auth reply's tokens, user and extra data as Moshi reads it.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import to.valreza.android.model.AuthUser
import to.valreza.android.model.Token

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class AuthResponse(
    val accessToken: String,
    val refreshToken: String,
    val user: AuthUser,
    val userData: UserData,
    val tokenData: TokenData
) {
    /**
     * The token is rebuilt on every access from the user's uid and both tokens, plus the account
     * id and provider from tokenData.
     */
    val token: Token.Refreshable
        get() = Token.Refreshable(
            user.uid,
            accessToken,
            refreshToken,
            tokenData.accountId,
            tokenData.provider
        )
}
