/*
 * Builds the image of a call-to-action notice from its first attachment record. Only an image
 * record with a URL and both dimensions gives an image; anything else throws
 * IllegalStateException, which NoticeCtaMessageMapper logs before leaving the notice without one.
 */
package app.chat.mapper

import javax.inject.Inject
import to.valreza.android.data.model.chat.AttachmentMediaSize
import to.valreza.android.data.model.chat.ChatMessageAttachmentJson
import to.valreza.android.data.model.chat.noticeCta.NoticeCtaMessageImage
import to.valreza.android.utils.getTag

class NoticeCtaMessageImageMapper @Inject constructor() {

  fun map(messageId: String, json: ChatMessageAttachmentJson): NoticeCtaMessageImage {
    val url = json.url
    val width = json.width
    val height = json.height
    if (json.type != "image" || url == null || width == null || height == null) {
      throw IllegalStateException("invalid ${json.getTag()}, notice cta image, messageId: $messageId")
    }
    return NoticeCtaMessageImage.Image(url = url, size = AttachmentMediaSize(width = width, height = height))
  }
}
