/*
 * Turns a media-type Message2 into a ParsedMessage.MediaMessage. It yields Local while the message
 * is initial, sending or failed, and Remote once it is sent. It decodes the optional set-media
 * data first, then two attachment lists: remote attachments, which are built with that set-media
 * data, and attachments still to upload. Only the list that matches the status reaches the result.
 * A bad attachment is logged and skipped, but a wrong type, status, local id or set-media data
 * throws.
 */
package app.chat.mapper

import chat.attachment.mapper.MediaAttachmentMapper
import chat.attachment.mapper.MediaAttachmentToUploadMapper
import chat.message.Message2
import javax.inject.Inject
import to.valreza.android.data.model.chat.ChatMessageAttachmentJson
import to.valreza.android.data.model.chat.ChatMessageAttachmentToUploadJson
import to.valreza.android.data.model.chat.ParsedMessage
import to.valreza.android.data.model.chat.SetMediaDataJson
import to.valreza.android.db.model.chat.ChatStatus
import to.valreza.android.utils.CidUtils
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.logThrowable

class ParsedMediaMessageMapper @Inject constructor(
  private val setMediaDataMapper: SetMediaDataMapper,
  private val groupMessageTargetMapper: GroupMessageTargetMapper,
  private val mediaAttachmentMapper: MediaAttachmentMapper,
  private val mediaAttachmentToUploadMapper: MediaAttachmentToUploadMapper,
) {
  fun map(message: Message2): ParsedMessage.MediaMessage {
    check(message.type == "media") {
      "invalid message type, type: ${message.type}"
    }

    val status = ChatStatus.findByStatus(message.status)
      ?: error("invalid message status, status: ${message.status}")

    val cid = CidUtils.parseCid(message.cid)

    // This is decoded before the attachments because each remote attachment is built with it. An
    // error from SetMediaDataMapper is not caught here, so it fails the whole message.
    val setMediaData = message.data?.rawData
      ?.let { JsonUtils.fromJson(it, SetMediaDataJson::class.java) }
      ?.let { setMediaDataMapper.map(messageId = message.id, json = it) }

    val groupMessageTarget = groupMessageTargetMapper.map(cid, message)

    val attachmentJsons = JsonUtils.fromJsonList(message.attachments?.rawData, ChatMessageAttachmentJson::class.java)
    // index and total refer to positions in the decoded JSON list, not in the result. With three
    // entries where the second throws, the result holds two attachments built with index 0 and
    // index 2, both with total 3.
    val mediaAttachments = attachmentJsons
      ?.mapIndexedNotNull { index, attachmentJson ->
        runCatching {
          mediaAttachmentMapper.toMediaAttachment(
            messageId = message.id,
            json = attachmentJson,
            index = index,
            total = attachmentJsons.size,
            mediaSet = setMediaData
          )
        }.onFailure { e ->
          e.logThrowable(TAG)
        }.getOrNull()
      } ?: emptyList()

    // Entries follow the same skip-and-log rule as above, and this list feeds only the Local
    // variant.
    val mediaAttachmentsToUpload = JsonUtils.fromJsonList(message.upload?.rawData, ChatMessageAttachmentToUploadJson::class.java)
      ?.mapNotNull { attachmentJson ->
        runCatching {
          mediaAttachmentToUploadMapper.toMediaAttachmentLocal(
            messageId = message.id,
            json = attachmentJson
          )
        }.onFailure { e ->
          e.logThrowable(TAG)
        }.getOrNull()
      } ?: emptyList()

    // Latest expiry among the remote attachments, if any has one
    val expiresOn = mediaAttachments
      .asSequence()
      .mapNotNull { it.expiresOn }
      .toList()
      .maxByOrNull { it.toEpochMilli() }

    // This when is an expression, so it must cover every ChatStatus. Adding a status fails
    // compilation until that status gets a branch here.
    return when (status) {
      ChatStatus.STATUS_INIT,
      ChatStatus.STATUS_SENDING,
      ChatStatus.STATUS_FAILED -> {
        // Unsent messages must carry a localId, and a null one throws.
        ParsedMessage.MediaMessage.Local(
          id = message.id,
          localId = message.localId ?: error("invalid message localId"),
          cid = cid,
          fromUid = message.fromUid,
          status = status,
          text = message.text,
          uploads = mediaAttachmentsToUpload,
          setMediaData = setMediaData,
          groupMessageTarget = groupMessageTarget,
          createdOn = message.createdTime,
        )
      }

      ChatStatus.STATUS_SENT -> {
        // Only sent messages carry the expiry computed above.
        ParsedMessage.MediaMessage.Remote(
          id = message.id,
          cid = cid,
          fromUid = message.fromUid,
          status = status,
          text = message.text,
          attachments = mediaAttachments,
          setMediaData = setMediaData,
          groupMessageTarget = groupMessageTarget,
          expiresOn = expiresOn,
          createdOn = message.createdTime,
        )
      }
    }
  }

  companion object {
    const val TAG = "ParsedMediaMessageMapper"
  }
}
