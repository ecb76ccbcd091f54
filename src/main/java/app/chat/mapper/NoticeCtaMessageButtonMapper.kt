/*
 * Builds one button of a call-to-action notice from its wire form: the design string picks the
 * button type and the action goes through EventActionMapper. An unknown design or action type
 * throws IllegalStateException, which NoticeCtaMessageMapper logs before skipping the button.
 */
package app.chat.mapper

import eventaction.EventActionMapper
import javax.inject.Inject
import to.valreza.android.data.model.chat.noticeCta.NoticeCtaMessageButton
import to.valreza.android.data.model.chat.noticeCta.NoticeCtaMessageButtonJson
import to.valreza.android.data.model.chat.noticeCta.NoticeCtaMessageButtonType

class NoticeCtaMessageButtonMapper @Inject constructor(
  private val eventActionMapper: EventActionMapper,
) {

  fun map(messageId: String, json: NoticeCtaMessageButtonJson): NoticeCtaMessageButton =
    NoticeCtaMessageButton(
      type = NoticeCtaMessageButtonType.of(json.type)
        ?: error("invalid NoticeCtaMessageButtonJson, type: ${json.type}, messageId: $messageId"),
      title = json.title,
      action = eventActionMapper.map(json.action),
    )
}
