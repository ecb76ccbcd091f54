/*
 * Holds one incoming live call offer: who is calling whom, the kind of call, its fee and its
 * display text.
 */
package to.valreza.android.api.model.videoCall

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveCallInvitation(
    val callId: String,
    val callType: CallType,
    val profileUrl: String?,
    val callerName: String,
    val callTypeDes: String,
    val fee: Int,
    val callerId: String, // 발신자 유저 ID
    val calleeId: String // 수신자 유저 ID
)
