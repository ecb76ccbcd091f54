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
import to.valreza.android.utils.logError

class NoticeCtaMessageMapper @Inject constructor(
  private val imageMapper: NoticeCtaMessageImageMapper,
  private val buttonMapper: NoticeCtaMessageButtonMapper,
) {
  fun map(message: Message2): ParsedMessage.NoticeCtaMessage {
    check(message.typeValue == "call-to-action") {
      "invalid message type, messageId: ${message.idValue}, type: ${message.typeValue}"
    }

    val cid = CidUtils.toCid(message.cidValue)

    // The elvis covers both absent data and a null decode result, and throws in either case.
    val json = message.dataValue?.rawData
      ?.let { JsonUtils.fromJson(it, NoticeCtaMessageDataJson::class.java) }
      ?: error("invalid NoticeCtaDataJson, messageId: ${message.idValue}")

    // The default-image flag wins even when attachments exist. Otherwise only the first attachment
    // is used, and a failing image mapping leaves image null rather than failing the message.
    val image = when {
      json.isDefaultImageUsed == true -> NoticeCtaMessageImage.Default
      message.attachmentsValue != null -> {
        JsonUtils.fromJsonList(message.attachmentsValue?.rawData, ChatMessageAttachmentJson::class.java)
          ?.firstOrNull()
          ?.let { attachmentJson ->
            runCatching { imageMapper.map(message.idValue, attachmentJson) }
              .onFailure { e -> logError(e, getTag()) }
              .getOrNull()
          }
      }
      else -> null
    }

    // A failing button is skipped, so three button entries with one bad entry yield two buttons.
    val buttons = json.ctaButtons.mapNotNull { buttonJson ->
      runCatching { buttonMapper.map(message.idValue, buttonJson) }
        .onFailure { e -> logError(e, getTag()) }
        .getOrNull()
    }

    return ParsedMessage.NoticeCtaMessage(
      id = message.idValue,
      cid = cid,
      fromUid = message.fromUidValue,
      title = json.title,
      message = json.body,
      caption = json.caption,
      image = image,
      buttons = buttons,
      eventId = json.eventId,
      eventName = json.eventName,
      createdTime = message.createdTimeValue,
    )
  }
}
