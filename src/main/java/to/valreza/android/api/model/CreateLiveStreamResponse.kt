/*
 * Holds the parsed create-live-stream reply and converts it into a LiveCreationResult. The
 * livestream channel id is paired with publishToken for Agora auth, and the streamer uuid is
 * paired with uid.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.JsonClass

import to.valreza.android.model.AgoraAuthInfo
import to.valreza.android.model.LiveCreationResult
import to.valreza.android.model.LiveStreamStreamer

/**
 * ライブ配信作成のレスポンス。
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class CreateLiveStreamResponse(
    val livestream: LiveStreamAgoraResponse,
    val publishToken: String,
) {
    /**
     * サーバーが配信枠を作成した結果から Agora 接続に必要な情報を組み立てる。
     * 必須フィールドが欠落していたら [IllegalStateException] を投げる。
     */
    fun toLiveCreationResult(): LiveCreationResult {
        // The channel id and the streamer uuid may be null on the livestream, so a missing one
        // throws IllegalStateException through error().
        val agoraChannelId = livestream.agoraChannelId
            ?: error("invalid CreateLiveStreamResponse, agoraChannelId")
        val agoraAuthInfo = AgoraAuthInfo(
            agoraChannelId,
            publishToken,
        )
        // Unlike the two checked fields, uid is passed on as it is.
        val uid = livestream.uid
        val streamerUuid = livestream.streamerUuid
            ?: error("invalid CreateLiveStreamResponse, streamerUuid")
        val streamer = LiveStreamStreamer(
            streamerUuid,
            uid,
        )
        return LiveCreationResult(
            livestream.toLiveStreamInfo(),
            agoraAuthInfo,
            streamer,
        )
    }
}
