/*
 * Holds one video call session decoded from JSON by Moshi, with each property bound to the JSON
 * key of the same name. Timestamps and state stay raw strings; state can be mapped to a State
 * value with State.of, which gives null for any unlisted text. Properties that default to null may
 * be absent from the JSON, while every other property must be present.
 */
package to.valreza.android.api.model.videoCall

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant

/**
 * The generated adapter builds instances through this constructor, so a missing or null value for
 * any non-nullable property without a default makes decoding fail instead of yielding a session.
 */
@JsonClass(generateAdapter = true)
data class SessionData(
    @param:Json(name = "referPage") val referPage: String? = null,
    @param:Json(name = "lastChargedOn") val lastChargedOn: String? = null,
    @param:Json(name = "rejectedReason") val rejectedReason: String? = null,
    @param:Json(name = "closedReason") val closedReason: String? = null,
    @param:Json(name = "closedReasonDetail") val closedReasonDetail: String? = null,
    @param:Json(name = "closedByUid") val closedByUid: String? = null,
    @param:Json(name = "closedOn") val closedOn: String? = null,
    @param:Json(name = "connectedOn") val connectedOn: String? = null,
    @param:Json(name = "acceptedOn") val acceptedOn: String? = null,
    @param:Json(name = "calledOn") val calledOn: String? = null,
    @param:Json(name = "createdOn") val createdOn: String,
    @param:Json(name = "timeIntervalToCheckCharge") val timeIntervalToCheckCharge: Int,
    @param:Json(name = "timeIntervalToCharge") val timeIntervalToCharge: Int,
    @param:Json(name = "state") val state: String,
    @param:Json(name = "heartsSent") val heartsSent: Int,
    @param:Json(name = "heartsChargedByFee") val heartsChargedByFee: Int,
    @param:Json(name = "noticeText") val noticeText: String? = null,
    @param:Json(name = "minMinutes") val minMinutes: Int,
    @param:Json(name = "fee") val fee: Int,
    @param:Json(name = "performer") val performer: String,
    @param:Json(name = "calleeUid") val calleeUid: String,
    @param:Json(name = "callerUid") val callerUid: String,
    @param:Json(name = "callType") val callType: String,
    @param:Json(name = "ablyChannel") val ablyChannel: String,
    @param:Json(name = "agoraChannel") val agoraChannel: String,
    @param:Json(name = "callId") val callId: String,
    @param:Json(name = "modifiedOn") val modifiedOn: String,
    @param:Json(name = "imageUrl") val imageUrl: String? = null,
    @param:Json(name = "rtmToken") val rtmToken: RtmToken? = null,
) {
    /**
     * The RTM login a session may carry; uid is the RTM user id as text.
     */
    data class RtmToken(
        @param:Json(name = "token") val token: String? = null,
        @param:Json(name = "uid") val uid: String? = null,
    )

    /**
     * True when the call is charged, that is when it has a fee above zero.
     */
    fun hasBasePrice(): Boolean = fee > 0

    /**
     * The same session with connectedOn set to the given time (now by default) when it has none.
     */
    fun withOpenedAt(openedAt: String = Instant.now().toString()): SessionData =
        copy(connectedOn = connectedOn ?: openedAt)
}
