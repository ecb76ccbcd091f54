package to.valreza.android.ui.live

import livestream.tracking.LivestreamAnalytics

/**
 * Logs a chat click with the current user's uid, or an empty string when signed out.
 */
internal fun LiveCastActivity.trackClickChatFromActivity() {
    LivestreamAnalytics.trackClickLivestreamChat(auth.getCurrentUser()?.uid ?: "")
}
