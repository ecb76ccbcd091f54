/*
 * Maps the current user's own audio messages, local or remote, into My bubbles whose audio part
 * comes from AudioMsgCommonMapper.
 */
package app.chatui

import javax.inject.Inject
import to.valreza.android.data.model.chat.ParsedMessage
import to.valreza.android.data.model.media.WatermarkLoadResult
import to.valreza.android.ui.model.chat.ChatInfo
import to.valreza.android.ui.model.chat.ChatText
import to.valreza.android.ui.model.chat.ChatUi

class MyAudioMsgMapper @Inject constructor(
  private val commonMapper: AudioMsgCommonMapper,
) {
  fun mapMy(
    message: ParsedMessage.AudioMessage,
    chatInfo: ChatInfo,
    chatText: ChatText,
    watermarkLoadResult: WatermarkLoadResult,
  ): ChatUi.AudioMsg.My {
    // Local messages ignore watermarkLoadResult because mapLocal needs only the local id. Remote
    // passes the same chatText to the bubble and the audio part, so hasText matches the text
    // shown.
    return when (message) {
      is ParsedMessage.AudioMessage.Local -> ChatUi.AudioMsg.My(
        listUid = message.id,
        chatInfo = chatInfo,
        chatText = chatText,
        audioMsgCommon = commonMapper.mapLocal(message),
      )

      is ParsedMessage.AudioMessage.Remote -> ChatUi.AudioMsg.My(
        listUid = message.id,
        chatInfo = chatInfo,
        chatText = chatText,
        audioMsgCommon = commonMapper.mapRemote(
          message = message,
          chatText = chatText,
          watermarkLoadResult = watermarkLoadResult,
        ),
      )
    }
  }
}
