/*
 * Defines one shared ChatInfo for message models: a sent, new, non-mine message in a creator room,
 * with no me value and a preformatted time text.
 */
package to.valreza.android.ui.model.mock.chatUi

import to.valreza.android.db.model.chat.ChatStatus
import to.valreza.android.ui.model.chat.ChatInfo

val SampleChatInfo = ChatInfo(
  messageId = "",
  requestId = "",
  authorId = "",
  isMine = false,
  created = "오후 6:04",
  isCreatorRoom = true,
  status = ChatStatus.STATUS_SENT,
  me = null,
  isNewMessage = true,
  isMessageFromSubscriber = false,
  isMessageFromVerifiedCreator = false,
)
