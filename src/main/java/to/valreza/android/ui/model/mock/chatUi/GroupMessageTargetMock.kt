/*
 * Provides two group message targets with the same six membership names, differing only in whether
 * they address current subscribers or subscribers whose subscription will expire.
 */
package to.valreza.android.ui.model.mock.chatUi

import to.valreza.android.ui.model.chat.message.group.ChatUiGroupMsgTarget

class GroupMessageTargetMock {
  val subscriberSelectedMembershipGroupMessageTarget = ChatUiGroupMsgTarget.Subscriber.SelectedMembership(
    membershipPlanTitles = listOf(
      "멤버십 1", "멤버십 2", "멤버십 3",
      "멤버십 4", "멤버십 5", "멤버십 6",
    ),
  )

  val subscriberWillBeExpiredSelectedMembershipGroupMessageTarget = ChatUiGroupMsgTarget.SubscriberWillBeExpired.SelectedMembership(
    membershipPlanTitles = listOf(
      "멤버십 1", "멤버십 2", "멤버십 3",
      "멤버십 4", "멤버십 5", "멤버십 6",
    ),
  )
}
