/*
 * Request body for email login; platform is "android" unless set otherwise.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmailLoginRequest(
  val email: String,
  val password: String,
  val platform: String = "android"
)
