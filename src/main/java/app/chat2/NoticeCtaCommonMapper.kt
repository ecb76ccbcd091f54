/*
 * Maps a parsed notice-CTA chat message into the common UI content shared by chat message
 * variants. Title, body, caption and event fields are copied as they are. The optional image
 * resolves to a Default variant, to a sized image with a chosen aspect ratio, or to null. Each
 * button keeps its title and action and is marked primary only when its type is Primary.
 */
package app.chat2

import android.util.Size
import javax.inject.Inject
import to.valreza.android.data.model.chat.ParsedMessage
import to.valreza.android.data.model.chat.noticeCta.NoticeCtaMessageButtonType
import to.valreza.android.data.model.chat.noticeCta.NoticeCtaMessageImage
import to.valreza.android.ui.model.chat.message.noticeCta.ChatUiNoticeCtaButton
import to.valreza.android.ui.model.chat.message.noticeCta.ChatUiNoticeCtaMsgCommon
import to.valreza.android.ui.model.chat.message.noticeCta.ChatUiNoticeCtaMsgImage
import to.valreza.android.utils.AspectRatioHelper

class NoticeCtaCommonMapper @Inject constructor() {

    fun toUiCommon(message: ParsedMessage.NoticeCtaMessage): ChatUiNoticeCtaMsgCommon {
        return ChatUiNoticeCtaMsgCommon(
            title = message.title,
            body = message.body,
            caption = message.caption,
            image = when (val image = message.image) {
                is NoticeCtaMessageImage.Default -> ChatUiNoticeCtaMsgImage.Default
                is NoticeCtaMessageImage.Image -> {
                    // Rebuilds the image dimensions as an android.util.Size, so one width and
                    // height pair feeds both the UI size and the ratio choice.
                    val size = image.size.run {
                        Size(width, height)
                    }
                    // The ratio is picked by AspectRatioHelper.chooseRatio from the same width and
                    // height that are stored as the size.
                    ChatUiNoticeCtaMsgImage.Image(
                        url = image.url,
                        size = size,
                        ratio = AspectRatioHelper.chooseRatio(size.width, size.height)
                    )
                }

                // A message with no image gives a null UI image. Default instead maps to its own
                // UI variant.
                null -> null
            },
            ctaButtons = message.ctaButtons.map { button ->
                ChatUiNoticeCtaButton(
                    title = button.title,
                    isPrimary = button.type == NoticeCtaMessageButtonType.Primary,
                    action = button.action
                )
            },
            eventId = message.eventId,
            eventName = message.eventName
        )
    }

}
