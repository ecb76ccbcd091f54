/*
 * Moshi request body holding one required clientUuid string, written under the key clientUuid.
 */
package to.valreza.android.api.model.videoCall.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveCallClientUuidRequestBody(
    @Json(name = "clientUuid") val clientUuid: String
)
