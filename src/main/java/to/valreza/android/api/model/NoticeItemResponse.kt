/*
 * Describes a notice entry, with the JSON keys code and authed mapped onto id and isAuthRequired.
 */
package to.valreza.android.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoticeItemResponse(
        @Json(name = "code") val id: String,
        val path: String,
        @Json(name = "authed") val isAuthRequired: Boolean
)
