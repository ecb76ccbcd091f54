/*
 * Maps an audio message that has a group target into a group bubble. It pairs the shared audio
 * part from AudioMsgCommonMapper with a UI target that ChatGroupTargetMapper builds from the
 * message's groupMessageTarget and the membership plans.
 */
package app.chatui

import chat.groupmsg.ChatGroupTargetMapper
import javax.inject.Inject
import to.valreza.android.data.model.chat.ParsedMessage
import to.valreza.android.data.model.media.WatermarkLoadResult
import to.valreza.android.model.MembershipPlan
import to.valreza.android.ui.model.chat.ChatInfo
import to.valreza.android.ui.model.chat.ChatText
import to.valreza.android.ui.model.chat.ChatUi

class GroupAudioMsgMapper @Inject constructor(
  private val commonMapper: AudioMsgCommonMapper,
  private val groupTargetMapper: ChatGroupTargetMapper,
) {

  /**
   * memberships may be null and is passed unchanged to toUiTarget. chatText arrives from
   * AudioMsgMapper with its translation already cleared.
   */
  fun mapGroup(
    message: ParsedMessage.AudioMessage,
    chatInfo: ChatInfo,
    chatText: ChatText,
    memberships: List<MembershipPlan>?,
    watermarkLoadResult: WatermarkLoadResult,
  ): ChatUi.AudioMsg.Group {
    // The two branches differ only in the audio part: Local uses mapLocal and ignores
    // watermarkLoadResult, while Remote uses mapRemote with the same chatText the bubble shows.
    return when (message) {
      is ParsedMessage.AudioMessage.Local -> ChatUi.AudioMsg.Group(
        listUid = message.id,
        chatInfo = chatInfo,
        chatText = chatText,
        audioMsgCommon = commonMapper.mapLocal(message),
        groupMsgTarget = groupTargetMapper.toUiTarget(
          groupMessageTarget = message.groupMessageTarget,
          memberships = memberships,
        ),
      )

      is ParsedMessage.AudioMessage.Remote -> ChatUi.AudioMsg.Group(
        listUid = message.id,
        chatInfo = chatInfo,
        chatText = chatText,
        audioMsgCommon = commonMapper.mapRemote(
          message = message,
          chatText = chatText,
          watermarkLoadResult = watermarkLoadResult,
        ),
        groupMsgTarget = groupTargetMapper.toUiTarget(
          groupMessageTarget = message.groupMessageTarget,
          memberships = memberships,
        ),
      )
    }
  }
}
