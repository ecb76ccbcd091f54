/*
 * Converts a data-layer group message target into its UI counterpart for chat display. Fixed
 * targets map one to one. Selected-membership targets turn their membership plan ids into plan
 * titles using the supplied plan list. The result is null when such a target comes without a plan
 * list, and a null target throws.
 */
package chat.groupmsg

import javax.inject.Inject
import to.valreza.android.data.model.chat.GroupMessageTarget
import to.valreza.android.model.MembershipPlan
import to.valreza.android.ui.model.chat.message.group.ChatUiGroupMsgTarget

class ChatGroupTargetMapper @Inject constructor() {
    fun toUiTarget(
        groupMessageTarget: GroupMessageTarget?,
        memberships: List<MembershipPlan>?,
    ): ChatUiGroupMsgTarget? =
        when (groupMessageTarget) {
            is GroupMessageTarget.All -> {
                ChatUiGroupMsgTarget.All
            }

            is GroupMessageTarget.BookmarkedFan -> {
                ChatUiGroupMsgTarget.BookmarkedFan
            }

            is GroupMessageTarget.Free -> {
                ChatUiGroupMsgTarget.Free
            }

            is GroupMessageTarget.Subscriber.AllMembership -> {
                ChatUiGroupMsgTarget.Subscriber.AllMembership
            }

            is GroupMessageTarget.Subscriber.SelectedMembership -> {
                // Builds an id-to-plan map once so each lookup is direct, and drops ids with no
                // matching plan; for example, ids [1, 3] checked against plans 1 and 2 give only
                // plan 1's title.
                memberships?.let { membershipPlans ->
                    val membershipPlanMap = membershipPlans.associateBy { it.id }
                    ChatUiGroupMsgTarget.Subscriber.SelectedMembership(
                        membershipPlanTitles = groupMessageTarget.membershipPlanIds.mapNotNull { membershipPlanId ->
                            membershipPlanMap[membershipPlanId]?.title
                        },
                    )
                }
            }

            is GroupMessageTarget.SubscriberWillBeExpired.AllMembership -> {
                ChatUiGroupMsgTarget.SubscriberWillBeExpired.AllMembership
            }

            is GroupMessageTarget.SubscriberWillBeExpired.SelectedMembership -> {
                // Same lookup as the subscriber case, keeping the order of membershipPlanIds.
                memberships?.let { membershipPlans ->
                    val membershipPlanMap = membershipPlans.associateBy { it.id }
                    ChatUiGroupMsgTarget.SubscriberWillBeExpired.SelectedMembership(
                        membershipPlanTitles = groupMessageTarget.membershipPlanIds.mapNotNull { membershipPlanId ->
                            membershipPlanMap[membershipPlanId]?.title
                        },
                    )
                }
            }

            // A null target is rejected with IllegalStateException instead of being mapped to a
            // null result.
            null -> {
                error("invalid groupMessageTarget")
            }
        }
}
