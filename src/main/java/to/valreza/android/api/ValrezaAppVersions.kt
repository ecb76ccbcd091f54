/*
 * Moshi model for the versions object, holding the required AppVersionInfo found under the JSON
 * key "Android".
 */
package to.valreza.android.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValrezaAppVersions (
    @Json(name = "Android") val android: AppVersionInfo
)
