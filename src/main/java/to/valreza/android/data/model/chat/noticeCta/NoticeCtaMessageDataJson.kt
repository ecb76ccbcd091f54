/*
 * Moshi model of a notice CTA message: the body comes from key text, eventId and the buttons list
 * are required, and other fields may be absent.
 */
package to.valreza.android.data.model.chat.noticeCta

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoticeCtaMessageDataJson(
    val title: String? = null,
    @Json(name = "text") val body: String,
    val caption: String? = null,
    @Json(name = "useDefaultImage") val isDefaultImageUsed: Boolean? = null,
    val eventName: String? = null,
    val eventId: String,
    @Json(name = "callToActionButtons") val ctaButtons: List<NoticeCtaMessageButtonJson>
)
