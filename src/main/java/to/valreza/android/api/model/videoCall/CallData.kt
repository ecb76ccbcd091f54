/*
 * Describes an incoming call as read from JSON; all six fields are required and non-null, and
 * ringUntil and calledOn stay raw strings.
 */
package to.valreza.android.api.model.videoCall

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CallData(
    @Json(name = "caller") val caller: CallerProfile,
    @Json(name = "ringUntil") val ringUntil: String,
    @Json(name = "calledOn") val calledOn: String,
    @Json(name = "fee") val fee: Int,
    @Json(name = "callType") val callType: String,
    @Json(name = "callId") val callId: String
)
