package to.valreza.android.ui.live

import livestream.tracking.LivestreamAnalytics

/**
 * Logs a chat TransIc click with the current uid, or an empty string if no user is signed in.
 */
internal fun LiveCastActivity.trackClickChatTransIcFromActivity() {
    LivestreamAnalytics.trackClickLivestreamChatTransIc(auth.getCurrentUser()?.uid ?: "")
}
