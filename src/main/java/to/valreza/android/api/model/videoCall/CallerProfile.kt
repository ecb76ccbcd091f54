/*
 * Holds the caller identity nested inside CallData; all six fields are required non-null strings
 * mapped from same-named JSON keys.
 */
package to.valreza.android.api.model.videoCall

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CallerProfile(
    @Json(name = "uid") val uid: String,
    @Json(name = "userType") val userType: String,
    @Json(name = "username") val username: String,
    @Json(name = "name") val name: String,
    @Json(name = "displayName") val displayName: String,
    @Json(name = "profileUrl") val profileUrl: String
)
