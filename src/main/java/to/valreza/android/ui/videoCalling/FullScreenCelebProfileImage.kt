/*
 * Picks the profile image URL to show full screen from the call type and host role.
 */
package to.valreza.android.ui.videoCalling

import to.valreza.android.api.model.videoCall.CallType
import to.valreza.android.model.Profile

suspend fun fullScreenCelebProfileImage(
    type: CallType,
    isHost: Boolean,
    celebProfile: Profile,
    protoCouple: Profile
): String {
    // In video calls the host sees celebProfile and others see protoCouple; audio calls always use
    // protoCouple, and a null URL becomes an empty string.
    return when (type) {
        CallType.VIDEO -> (if (isHost) celebProfile else protoCouple).profileUrl
        CallType.AUDIO -> protoCouple.profileUrl
    }.orEmpty()
}
