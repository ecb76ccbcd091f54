/*
 * Builds a ParsedMessage.NoticeCtaMessage from a call-to-action Message2, taking its text fields
 * from the decoded data JSON. A type mismatch or missing, undecodable data throws. The image and
 * each button are mapped separately, and their failures are logged and dropped so the message is
 * still produced.
 */
package app.chat.mapper

import chat.message.Message2
import javax.inject.Inject
import to.valreza.android.data.model.chat.ChatMessageAttachmentJson
import to.valreza.android.data.model.chat.ParsedMessage
import to.valreza.android.data.model.chat.noticeCta.NoticeCtaMessageDataJson
import to.valreza.android.data.model.chat.noticeCta.NoticeCtaMessageImage
import to.valreza.android.utils.CidUtils
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.getTag
import to.valreza.android.utils.logThrowable

class NoticeCtaMessageMapper @Inject constructor(
  private val imageMapper: NoticeCtaMessageImageMapper,
  private val buttonMapper: NoticeCtaMessageButtonMapper,
) {
  fun map(message: Message2): ParsedMessage.NoticeCtaMessage {
    check(message.type == "call-to-action") {
      "invalid message type, messageId: ${message.id}, type: ${message.type}"
    }

    val cid = CidUtils.parseCid(message.cid)

    // The elvis covers both absent data and a null decode result, and throws in either case.
    val json = message.data?.rawData
      ?.let { JsonUtils.fromJson(it, NoticeCtaMessageDataJson::class.java) }
      ?: error("invalid NoticeCtaDataJson, messageId: ${message.id}")

    // The default-image flag wins even when attachments exist. Otherwise only the first attachment
    // is used, and a failing image mapping leaves image null rather than failing the message.
    val image = when {
      json.isDefaultImageUsed == true -> NoticeCtaMessageImage.Default
      message.attachments != null -> {
        JsonUtils.fromJsonList(message.attachments?.rawData, ChatMessageAttachmentJson::class.java)
          ?.firstOrNull()
          ?.let { attachmentJson ->
            runCatching { imageMapper.map(message.id, attachmentJson) }
              .onFailure { e -> e.logThrowable(getTag()) }
              .getOrNull()
          }
      }
      else -> null
    }

    // A failing button is skipped, so three button entries with one bad entry yield two buttons.
    val buttons = json.ctaButtons.mapNotNull { buttonJson ->
      runCatching { buttonMapper.map(message.id, buttonJson) }
        .onFailure { e -> e.logThrowable(getTag()) }
        .getOrNull()
    }

    return ParsedMessage.NoticeCtaMessage(
      id = message.id,
      cid = cid,
      fromUid = message.fromUid,
      title = json.title,
      body = json.body,
      caption = json.caption,
      image = image,
      ctaButtons = buttons,
      eventId = json.eventId,
      eventName = json.eventName,
      createdOn = message.createdTime,
    )
  }
}
