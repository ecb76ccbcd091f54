/*
 * Turns an active live stream response into an ActiveLiveStreamItem.Live, resolving the target
 * enum first and then building profile image info for that target.
 */
package live.stream

import javax.inject.Inject
import mapper.ProfileImageInfoMapper
import to.valreza.android.api.model.ActiveLiveStreamItemResponse
import to.valreza.android.model.ActiveLiveStreamItem
import to.valreza.android.model.LiveStreamTarget

class LiveStreamMapper @Inject constructor() {

    fun toLive(response: ActiveLiveStreamItemResponse): ActiveLiveStreamItem.Live? {
        // An id that matches no LiveStreamTarget throws instead of returning null.
        val target = LiveStreamTarget.values().firstOrNull { response.target == it.id }
            ?: throw IllegalStateException("invalid LiveStream, target: ${response.target}")

        // A response with no startedAt yields null, so only started streams map to Live.
        return response.startedAt?.let {
            ActiveLiveStreamItem.Live(
                response.uid,
                response.profile,
                response.liveId,
                ProfileImageInfoMapper().map(response.profile, target),
                it,
                target,
            )
        }
    }

}
