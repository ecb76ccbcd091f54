/*
 * Writes a chat translation to the app log as pretty-printed JSON behind a fixed prefix.
 */
package to.valreza.android.ui.delegate.chatRoom

import logging.AppLogger
import to.valreza.android.ui.model.chat.chatRoom.ChatTranslation
import to.valreza.android.ui.videoCalling.toPrettyJson

object TranslationTestLogger {
    suspend fun logTranslation(translation: ChatTranslation) {
        AppLogger.log("transTest ${translation.toPrettyJson()}")
    }
}
