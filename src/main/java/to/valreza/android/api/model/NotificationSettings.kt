/*
 * Settings model made of an optional title and a required list of Section entries.
 */
package to.valreza.android.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationSettings(
    @Json(name = "title") val title: String?,
    @Json(name = "sections") val sections: List<Section>,
)
