/*
 * Holds one live stream's details as read from JSON: the nine fields it hands up to
 * LiveStreamInfoBase, plus a notice and a background image that only this type carries.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant

/**
 * Every nullable field defaults to null, so a JSON object may leave out any of the last five keys.
 */
@JsonClass(generateAdapter = true)
data class LiveStreamInfoExtended(
    override val liveId: String,
    override val uid: String,
    override val title: String,
    override val state: LiveStreamState,
    override val needAdultConfirm: Boolean,
    override val target: LiveStreamTarget,
    override val lowerLimitMembershipId: String? = null,
    override val startedAt: Instant? = null,
    override val updatedAt: Instant? = null,
    val notice: String? = null,
    val backgroundImage: LiveStreamBackgroundImage? = null,
) : LiveStreamInfoBase(
    liveId,
    uid,
    title,
    state,
    needAdultConfirm,
    target,
    lowerLimitMembershipId,
    startedAt,
    updatedAt
)
