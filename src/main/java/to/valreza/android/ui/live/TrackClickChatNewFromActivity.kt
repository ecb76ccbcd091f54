package to.valreza.android.ui.live

import livestream.tracking.LivestreamAnalytics

/**
 * Logs a new-chat click for the signed-in user, and sends an empty uid when no user is signed in.
 */
internal fun LiveCastActivity.trackClickChatNewFromActivity() {
    LivestreamAnalytics.trackClickLivestreamChatNew(auth.getCurrentUser()?.uid ?: "")
}
