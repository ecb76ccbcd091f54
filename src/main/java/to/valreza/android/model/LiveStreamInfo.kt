/*
 * Maps the shared stream fields to a JSON-readable data class; each property overrides the base's
 * open one and passes the same value up, so both views agree.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant

/**
 * Moshi generates the adapter; nullable fields default to null, so JSON that omits them still
 * decodes.
 */
@JsonClass(generateAdapter = true)
data class LiveStreamInfo(
    override val liveId: String,
    override val uid: String,
    override val title: String,
    override val state: LiveStreamState,
    override val needAdultConfirm: Boolean,
    override val target: LiveStreamTarget,
    override val lowerLimitMembershipId: String? = null,
    override val startedAt: Instant? = null,
    override val updatedAt: Instant? = null,
) : LiveStreamInfoBase(
    liveId = liveId,
    uid = uid,
    title = title,
    state = state,
    needAdultConfirm = needAdultConfirm,
    target = target,
    lowerLimitMembershipId = lowerLimitMembershipId,
    startedAt = startedAt,
    updatedAt = updatedAt,
)
