/*
 * Wire form of a notice button for Moshi; its style arrives as a raw string under the key design.
 */
package to.valreza.android.data.model.chat.noticeCta

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import to.valreza.android.data.model.action.EventActionJson

@JsonClass(generateAdapter = true)
data class NoticeCtaMessageButtonJson(
    val title: String,
    @Json(name = "design") val type: String,
    val action: EventActionJson,
)
