/*
 * Builds the audio part shared by every audio chat bubble. It has one path for messages held only
 * locally and one for messages backed by a server attachment. The group, own and other mappers all
 * call it, so each derived flag means the same thing in every bubble kind. mapRemote reads the
 * attachment, its pay data and the chat text, while mapLocal needs only the local id.
 */
package app.chatui

import android.util.Size
import javax.inject.Inject
import to.valreza.android.data.model.chat.MediaAttachmentUploadStatus
import to.valreza.android.data.model.chat.ParsedMessage
import to.valreza.android.data.model.chat.PayMediaData
import to.valreza.android.data.model.media.WatermarkLoadResult
import to.valreza.android.model.Watermark
import to.valreza.android.ui.model.chat.ChatText
import to.valreza.android.ui.model.chat.message.audio.ChatAudioContentUi
import to.valreza.android.ui.model.chat.message.audio.ChatUiAudioMsgCommon
import to.valreza.android.ui.model.chat.message.audio.ChatUiAudioThumbnail
import to.valreza.android.utils.formatInt

class AudioMsgCommonMapper @Inject constructor() {
  /**
   * Fixed values in constructor order: no text, available, not purchasable, no unsafe content,
   * empty price, no expiry, not purchased. A localId of 42 gives the id "42:0".
   */
  fun mapLocal(message: ParsedMessage.AudioMessage.Local): ChatUiAudioMsgCommon =
    ChatUiAudioMsgCommon(
      false,
      ChatAudioContentUi.Local(localId = "${message.localId}:0"),
      true,
      false,
      false,
      "",
      false,
      null,
      false,
    )

  fun mapRemote(
    message: ParsedMessage.AudioMessage.Remote,
    chatText: ChatText,
    watermarkLoadResult: WatermarkLoadResult,
  ): ChatUiAudioMsgCommon {
    val isPurchasable = message.attachment.isPurchasable
    val isAvailable = message.attachment.isAvailable
    // Free media has an empty price string, and both paid kinds format their integer price.
    val fullPrice = when (val pay = message.attachment.pay) {
      is PayMediaData.Free -> ""
      is PayMediaData.Pay -> pay.price.formatInt()
      is PayMediaData.PaySetMedia -> pay.price.formatInt()
    }
    val translatedText = chatText.translatedText
    // Non-blank original text decides first; otherwise a non-null, non-blank translation counts,
    // so blank text with translation "hi" gives true.
    val hasText = if (chatText.text.text.isNotBlank()) true
    else translatedText != null && translatedText.isNotBlank()
    // Both the expiry flag and the unsafe-content flag are set only for purchasable attachments.
    val hasExpiration = message.expiresOn != null && isPurchasable
    val hasUnsafeContent = hasText && isPurchasable
    val isPurchased = message.attachment.status == MediaAttachmentUploadStatus.DONE

    // A watermark is attached only when loading reported Enabled and the attachment is available.
    val watermark: Watermark? = when (watermarkLoadResult) {
      is WatermarkLoadResult.Enabled -> if (isAvailable) watermarkLoadResult.watermark else null
      else -> null
    }

    val content = ChatAudioContentUi.Remote(
      message.attachment.audio.url,
      message.attachment.audio.duration,
      message.attachment.thumbnail?.let {
        ChatUiAudioThumbnail(
          url = it.url,
          size = Size(it.size.width, it.size.height),
        )
      },
      watermark,
      isPurchasable,
      isAvailable,
      isPurchased,
    )

    return ChatUiAudioMsgCommon(
      hasText,
      content,
      isAvailable,
      isPurchasable,
      hasUnsafeContent,
      fullPrice,
      hasExpiration,
      message.expiresOn,
      isPurchased,
    )
  }
}
