/*
 * Models the banner above the chat input: a reply preview tied to its target message, or an AI
 * chat bot notice.
 */
package to.valreza.android.model

sealed class ChatRoomInputFieldTopperState {
    abstract val header: String?
    abstract val body: String

    data class Replying(
        override val header: String,
        override val body: String,
        val targetMessageId: String
    ) : ChatRoomInputFieldTopperState()

    /**
     * Unlike a reply, this header may be null.
     */
    data class AiChatBotResponding(
        override val header: String? = null,
        override val body: String,
    ) : ChatRoomInputFieldTopperState()
}
