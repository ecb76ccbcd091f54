/*
 * Builds one notice payload with buttons and wraps it in a mine and an other chat message, so both
 * variants hold the very same common object. The payload carries a title, body, signature, default
 * image, two buttons and event identifiers.
 */
package to.valreza.android.ui.model.mock.chatUi.noticeCta

import to.valreza.android.data.model.action.EventAction
import to.valreza.android.ui.model.chat.ChatUi
import to.valreza.android.ui.model.chat.message.noticeCta.ChatUiNoticeCtaButton
import to.valreza.android.ui.model.chat.message.noticeCta.ChatUiNoticeCtaMsgCommon
import to.valreza.android.ui.model.chat.message.noticeCta.ChatUiNoticeCtaMsgImage
import to.valreza.android.ui.model.mock.chatUi.SampleChatInfo

class NoticeCtaMsgMock {
  /**
   * Declared before the messages because property initializers run top to bottom and both read it.
   * The first button is highlighted and opens an in-app path; the second is not highlighted and
   * opens a web page.
   */
  val noticeCtaMsgCommon = ChatUiNoticeCtaMsgCommon(
    title = "모니터링 강화 안내",
    body = "자세한 미디어 가이드라인은 아래 버튼을 통해 확인할 수 있습니다.",
    caption = "누리는 팬과 크리에이터의 건전한 소통을 위해 언제나 최선을 다하겠습니다.",
    image = ChatUiNoticeCtaMsgImage.Default,
    ctaButtons = listOf(
      ChatUiNoticeCtaButton(
        title = "자세히 보기",
        isPrimary = true,
        action = EventAction.Inlink(url = "/chat", false)
      ),
      ChatUiNoticeCtaButton(
        title = "문의하기",
        isPrimary = false,
        action = EventAction.Outlink(url = "https://help.service.example/hc/ko/requests/new")
      ),
    ),
    eventId = "event_id",
    eventName = "eventName",
  )

  val myNoticeCtaMsg = ChatUi.NoticeCtaMsg.My(
    listUid = "dm:5632623242117120:5742261493039104/04fd0576-18d3-490e-92cf-bf14704b0147:0/0",
    chatInfo = SampleChatInfo,
    noticeCtaMsgCommon = noticeCtaMsgCommon,
  )

  val otherNoticeCtaMsg = ChatUi.NoticeCtaMsg.Other(
    listUid = "dm:5632623242117120:5742261493039104/04fd0576-18d3-490e-92cf-bf14704b0147:0/0",
    chatInfo = SampleChatInfo,
    noticeCtaMsgCommon = noticeCtaMsgCommon,
  )
}
