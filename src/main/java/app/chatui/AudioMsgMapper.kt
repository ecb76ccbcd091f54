/*
 * Chooses which bubble mapper turns an audio message into ChatUi.AudioMsg. A group target wins
 * over ownership, then come own messages, then everyone else's.
 */
package app.chatui

import javax.inject.Inject
import to.valreza.android.data.model.chat.ParsedMessage
import to.valreza.android.data.model.media.WatermarkLoadResult
import to.valreza.android.model.MembershipPlan
import to.valreza.android.ui.model.chat.ChatInfo
import to.valreza.android.ui.model.chat.ChatText
import to.valreza.android.ui.model.chat.ChatUi

class AudioMsgMapper @Inject constructor(
  private val groupMapper: GroupAudioMsgMapper,
  private val myMapper: MyAudioMsgMapper,
  private val otherMapper: OtherAudioMsgMapper,
) {

  /**
   * A Local message with no group target that is not the user's own throws IllegalStateException,
   * because OtherAudioMsgMapper accepts only Remote messages.
   */
  fun map(
    isMyContent: Boolean,
    message: ParsedMessage.AudioMessage,
    chatInfo: ChatInfo,
    chatText: ChatText,
    memberships: List<MembershipPlan>?,
    watermarkLoadResult: WatermarkLoadResult,
  ): ChatUi.AudioMsg {
    // The group and own paths clear translatedText, so their hasText depends on the original text
    // alone.
    return if (message.groupMessageTarget != null) {
      groupMapper.mapGroup(
        message = message,
        chatInfo = chatInfo,
        chatText = chatText.copy(translatedText = null),
        memberships = memberships,
        watermarkLoadResult = watermarkLoadResult,
      )
    } else if (isMyContent) {
      // Reached only when the message has no group target.
      myMapper.mapMy(
        message = message,
        chatInfo = chatInfo,
        chatText = chatText.copy(translatedText = null),
        watermarkLoadResult = watermarkLoadResult,
      )
    } else when (message) {
      is ParsedMessage.AudioMessage.Remote -> otherMapper.mapOther(
        message = message,
        chatInfo = chatInfo,
        chatText = chatText,
        watermarkLoadResult = watermarkLoadResult,
      )
      is ParsedMessage.AudioMessage.Local -> error("invalid ParsedMessage.AudioMessage type")
    }
  }

}
