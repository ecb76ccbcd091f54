/*
 * Checks whether the signed-in user's uid matches the profile's uid, choosing LiveOwner on a match
 * and Normal otherwise.
 */
package to.valreza.android.ui.live

import to.valreza.android.model.Profile
import to.valreza.android.ui.model.liveCast.LiveCastViewerType

suspend fun LiveAgoraViewModel.initViewerType(profile: Profile) {
    getLocalUserDelegate.currentUser()?.uid.let { myUid ->

        val isOwner = profile.uid == myUid
        val type = if (isOwner) {
            LiveCastViewerType.LiveOwner
        } else {
            LiveCastViewerType.Normal
        }
    }
}

/**
 * Works out the viewer type for the owner profile the view model holds, once it is loaded.
 */
internal suspend fun viewerTypeFlatMapLatest(viewModel: LiveAgoraViewModel) {
    viewModel.ownerProfile.value?.let { viewModel.initViewerType(it) }
}
