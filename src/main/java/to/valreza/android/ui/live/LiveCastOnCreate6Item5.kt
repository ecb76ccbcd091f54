package to.valreza.android.ui.live

import tracking.ChatClickLogger

/**
 * Logs a new-chat click for the signed-in user, and sends an empty uid when no user is signed in.
 */
internal fun LiveCastActivity.trackClickChatNewFromActivity() {
    ChatClickLogger.trackClickChatNew(uid = auth.getCurrentUser()?.uid ?: "")
}
