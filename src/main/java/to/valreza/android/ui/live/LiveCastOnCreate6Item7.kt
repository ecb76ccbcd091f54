package to.valreza.android.ui.live

import tracking.ChatClickLogger

/**
 * Logs a chat TransIc click with the current uid, or an empty string if no user is signed in.
 */
internal fun LiveCastActivity.trackClickChatTransIcFromActivity() {
    ChatClickLogger.trackClickChatTransIc(uid = auth.getCurrentUser()?.uid ?: "")
}
