/*
 * Treats the current user as the owner when their uid equals the live target's liveId.
 */
package to.valreza.android.ui.live

import to.valreza.android.model.AuthUser
import to.valreza.android.model.LiveTarget

private suspend fun LiveAgoraViewModel.isOwner(
    currentUser: AuthUser,
    liveTarget: LiveTarget,
): Boolean {
    return currentUser.uid == liveTarget.liveId
}
