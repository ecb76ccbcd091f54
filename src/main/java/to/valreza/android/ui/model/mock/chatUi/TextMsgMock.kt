/*
 * Builds text messages for the mine, other and group layouts; all three share the single top-level
 * SampleChatInfo and SampleChatText objects and one server message id.
 */
package to.valreza.android.ui.model.mock.chatUi

import to.valreza.android.ui.model.chat.ChatUi

class TextMsgMock {
  val myTextMsg = ChatUi.TextMsg.My(
    listUid = "dm:5632623242117120:5742261493039104/04fd0576-18d3-490e-92cf-bf14704b0147:0/0",
    chatInfo = SampleChatInfo,
    chatText = SampleChatText,
  )

  val otherTextMsg = ChatUi.TextMsg.Other(
    listUid = "dm:5632623242117120:5742261493039104/04fd0576-18d3-490e-92cf-bf14704b0147:0/0",
    chatInfo = SampleChatInfo,
    chatText = SampleChatText,
  )

  /**
   * Group messages also need a target, so each TextMsgMock construction creates a new
   * GroupMessageTargetMock to read it from.
   */
  val groupTextMsg = ChatUi.TextMsg.Group(
    listUid = "dm:5632623242117120:5742261493039104/04fd0576-18d3-490e-92cf-bf14704b0147:0/0",
    chatInfo = SampleChatInfo,
    chatText = SampleChatText,
    groupMsgTarget = GroupMessageTargetMock().subscriberSelectedMembershipGroupMessageTarget,
  )
}
