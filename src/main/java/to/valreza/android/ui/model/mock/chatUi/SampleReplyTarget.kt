/*
 * Defines a reply target whose original and translated texts each repeat one question twice,
 * giving multi-line quotes.
 */
package to.valreza.android.ui.model.mock.chatUi

import to.valreza.android.ui.model.chat.ReplyTarget

val SampleReplyTarget = ReplyTarget(
  msgId = "",
  targetId = "",
  overLine = "하늘님에게 답장",
  mainText = "How long are you going up? How long are you going up?",
  subText = "어느정도 높이까지 올라가는 거에요? 어느정도 높이까지 올라가는 거에요?",
)
