/*
 * States for the send-media panel: hidden, emoticons, or media type selection.
 */
package to.valreza.android.ui.chatroom

enum class SendMediaState {
    HIDDEN,

    EMOTICON,

    SELECT_MEDIA_TYPE
}
