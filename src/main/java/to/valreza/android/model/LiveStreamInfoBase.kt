/*
 * Abstract base for the fields every stream variant shares; all are open so data-class subclasses
 * can override them as constructor properties.
 */
package to.valreza.android.model

import org.threeten.bp.Instant

abstract class LiveStreamInfoBase(
    open val liveId: String,
    open val uid: String,
    open val title: String,
    open val state: LiveStreamState,
    open val needAdultConfirm: Boolean,
    open val target: LiveStreamTarget,
    open val lowerLimitMembershipId: String?,
    open val startedAt: Instant?,
    open val updatedAt: Instant?,
)
