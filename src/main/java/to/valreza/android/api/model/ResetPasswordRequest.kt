/*
 * Request body with a token, a password and a platform that defaults to "android".
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPasswordRequest(
  val token: String,
  val password: String,
  val platform: String = "android"
)
