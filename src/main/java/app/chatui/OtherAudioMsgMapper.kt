/*
 * Maps another user's remote audio message into an Other bubble; the parameter type keeps Local
 * messages out.
 */
package app.chatui

import javax.inject.Inject
import to.valreza.android.data.model.chat.ParsedMessage
import to.valreza.android.data.model.media.WatermarkLoadResult
import to.valreza.android.ui.model.chat.ChatInfo
import to.valreza.android.ui.model.chat.ChatText
import to.valreza.android.ui.model.chat.ChatUi

class OtherAudioMsgMapper @Inject constructor(
  private val commonMapper: AudioMsgCommonMapper,
) {
  fun mapOther(
    message: ParsedMessage.AudioMessage.Remote,
    chatInfo: ChatInfo,
    chatText: ChatText,
    watermarkLoadResult: WatermarkLoadResult,
  ): ChatUi.AudioMsg.Other {
    // Unlike the group and own paths, chatText keeps its translation here, so a translation alone
    // can set hasText.
    return ChatUi.AudioMsg.Other(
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
