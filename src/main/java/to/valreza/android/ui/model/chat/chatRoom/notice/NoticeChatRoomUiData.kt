/*
 * Combines a notice chat room's target with optional channel info, membership plans, per-plan
 * subscriber counts and the current plan selection. From these inputs it builds the recipient
 * count, the plan selection items and the send media plan list when the object is constructed.
 * toUiState then turns these into display strings and a color using the Context's resources. Any
 * missing input leaves the matching derived value null or blank, so a partly loaded state can
 * still be shown.
 */
package to.valreza.android.ui.model.chat.chatRoom.notice

import android.content.Context
import to.valreza.android.R
import to.valreza.android.data.model.chat.chatRoom.notice.targetPlanSelection.NoticeTargetPlanSelection
import to.valreza.android.model.ChatNoticeSubsPlanSelectionItem
import to.valreza.android.model.MembershipPlan
import to.valreza.android.model.NoticeChannelInfo
import to.valreza.android.model.NoticeChannelTarget
import to.valreza.android.model.SendMediaConfigTargetPlanList
import to.valreza.android.ui.model.chat.chatRoom.ChatRoomTarget
import to.valreza.android.utils.formatInt

/**
 * Every derived val is computed once, when the object is built. Updating an input means making a
 * new copy, which recomputes everything.
 */
data class NoticeChatRoomUiData(
    val target: ChatRoomTarget.Notice,
    val noticeChannelInfo: NoticeChannelInfo? = null,
    val prohibitedWords: List<String>? = null,
    val membershipPlans: List<MembershipPlan>? = null,
    val membershipPlansSubscriberCount: Map<String, Int>? = null,
    val noticeTargetPlanSelection: NoticeTargetPlanSelection? = null,
) {
    /**
     * Stays null until noticeChannelInfo is present. FREE is derived: with 100 followers and 30
     * subscribers it gives 70.
     */
    val recipientCount: Int? =
        noticeChannelInfo?.let { info ->
            when (target.cid.target) {
                NoticeChannelTarget.ALL -> info.followerCount
                NoticeChannelTarget.FREE -> info.followerCount - info.subscriberCount
                NoticeChannelTarget.SUBSCRIBER -> info.subscriberCount
                NoticeChannelTarget.SUBSCRIBER_WILL_BE_EXPIRED -> info.subscriberWillBeExpiredCount
                NoticeChannelTarget.VIP -> info.vipCount
            }
        }

    /**
     * Null unless plans, counts and selection are all present.
     */
    val noticeTargetPlanSelectionItems: List<ChatNoticeSubsPlanSelectionItem>? =
        if (membershipPlans == null ||
            membershipPlansSubscriberCount == null ||
            noticeTargetPlanSelection == null
        ) {
            null
        } else {
            membershipPlans.run {
                var accessibleMembershipIndex = 0
                // A plan with no entry in the count map is dropped before the index is increased,
                // so listingOrder stays 1..n with no gaps. For plans A, B and C with counts only
                // for A and C, A gets 1 and C gets 2.
                mapNotNull { membershipPlan ->
                    val subscriberCount =
                        membershipPlansSubscriberCount[membershipPlan.id]
                            ?: return@mapNotNull null
                    ChatNoticeSubsPlanSelectionItem(
                        id = membershipPlan.id,
                        title = membershipPlan.title,
                        listingOrder = ++accessibleMembershipIndex,
                        subsCount = subscriberCount,
                        isAccessible =
                            when (noticeTargetPlanSelection) {
                                is NoticeTargetPlanSelection.All -> subscriberCount > 0
                                is NoticeTargetPlanSelection.Selected -> noticeTargetPlanSelection.selectedMembershipIds
                                    .contains(membershipPlan.id)
                            },
                    )
                }
            }
        }

    /**
     * Set only for an explicit Selected choice, and only if the items could be built.
     */
    val sendMediaConfigTargetPlanList: SendMediaConfigTargetPlanList? =
        when (noticeTargetPlanSelection) {
            is NoticeTargetPlanSelection.All -> {
                null
            }
            is NoticeTargetPlanSelection.Selected -> {
                noticeTargetPlanSelectionItems?.let {
                    // Only items whose isAccessible is true are passed on.
                    SendMediaConfigTargetPlanList(it.filter { item -> item.isAccessible })
                }
            }
            null -> {
                null
            }
        }

    /**
     * Resolves the resources for the title, color and All label through the given Context, so this
     * needs a valid Context.
     */
    fun toUiState(context: Context): NoticeChatRoomUiState {
        val channelTarget = target.cid.target

        val uiTitle =
            context.getString(
                when (channelTarget) {
                    NoticeChannelTarget.ALL -> R.string.group_message_everyone_title
                    NoticeChannelTarget.FREE -> R.string.group_message_free_title
                    NoticeChannelTarget.SUBSCRIBER -> R.string.group_message_subs_title
                    NoticeChannelTarget.SUBSCRIBER_WILL_BE_EXPIRED -> R.string.group_message_subs_expire_title
                    NoticeChannelTarget.VIP -> R.string.group_message_vip_title
                },
            )

        val uiCount =
            recipientCount?.let {
                // The count is formatted only when it is known. Otherwise uiCount falls back to an
                // empty string.
                it.formatInt()
            } ?: ""

        val uiColor =
            context.getColor(
                when (channelTarget) {
                    NoticeChannelTarget.ALL -> R.color.groupMessageEveryone
                    NoticeChannelTarget.FREE -> R.color.groupMessageFree
                    NoticeChannelTarget.SUBSCRIBER -> R.color.groupMessageSubs
                    NoticeChannelTarget.SUBSCRIBER_WILL_BE_EXPIRED -> R.color.groupMessageSubsWillBeExpired
                    NoticeChannelTarget.VIP -> R.color.groupMessageVip
                },
            )

        val uiTargetPlan =
            when (noticeTargetPlanSelection) {
                is NoticeTargetPlanSelection.Selected -> {
                    // Joins the accessible items in listingOrder with "/". For items titled Basic
                    // (order 1) and Pro (order 2) the result is "Basic/Pro", and it is blank if
                    // the items are null.
                    noticeTargetPlanSelectionItems
                        ?.filter { item -> item.isAccessible }
                        ?.sortedBy { item -> item.listingOrder }
                        ?.joinToString("/") { item -> item.title }
                        ?: ""
                }
                is NoticeTargetPlanSelection.All -> {
                    context.getString(R.string.text_chat_type_subs_all_v2)
                }
                else -> ""
            }

        // The arguments are passed by position as title, count, color and target plan, so their
        // order must match the constructor.
        return NoticeChatRoomUiState(
            uiTitle,
            uiCount,
            uiColor,
            uiTargetPlan,
        )
    }
}
