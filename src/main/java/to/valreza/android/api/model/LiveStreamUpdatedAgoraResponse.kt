/*
 * Holds a live stream update from the API and converts it to the app's LiveStreamInfo model. The
 * JSON key userKey fills uid. lowerLimitMembershipId and startedAt default to null when absent.
 * state and target arrive as raw strings and are resolved to enums only during conversion.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant
import to.valreza.android.model.LiveStreamInfo
import to.valreza.android.model.LiveStreamState
import to.valreza.android.model.LiveStreamTarget

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class LiveStreamUpdatedAgoraResponse(
    val liveId: String,
    @Json(name = "userKey") val uid: String,
    val title: String,
    val needAdultConfirm: Boolean,
    val state: String,
    val target: String,
    val lowerLimitMembershipId: String? = null,
    val startedAt: Instant? = null
) {
    /**
     * state and target are matched against each enum constant's id. An unmatched value such as
     * state "x" throws IllegalStateException with the message "invalid LiveStream, state: x".
     */
    fun toLiveStreamInfo(): LiveStreamInfo =
        LiveStreamInfo(
            liveId = liveId,
            uid = uid,
            title = title,
            state = LiveStreamState.values().find { state == it.id }
                ?: error("invalid LiveStream, state: $state"),
            needAdultConfirm = needAdultConfirm,
            target = LiveStreamTarget.values().find { target == it.id }
                ?: error("invalid LiveStream, target: $target"),
            lowerLimitMembershipId = lowerLimitMembershipId,
            startedAt = startedAt
        )
}
