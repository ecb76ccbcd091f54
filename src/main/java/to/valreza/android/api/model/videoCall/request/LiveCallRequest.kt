/*
 * Request to start a live call, with required clientUuid and callType strings and an optional fee
 * and referPage that may each be null.
 */
package to.valreza.android.api.model.videoCall.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveCallRequest(
    @Json(name = "clientUuid") val clientUuid: String,
    @Json(name = "callType") val callType: String,
    @Json(name = "fee") val fee: Int?,
    @Json(name = "referPage") val referPage: String?
)
