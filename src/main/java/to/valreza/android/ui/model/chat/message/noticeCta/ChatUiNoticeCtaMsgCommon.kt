/*
 * Groups the content shared by notice messages: a required body, buttons and event id, plus
 * optional title, caption, image and event name.
 */
package to.valreza.android.ui.model.chat.message.noticeCta

data class ChatUiNoticeCtaMsgCommon(
    val title: String? = null,
    val body: String,
    val caption: String? = null,
    val image: ChatUiNoticeCtaMsgImage? = null,
    val ctaButtons: List<ChatUiNoticeCtaButton>,
    val eventId: String,
    val eventName: String?
)
