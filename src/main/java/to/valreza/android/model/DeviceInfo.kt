/*
 * Holds optional device identifiers and build and suspicious-file details, all defaulting to null,
 * and derives one combined device id from the identifiers.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

/**
 * Device identification.
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
public data class DeviceInfo(
  public val widevineId: String? = null,
  public val ssaid: String? = null,
  public val buildConfig: BuildConfigInfo? = null,
  public val suspiciousFilesInfo: SuspiciousFilesInfo? = null
) {
  /**
   * Examples: widevineId "w" and ssaid "s" give "android-w-s", and only ssaid "s" gives
   * "android-s". When both are null there is no id at all, never a bare "android".
   */
  public val deviceId: String?
    get() = when {
      widevineId == null && ssaid == null -> null
      else -> listOfNotNull("android", widevineId, ssaid).joinToString("-")
    }
}
