/*
 * Converts a text-type Message2 into a Local or Remote ParsedMessage.TextMessage, picked by its
 * status. Init, sending and failed messages become Local and must carry a local id, while sent
 * ones become Remote.
 */
package app.chat.mapper

import chat.message.Message2
import javax.inject.Inject
import to.valreza.android.data.model.chat.ParsedMessage
import to.valreza.android.db.model.chat.ChatStatus
import to.valreza.android.utils.CidUtils

class TextMessageMapper @Inject constructor(
  private val groupMessageTargetMapper: GroupMessageTargetMapper,
) {
  fun map(message: Message2): ParsedMessage.TextMessage {
    // A wrong type here, or an unknown status below, throws rather than producing a message.
    check(message.type == "text") {
      "invalid message type, type: ${message.type}"
    }

    val status = ChatStatus.findByStatus(message.status)
      ?: error("invalid message status, status: ${message.status}")

    val cid = CidUtils.parseCid(message.cid)
    val groupMessageTarget = groupMessageTargetMapper.map(cid, message)

    // Adding a ChatStatus value forces a new branch, since this when is used as an expression.
    return when (status) {
      ChatStatus.STATUS_INIT,
      ChatStatus.STATUS_SENDING,
      ChatStatus.STATUS_FAILED -> {
        // Only Local keeps localId, and a missing one is an error for an unsent message.
        ParsedMessage.TextMessage.Local(
          id = message.id,
          localId = message.localId ?: error("invalid message localId"),
          cid = cid,
          fromUid = message.fromUid,
          status = status,
          text = message.text,
          groupMessageTarget = groupMessageTarget,
          createdOn = message.createdTime,
        )
      }

      ChatStatus.STATUS_SENT -> {
        ParsedMessage.TextMessage.Remote(
          id = message.id,
          cid = cid,
          fromUid = message.fromUid,
          status = status,
          text = message.text,
          groupMessageTarget = groupMessageTarget,
          createdOn = message.createdTime,
        )
      }
    }
  }
}
