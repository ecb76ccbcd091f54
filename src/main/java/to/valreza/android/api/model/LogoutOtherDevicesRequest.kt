/*
 * Holds a request body of string fields: refreshToken, fcmToken, version and build are required,
 * currentPassword defaults to null and platform to "android".
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class LogoutOtherDevicesRequest(
  val currentPassword: String? = null,
  val refreshToken: String,
  val fcmToken: String,
  val platform: String = "android",
  val version: String,
  val build: String,
)
