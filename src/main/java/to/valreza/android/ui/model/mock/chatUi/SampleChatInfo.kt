/*
 * Defines one shared ChatInfo for message models: a sent, new, non-mine message in a creator room,
 * with no me value and a preformatted time text.
 */
package to.valreza.android.ui.model.mock.chatUi

import to.valreza.android.db.model.chat.ChatStatus
import to.valreza.android.ui.model.chat.ChatInfo

val SampleChatInfo = ChatInfo(
  id = "",
  localId = "",
  fromUid = "",
  isNotice = false,
  timeStamp = "오후 6:04",
  isTimeStampVisible = true,
  status = ChatStatus.STATUS_SENT,
  chatProfile = null,
  isHiddenOnFromUser = false,
  isMyMessage = false,
  isGroupMessage = false,
)
