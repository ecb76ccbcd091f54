/*
 * Moshi-decoded live stream payload that converts into the app's LiveStreamInfo or
 * LiveStreamInfoExtended models. Both conversions resolve the state and target strings by matching
 * enum ids, so an unknown value throws IllegalStateException instead of building a partial object.
 */
package to.valreza.android.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant
import to.valreza.android.model.LiveStreamInfo
import to.valreza.android.model.LiveStreamInfoExtended
import to.valreza.android.model.LiveStreamState
import to.valreza.android.model.LiveStreamTarget
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log

/**
 * The generated adapter maps JSON userKey to uid and agoraChannel to agoraChannelId, and fields
 * with defaults may be absent from the JSON.
 */
@JsonClass(generateAdapter = true)
data class LiveStreamAgoraResponse(
    val liveId: String,
    @Json(name = "userKey")
    val uid: String,
    val title: String,
    val state: String,
    val needAdultConfirm: Boolean,
    val target: String,
    val lowerLimitMembershipId: String? = null,
    val startedAt: Instant? = null,
    val updatedAt: Instant? = null,
    @Json(name = "agoraChannel")
    val agoraChannelId: String? = null,
    val streamerUuid: String? = null,
    val notice: String? = null,
    val backgroundImage: LiveStreamBackgroundImagePayload? = null,
) {
    /**
     * Carries over only the first nine fields, dropping the channel, streamer, notice and
     * background image.
     */
    fun toLiveStreamInfo(): LiveStreamInfo = LiveStreamInfo(
        liveId,
        uid,
        title,
        LiveStreamState.values().find { it.id == state } ?: error("invalid LiveStream, state: $state"),
        needAdultConfirm,
        LiveStreamTarget.values().find { it.id == target } ?: error("invalid LiveStream, target: $target"),
        lowerLimitMembershipId,
        startedAt,
        updatedAt,
    )

    /**
     * Does the same enum lookups as toLiveStreamInfo, so an unknown state or target still throws
     * here.
     */
    fun toLiveStreamInfoExtended(): LiveStreamInfoExtended = LiveStreamInfoExtended(
        liveId,
        uid,
        title,
        LiveStreamState.values().find { it.id == state } ?: error("invalid LiveStream, state: $state"),
        needAdultConfirm,
        LiveStreamTarget.values().find { it.id == target } ?: error("invalid LiveStream, target: $target"),
        lowerLimitMembershipId,
        startedAt,
        updatedAt,
        notice,
        // A broken background image is reported but does not fail the conversion
        try {
            backgroundImage?.toLiveStreamBackgroundImage()
        } catch (e: Exception) {
            // The failure is logged and sent to Sentry, and the caller sees only a null image.
            Log.errorWithThrowable(TAG, "toLiveStreamBackgroundImage failed, toLiveStreamInfoExtended", e)
            ValrezaSentry.capture(e)
            null
        },
    )

    companion object {
        private const val TAG = "LiveStreamAgoraResponse"
    }
}
