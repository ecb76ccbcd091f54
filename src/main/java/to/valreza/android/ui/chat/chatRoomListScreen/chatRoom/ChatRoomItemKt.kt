/*
 * Renders one row of a chat room list in Compose, showing a profile image, a name with inline
 * badge chips, a status indicator, the last message and a time. ChatRoomItem collects the room's
 * profile, message and badge flows as state, so the row recomposes whenever one of them emits. A
 * tap reports the room's cid, and a long press opens a dropdown of the room's menus. Choosing a
 * menu item closes the dropdown and then forwards the item. Badges turns each badge flow into a
 * chip for textWithChips, and Modifier.crop trims the dropdown's measured size.
 */
package to.valreza.android.ui.chat.chatRoomListScreen.chatRoom

import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow

import to.valreza.android.R
import to.valreza.android.ui.chat.chatRoomListScreen.ChatRoomMenuDropdownContent
import to.valreza.android.ui.component.profileImage.ProfileImage
import to.valreza.android.ui.component.profileImage.ProfileImageSize
import to.valreza.android.ui.component.text.AutoResizeText
import to.valreza.android.ui.component.text.TextSegment
import to.valreza.android.ui.component.text.TextWithChips
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.ui.model.chatRoomList.ChatRoomBadge
import to.valreza.android.ui.model.chatRoomList.ChatRoomListUi
import to.valreza.android.ui.model.chatRoomList.ChatRoomMenu
import to.valreza.android.ui.model.profile.ProfileImageInfo

/**
 * The preview passes a null profile and an empty message flow, so the name and message stay empty
 * and only the three badges and the reply badge have content.
 */
@Preview()
@Composable
private fun ChatroomItemPv() {
    MaterialTheme {
        ChatRoomItem(
            ChatRoomListUi.ChatRoom(
                cid = "cid1",
                profile = MutableStateFlow(null),
                chatRoomBadgeList = listOf(
                    MutableStateFlow(ChatRoomBadge.AI),
                    MutableStateFlow(ChatRoomBadge.RECOMMEND),
                    MutableStateFlow(ChatRoomBadge.PIN),
                ),
                message = emptyFlow(),
                ratio = 0f,
                time = "08:02",
                isTurnToReply = true,
                isFatigued = false,
                hasNotificationDot = false,
                hasPendingPurchaseConfirm = false,
                chatRoomMenus = listOf(),
                isMisaTo = false,
            ), {}, {}
        )
    }
}

/**
 * Row callbacks: onItemClicked receives the room's cid on tap, and onMenuItemClicked receives the
 * chosen ChatRoomMenu after the dropdown has closed.
 */
@Composable
fun ChatRoomItem(
    chatRoom: ChatRoomListUi.ChatRoom,
    onItemClicked: (chatRoomId: String) -> Unit,
    onMenuItemClicked: (menu: ChatRoomMenu) -> Unit,
) {
    // One flag drives both the dropdown's visibility and the row background, which is gray10 while
    // the menu is open and white otherwise, so the pressed row stays highlighted until dismissal.
    var expandedState by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .background(colorResource(if (expandedState) R.color.gray10 else R.color.white))
            .combinedClickable(
                onClick = {
                    onItemClicked(chatRoom.cid)
                },
                onLongClick = {
                    expandedState = true
                },
            )
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Declared inside the Row so the menu anchors to it and drops 12dp below. crop removes 8dp
        // from the top and bottom of the menu's measured area, and clip then rounds the trimmed
        // edges.
        DropdownMenu(
            modifier = Modifier
                .crop(vertical = 8.dp)
                .clip(shape = RoundedCornerShape(12.dp))
                .widthIn(min = 256.dp),
            expanded = expandedState,
            onDismissRequest = {
                expandedState = false
            },
            offset = DpOffset(x = 0.dp, y = 12.dp),
        ) {
            // Selecting an item resets expandedState before calling the caller's handler, so the
            // menu closes and the row background returns to white whatever the handler does.
            ChatRoomMenuDropdownContent(
                chatRoomMenus = chatRoom.chatRoomMenus,
                onItemClicked = {
                    expandedState = false
                    onMenuItemClicked(it)
                },
            )
        }

        // Starts as null until the flow emits. A null profile gives a null ProfileImageInfo, with
        // the gray profile drawable supplied as the alternative painter.
        val profile by chatRoom.profile.collectAsState(null)
        ProfileImage(
            info = profile?.let { ProfileImageInfo.from(it) },
            size = ProfileImageSize.Medium,
            modifier = Modifier.padding(end = 12.dp),
            placeholder = painterResource(R.drawable.ic_profile_gray),
        )

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With fill = false, the name and badges take only the width they need but can
                // shrink, which leaves room for the status indicator on the right when the name is
                // long.
                Row(
                    modifier = Modifier.weight(weight = 1f, fill = false),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The name is an empty string while the profile is null. Badge chips from
                    // Badges are passed as composable segments next to the text.
                    TextWithChips(
                        boxModifier = Modifier.weight(weight = 1f, fill = false),
                        rawString = profile?.getSafeName(LocalContext.current).orEmpty(),
                        textStyle = TextStyle(
                            color = colorResource(R.color.gray90),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                        ),
                        chips = emptyList(),
                        endChips = Badges(chatRoom),
                    )
                }

                // At most one indicator shows, in this priority: pending purchase chip, then
                // notification dot, then reply badge. The start gap depends only on isTurnToReply.
                // For example, if a purchase confirm is pending and isTurnToReply is true, the
                // chip shows with a 16dp gap.
                Row(
                    modifier = Modifier.padding(start = if (chatRoom.isTurnToReply) 16.dp else 24.dp),
                ) {
                    if (chatRoom.hasPendingPurchaseConfirm) {
                        Box(
                            modifier = Modifier
                                .widthIn(min = 0.dp, max = 80.dp)
                                .clip(RoundedCornerShape(4.dp))
                                .background(ColorPalette.offWhite)
                                .padding(horizontal = 6.dp, vertical = 4.dp),
                        ) {
                            // The text is sized between 8 and 10 sp so it fits the box, which is
                            // capped at 80dp wide.
                            AutoResizeText(
                                text = stringResource(R.string.chat_list_chip_has_pending_purchase_confirm),
                                minFontSize = 8.0,
                                maxFontSize = 10.0,
                                color = ColorPalette.slateGray,
                                fontWeight = FontWeight.Bold,
                            )
                        }
                    } else if (chatRoom.hasNotificationDot) {
                        Box(
                            modifier = Modifier
                                .clip(CircleShape)
                                .background(colorResource(R.color.primaryRed))
                                .size(8.dp)
                        ) {}
                    } else if (chatRoom.isTurnToReply) {
                        TextBadge(stringRes = R.string.chat_room_badge_time_to_reply)
                    }
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Starts as an empty string, so the message line is blank until the flow's first
                // emission.
                val message by chatRoom.message.collectAsState("")
                // Weight 1 gives the message all the width left over, and the single-line ellipsis
                // keeps the separator dot and time from being pushed out.
                Text(
                    modifier = Modifier.weight(weight = 1f),
                    text = message,
                    color = colorResource(R.color.gray70),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A 2dp gray circle that separates the message from the time.
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 6.dp)
                            .clip(CircleShape)
                            .background(colorResource(R.color.gray70))
                            .size(2.dp)
                    ) {}
                    // A null time shows as an empty string, and the separator dot still renders.
                    Text(
                        text = chatRoom.time.orEmpty(),
                        color = colorResource(R.color.gray70),
                        fontSize = 14.sp,
                    )
                }
            }
        }
    }
}

/**
 * Builds badge chips by calling collectAsState once per flow inside the inline mapNotNull. Compose
 * tracks these calls by position, so the badge list should keep the same length and order across
 * recompositions. Badges that are still null, or that lack the resource their kind needs, are
 * dropped.
 */
@Composable
private fun Badges(room: ChatRoomListUi.ChatRoom): List<TextSegment.ComposableUnit> {
    return room.chatRoomBadgeList.mapNotNull { badgeFlow ->
        val chatRoomBadge = badgeFlow.collectAsState(null)
        when (chatRoomBadge.value) {
            null -> null
            // Text badges use stringRes. MisaTo gets purple styling, while AI and RECOMMEND use
            // the default gray TextBadge.
            ChatRoomBadge.AI, ChatRoomBadge.MisaTo, ChatRoomBadge.RECOMMEND -> chatRoomBadge.value?.stringRes?.let { stringRes ->
                if (chatRoomBadge.value == ChatRoomBadge.MisaTo) {
                    TextSegment.ComposableUnit {
                        MisaToBadge(stringRes)
                    }
                } else {
                    TextSegment.ComposableUnit {
                        TextBadge(stringRes = stringRes)
                    }
                }
            }

            else -> chatRoomBadge.value?.iconRes?.let { iconRes ->
                // Pinned icon is tinted gray
                val colorFilter = if (iconRes == R.drawable.ic_pinned) {
                    // Only the pinned icon is tinted gray50, and every other icon badge is drawn
                    // in its own colors.
                    ColorFilter.tint(colorResource(R.color.gray50))
                } else {
                    null
                }
                // Any other badge, PINNED included, becomes a 12dp icon chip taken from its
                // iconRes.
                TextSegment.ComposableUnit {
                    ChatRoomBadgeItem(
                        iconRes = iconRes,
                        colorFilter = colorFilter,
                    )
                }
            }
        }
    }
}

/**
 * Coil loads the Int model as a drawable resource at 12dp. The null contentDescription marks the
 * icon as decorative.
 */
@Composable
private fun ChatRoomBadgeItem(iconRes: Int, colorFilter: ColorFilter? = null) {
    AsyncImage(
        model = iconRes,
        modifier = Modifier.size(12.dp),
        contentDescription = null,
        colorFilter = colorFilter,
    )
}

/**
 * A small rounded chip with 10sp bold text that defaults to gray80 on gray20. It is used for the
 * reply badge and for text badges.
 */
@Composable
private fun TextBadge(
    stringRes: Int,
    @ColorRes textColor: Int = R.color.gray80,
    @ColorRes backgroundColor: Int = R.color.gray20,
) {
    Text(
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .background(colorResource(backgroundColor))
            .padding(horizontal = 6.dp, vertical = 4.dp),
        text = stringResource(stringRes),
        color = colorResource(textColor),
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
        style = TextStyle.Default,
    )
}

/**
 * A TextBadge in purple100 on purple10, used only for the MisaTo badge.
 */
@Composable
internal fun MisaToBadge(stringRes: Int) {
    TextBadge(
        stringRes = stringRes,
        textColor = R.color.purple100,
        backgroundColor = R.color.purple10,
    )
}

// Extension function to crop a Composable
fun Modifier.crop(horizontal: Dp = 0.dp, vertical: Dp = 0.dp) = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    // The reported size shrinks by twice each inset, and each pixel value is truncated to an
    // integer. For example, at density 2.5 with vertical = 8dp, the inset is 20px, so a 200px-tall
    // menu reports a height of 160px.
    layout(
        placeable.width - (horizontal * 2).toPx().toInt(),
        placeable.height - (vertical * 2).toPx().toInt()
    ) {
        // Shifting the content by minus the inset hides the same amount at both edges. In the
        // example, the content's rows from 20 to 180 fall inside the reported box, and the top and
        // bottom 20px lie outside it.
        placeable.placeRelative(-horizontal.toPx().toInt(), -vertical.toPx().toInt())
    }
}
