/*
 * Turns an audio-type Message2 into a ParsedMessage.AudioMessage, the same way
 * ParsedMediaMessageMapper handles media: Local while the message is initial, sending or failed,
 * built from its first attachment still to upload, and Remote once it is sent, built from its
 * first server attachment, whose expiry becomes the message's. A wrong type, an unknown status, a
 * missing local id or a missing attachment throws.
 */
package app.chat.mapper

import chat.attachment.mapper.AudioAttachmentLocalMapper
import chat.attachment.mapper.AudioAttachmentMapper
import chat.message.Message2
import javax.inject.Inject
import to.valreza.android.data.model.chat.ChatMessageAttachmentJson
import to.valreza.android.data.model.chat.ChatMessageAttachmentToUploadJson
import to.valreza.android.data.model.chat.ParsedMessage
import to.valreza.android.db.model.chat.ChatStatus
import to.valreza.android.utils.CidUtils
import to.valreza.android.utils.JsonUtils

class ParsedAudioMessageMapper @Inject constructor(
  private val groupMessageTargetMapper: GroupMessageTargetMapper,
  private val audioAttachmentMapper: AudioAttachmentMapper,
  private val audioAttachmentLocalMapper: AudioAttachmentLocalMapper,
) {
  fun map(message: Message2): ParsedMessage.AudioMessage {
    check(message.type == "audio") {
      "invalid message type, type: ${message.type}"
    }

    val status = ChatStatus.findByStatus(message.status)
      ?: error("invalid message status, status: ${message.status}")

    val cid = CidUtils.parseCid(message.cid)
    val groupMessageTarget = groupMessageTargetMapper.map(cid, message)

    return when (status) {
      ChatStatus.STATUS_INIT,
      ChatStatus.STATUS_SENDING,
      ChatStatus.STATUS_FAILED -> {
        val uploadJson = JsonUtils.fromJsonList(message.upload?.rawData, ChatMessageAttachmentToUploadJson::class.java)
          ?.firstOrNull()
          ?: error("invalid audio upload, messageId: ${message.id}")
        ParsedMessage.AudioMessage.Local(
          id = message.id,
          localId = message.localId ?: error("invalid message localId"),
          cid = cid,
          fromUid = message.fromUid,
          status = status,
          text = message.text,
          upload = audioAttachmentLocalMapper.toAudioAttachmentLocal(uploadJson),
          groupMessageTarget = groupMessageTarget,
          createdOn = message.createdTime,
        )
      }

      ChatStatus.STATUS_SENT -> {
        val attachmentJson = JsonUtils.fromJsonList(message.attachments?.rawData, ChatMessageAttachmentJson::class.java)
          ?.firstOrNull()
          ?: error("invalid audio attachment, messageId: ${message.id}")
        val attachment = audioAttachmentMapper.toAudioAttachment(message.id, attachmentJson)
        ParsedMessage.AudioMessage.Remote(
          id = message.id,
          cid = cid,
          fromUid = message.fromUid,
          status = status,
          text = message.text,
          attachment = attachment,
          groupMessageTarget = groupMessageTarget,
          expiresOn = attachment.expiresOn,
          createdOn = message.createdTime,
        )
      }
    }
  }
}
