/*
 * Holds one live stream entry from a bucket-item response, with state and target kept as raw
 * strings. It converts itself to the app's LiveStreamInfo by matching those strings to enum ids;
 * the three optional fields default to null.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant
import to.valreza.android.model.LiveStreamInfo
import to.valreza.android.model.LiveStreamState
import to.valreza.android.model.LiveStreamTarget

@JsonClass(generateAdapter = true)
data class GetItemsByBucketIdBucketItemResponseLiveStreamInfo(
    val liveId: String,
    val userKey: String,
    val title: String,
    val state: String,
    val needAdultConfirm: Boolean,
    val target: String,
    val lowerLimitMembershipId: String? = null,
    val startedAt: Instant? = null,
    val updatedAt: Instant? = null,
) {
    fun toLiveStreamInfo(): LiveStreamInfo {
        // Searches the enum values for an exact id match. An unrecognized state or target string
        // throws IllegalStateException instead of yielding a partial object.
        val liveStreamState = LiveStreamState.values().find { state == it.id }
            ?: throw IllegalStateException("invalid LiveStream, state: $state")
        val liveStreamTarget = LiveStreamTarget.values().find { target == it.id }
            ?: throw IllegalStateException("invalid LiveStream, target: $target")
        return LiveStreamInfo(
            liveId = liveId,
            uid = userKey,
            title = title,
            state = liveStreamState,
            needAdultConfirm = needAdultConfirm,
            target = liveStreamTarget,
            lowerLimitMembershipId = lowerLimitMembershipId,
            startedAt = startedAt,
            updatedAt = updatedAt,
        )
    }
}
