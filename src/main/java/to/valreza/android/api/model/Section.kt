/*
 * Holds a JSON-mapped section: nullable title and desc plus a required, non-null opts list.
 */
package to.valreza.android.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Section(
    @Json(name = "title") val title: String?,
    @Json(name = "desc") val desc: String?,
    @Json(name = "opts") val opts: List<Opt>
)
