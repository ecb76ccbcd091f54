/*
 * Holds the minimum and latest app version strings, both required when read from JSON.
 */
package to.valreza.android.api

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class AppVersionInfo(
  val minVersion: String,
  val latestVersion: String,
)
