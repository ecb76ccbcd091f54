/*
 * Three playback commands a view can send for an audio message.
 */
package to.valreza.android.ui.model.chat.message.audio

sealed class ChatUiAudioMsgPlayIntent {
    object Play : ChatUiAudioMsgPlayIntent()
    object Pause : ChatUiAudioMsgPlayIntent()
    object Release : ChatUiAudioMsgPlayIntent()
}
