/*
 * Renders a one-line label for a group chat message's audience, mapping each ChatUiGroupMsgTarget
 * kind to a text and a color. Targets of the selected-membership kinds list their plan titles and
 * show a chevron when there is more than one title. When the caller passes a handler, those kinds
 * also become clickable and report the titles as an intent. The preview functions below render the
 * label for each kind and for a null target.
 */
package to.valreza.android.ui.chatroom.item.composeContent.commonComponent.groupMessageTarget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.R
import to.valreza.android.model.ChatNoticeSubsPlanList
import to.valreza.android.ui.component.noRippleClickable
import to.valreza.android.ui.model.chat.GroupChatUiIntent
import to.valreza.android.ui.model.chat.message.group.ChatUiGroupMsgTarget
import to.valreza.android.ui.model.mock.chatUi.GroupMessageTargetMock

/**
 * Everything is derived from target on each composition; the composable holds no state of its own.
 */
@Composable
fun GroupMessageTarget(
    target: ChatUiGroupMsgTarget?,
    modifier: Modifier = Modifier,
    onIntent: ((GroupChatUiIntent.OnSelectedMembershipGroupMessageTargetClick) -> Unit)? = null
) {
    // Each branch yields a pair of label text and text color, so the whole mapping is in one place
    // and the Row below only consumes the pair.
    val (title, color) = when (target) {
        is ChatUiGroupMsgTarget.All -> {
            stringResource(R.string.text_chat_type_everyone) to colorResource(R.color.groupMessageEveryone)
        }
        is ChatUiGroupMsgTarget.Free -> {
            stringResource(R.string.text_chat_type_free) to colorResource(R.color.groupMessageFree)
        }
        is ChatUiGroupMsgTarget.BookmarkedFan -> {
            stringResource(R.string.text_chat_type_vip) to colorResource(R.color.groupMessageVip)
        }
        is ChatUiGroupMsgTarget.Subscriber.AllMembership -> {
            stringResource(R.string.text_chat_type_subs_all_v2) to colorResource(R.color.groupMessageSubs)
        }
        is ChatUiGroupMsgTarget.Subscriber.SelectedMembership -> {
            // Uses the raw plan titles instead of a string resource; for example ["A", "B"]
            // becomes "A/B". It shares the subscriber color with AllMembership.
            target.membershipPlanTitles.joinToString("/") to colorResource(R.color.groupMessageSubs)
        }
        is ChatUiGroupMsgTarget.SubscriberWillBeExpired.AllMembership -> {
            stringResource(R.string.text_chat_type_subs_will_be_expired_all) to colorResource(R.color.groupMessageSubs)
        }
        is ChatUiGroupMsgTarget.SubscriberWillBeExpired.SelectedMembership -> {
            // The joined titles fill the format argument of the resource string, and this kind
            // gets its own color, unlike the AllMembership branch above.
            stringResource(
                R.string.text_chat_type_subs_will_be_expired_selected_memberships,
                target.membershipPlanTitles.joinToString("/")
            ) to colorResource(R.color.groupMessageSubsWillBeExpired)
        }

        // A null target yields no label; the Text below turns the nulls into an empty string and
        // Color.Unspecified.
        null -> null to null
    }

    // A single title gives false, so the chevron appears only when the joined label holds two or
    // more plans.
    val isMultipleSelectedMembership = when (target) {
        is ChatUiGroupMsgTarget.Subscriber.SelectedMembership -> target.membershipPlanTitles.size > 1
        is ChatUiGroupMsgTarget.SubscriberWillBeExpired.SelectedMembership -> target.membershipPlanTitles.size > 1
        else -> false
    }

    // Only selected-membership targets are clickable, and only when a handler is given
    val modifierOverlay =
        if (onIntent != null) {
            // Both selected-membership kinds send the same intent, wrapping the plan titles in
            // ChatNoticeSubsPlanList, so the receiver cannot tell which of the two kinds was
            // tapped.
            when (target) {
                is ChatUiGroupMsgTarget.Subscriber.SelectedMembership -> Modifier.noRippleClickable {
                    onIntent(
                        GroupChatUiIntent.OnSelectedMembershipGroupMessageTargetClick(
                            ChatNoticeSubsPlanList(target.membershipPlanTitles)
                        )
                    )
                }
                is ChatUiGroupMsgTarget.SubscriberWillBeExpired.SelectedMembership -> Modifier.noRippleClickable {
                    onIntent(
                        GroupChatUiIntent.OnSelectedMembershipGroupMessageTargetClick(
                            ChatNoticeSubsPlanList(target.membershipPlanTitles)
                        )
                    )
                }
                else -> Modifier
            }
        } else {
            Modifier
        }

    // The caller's modifier goes first and the click overlay is chained after it.
    Row(
        modifier = Modifier
            .then(modifier)
            .then(modifierOverlay),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the text all the width the chevron does not use. It is limited to one
        // line with Visible overflow, so a long joined label is not ellipsized.
        Text(
            modifier = Modifier.weight(weight = 1f),
            text = title ?: "", color = color ?: Color.Unspecified, fontSize = 13.sp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Visible,
            maxLines = 1
        )

        // The chevron is decorative (null contentDescription), and its tint is fixed regardless of
        // the label color.
        if (isMultipleSelectedMembership) {
            Icon(
                modifier = Modifier
                    .padding(start = 2.dp)
                    .size(width = 14.dp, height = 15.dp),
                imageVector = ImageVector.vectorResource(R.drawable.ic_chevron_down_fill),
                contentDescription = null,
                tint = colorResource(R.color.primaryRed)
            )
        }
    }
}

@Preview
@Composable
fun GroupMessageTargetAllPreview() {
    GroupMessageTarget(
        target = ChatUiGroupMsgTarget.All
    )
}

@Preview
@Composable
fun GroupMessageTargetBookmarkedFanPreview() {
    GroupMessageTarget(
        target = ChatUiGroupMsgTarget.BookmarkedFan
    )
}

@Preview
@Composable
fun GroupMessageTargetFreePreview() {
    GroupMessageTarget(
        target = ChatUiGroupMsgTarget.Free
    )
}

@Preview
@Composable
fun GroupMessageTargetNullPreview() {
    // Shows the null case: an empty label with no chevron and no click handling.
    GroupMessageTarget(
        target = null
    )
}

@Preview
@Composable
fun GroupMessageTargetSubscriberAllPreview() {
    GroupMessageTarget(
        target = ChatUiGroupMsgTarget.Subscriber.AllMembership
    )
}

@Preview
@Composable
fun GroupMessageTargetSubscriberPreview() {
    // The mock supplies the plan titles. Whether the chevron appears depends on how many titles it
    // returns.
    GroupMessageTarget(
        target = GroupMessageTargetMock().subscriberSelectedMembershipGroupMessageTarget
    )
}

@Preview
@Composable
fun GroupMessageTargetSubscriberWillBeExpiredAllPreview() {
    GroupMessageTarget(
        target = ChatUiGroupMsgTarget.SubscriberWillBeExpired.AllMembership
    )
}

@Preview
@Composable
fun GroupMessageTargetSubscriberWillBeExpiredPreview() {
    GroupMessageTarget(
        target = GroupMessageTargetMock().subscriberWillBeExpiredSelectedMembershipGroupMessageTarget
    )
}
