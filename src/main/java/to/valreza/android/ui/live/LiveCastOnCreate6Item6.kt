package to.valreza.android.ui.live

import tracking.ChatClickLogger

/**
 * Logs a chat click with the current user's uid, or an empty string when signed out.
 */
internal fun LiveCastActivity.trackClickChatFromActivity() {
    ChatClickLogger.trackClickChat(uid = auth.getCurrentUser()?.uid ?: "")
}
