/*
 * Builds a fixed expired chat message for each side of a conversation, both in a creator room and
 * sharing one server message id, sequence 777 and preformatted time text.
 */
package to.valreza.android.ui.model.mock.chatUi

import to.valreza.android.ui.model.chat.ChatUi
import to.valreza.android.ui.model.mock.profile.ProfileMock

class ExpiredMsgMock {
  val myExpiredMsg = ChatUi.ExpiredMsg.My(
    listUid = "dm:5632623242117120:5742261493039104/04fd0576-18d3-490e-92cf-bf14704b0147:0/0",
    timestamp = "오후 6:04",
    isTimestampVisible = true,
  )

  /**
   * The Other variant also needs a creator profile, read from a new ProfileMock.
   */
  val otherExpiredMsg = ChatUi.ExpiredMsg.Other(
    listUid = "dm:5632623242117120:5742261493039104/04fd0576-18d3-490e-92cf-bf14704b0147:0/0",
    timestamp = "오후 6:04",
    isTimestampVisible = true,
    profile = ProfileMock().profile,
  )
}
