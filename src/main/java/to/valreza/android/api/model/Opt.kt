/*
 * Toggleable option with a key, a title, an optional description and an enabled flag, serialized
 * under identical JSON names.
 */
package to.valreza.android.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Opt(
    @Json(name = "optKey") val optKey: String,
    @Json(name = "title") val title: String,
    @Json(name = "desc") val desc: String?,
    @Json(name = "enabled") val enabled: Boolean,
)
