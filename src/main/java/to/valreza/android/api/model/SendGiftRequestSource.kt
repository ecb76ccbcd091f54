/*
 * Fixed source identifiers for gift entry points, exposed through id.
 */
package to.valreza.android.api.model

enum class SendGiftRequestSource(val id: String) {
    CHAT_ROOM("android-chat-room"),
    LIVE("android-live-chat"),
}
