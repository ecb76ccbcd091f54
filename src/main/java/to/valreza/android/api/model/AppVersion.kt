/*
 * Pairs the required minimum and latest version strings, read from JSON by Moshi.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppVersion(
        val minVersion: String,
        val latestVersion: String
)
