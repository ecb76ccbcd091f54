/*
 * Response body of a social login, holding both tokens, the user, extra user and token data, and
 * whether the login created a new account.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import to.valreza.android.model.AuthUser
import to.valreza.android.model.Token

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class SocialAuthResponse(
  val accessToken: String,
  val refreshToken: String,
  val user: AuthUser,
  val userData: UserData,
  val tokenData: TokenData,
  val isSignUp: Boolean
) {

  /**
   * Built anew on every read from the user's uid, both token strings, and the accountId and
   * provider from tokenData.
   */
  val token: Token.Refreshable
    get() = Token.Refreshable(
      uid = user.uid,
      accessToken = accessToken,
      refreshToken = refreshToken,
      oauthAccountId = tokenData.accountId,
      provider = tokenData.provider
    )
}
