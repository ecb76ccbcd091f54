/*
 * Sends the chat OrgText click event to livestream analytics with the signed-in user's uid. If the
 * user or the uid is null, it sends an empty string instead.
 */
package to.valreza.android.ui.live

import livestream.tracking.LivestreamAnalytics

internal class TrackChatOrgTextClick(private val activity: LiveCastActivity) : () -> Unit {
    override fun invoke() {
        LivestreamAnalytics.trackClickLivestreamChatOrgText(
            activity.getLocalUserDelegate.currentUser()?.uid.orEmpty()
        )
    }
}
