/*
 * Models a currently active live stream; the sealed type allows only Live, which carries the
 * profile, image info, start instant and target.
 */
package to.valreza.android.model

import org.threeten.bp.Instant
import to.valreza.android.ui.model.profile.ProfileImageInfo

sealed class ActiveLiveStreamItem {
    abstract val uid: String

    data class Live(
        override val uid: String,
        val profile: Profile,
        val liveId: String,
        val profileImageInfo: ProfileImageInfo,
        val startedAt: Instant,
        val target: LiveStreamTarget
    ) : ActiveLiveStreamItem()
}
