/*
 * Holds a required map from string keys to AppVersion entries, read from JSON.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppVersionsResponse(
        val versions: Map<String, AppVersion>
)
