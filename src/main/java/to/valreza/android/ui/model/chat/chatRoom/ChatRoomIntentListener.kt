/*
 * Callbacks a chat room screen calls to leave the room or to send text with an optional emoticon.
 */
package to.valreza.android.ui.model.chat.chatRoom

interface ChatRoomIntentListener {

    fun quit()

    fun onSendButtonClick(text: String, emoticon: to.valreza.android.api.model.Emoticon?)
}
