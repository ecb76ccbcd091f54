/*
 * Moshi model for the response body, whose required "versions" key holds the ValrezaAppVersions
 * object.
 */
package to.valreza.android.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValrezaAppVersionsResponse (
    val versions: ValrezaAppVersions
)
