/*
 * Moshi request body holding one required text string under the key text.
 */
package to.valreza.android.api.model.videoCall.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveCallNoticeUpdateRequestBody(
    @Json(name = "text") val text: String
)
