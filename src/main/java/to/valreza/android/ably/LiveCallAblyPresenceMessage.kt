/*
 * Defines the presence payload for live calls: a sealed ValrezaAblyMessage subtype whose one data
 * class holds the sender uid, audio and video sending flags, an availability string and optional
 * session data, with Moshi adapter generation enabled.
 */
package to.valreza.android.ably

import com.squareup.moshi.JsonClass
import to.valreza.android.api.model.videoCall.SessionData
import to.valreza.android.model.ValrezaAblyMessage

sealed class LiveCallAblyPresenceMessage : ValrezaAblyMessage() {
    /**
     * @param sendingAudio 현재 상대방에게 오디오를 전송하고 있을 때 true
     * @param sendingVideo 현재 상대방에게 비디오를 전송하고 있을 때 true
     * @param availability 통화 중인지 아닌지 조회
     */
    @JsonClass(generateAdapter = true)
    data class LiveCallCurrentState(
        val fromUid: String? = null,
        val sendingAudio: Boolean = true,
        val sendingVideo: Boolean = true,
        val availability: String? = "available",
        val sessionData: SessionData? = null,
    ) : LiveCallAblyPresenceMessage() {
        /**
         * True only for the exact string "available"; null or any other value counts as
         * unavailable.
         */
        val isAvailable: Boolean
            get() = (availability == "available")
    }
}
