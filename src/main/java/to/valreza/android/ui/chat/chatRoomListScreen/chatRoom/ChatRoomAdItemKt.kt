/*
 * Draws one recommended-creator row in the chat room list from a ChatRoomListUi.ChatRoomAd, with a
 * circular profile image, the name and badges, a fixed subtitle and a trailing chevron. A tap
 * passes the ad's id to onItemClicked. A long press sets a local expanded flag. That same flag
 * drives the drop-down menu and the row's background tint. A menu choice is turned back into
 * onRefreshBtnClicked or onDisableRecommendationBtnClicked by its position in menuItems.
 */
package to.valreza.android.ui.chat.chatRoomListScreen.chatRoom

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import to.valreza.android.R
import to.valreza.android.ui.component.dropdown.ValrezaDropDownMenu
import to.valreza.android.ui.compose.theme.Ivory
import to.valreza.android.ui.compose.theme.MistOverlay
import to.valreza.android.ui.model.chatRoomList.ChatRoomBadge
import to.valreza.android.ui.model.chatRoomList.ChatRoomListUi
import to.valreza.android.ui.model.component.ValrezaDropDownItem
import to.valreza.android.ui.model.mock.chatRoomList.SampleChatRoomAd
import to.valreza.android.utils.compose.image.DebugPlaceholder

/**
 * The order of these entries is the contract with the `when` in ChatRoomAdItem: index 0 triggers a
 * refresh and index 1 disables recommendations. Reordering or inserting items silently changes
 * which callback runs.
 */
private val menuItems = listOf(
    ValrezaDropDownItem(
        title = R.string.chat_room_list_ad_recommendation_dialog_fetch_other_creator,
        titleColor = R.color.gray100
    ),
    ValrezaDropDownItem(
        title = R.string.chat_room_list_ad_recommendation_dialog_disable_recommendation,
        titleColor = R.color.gray100
    ),
)

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ChatRoomAdItem(
    chatRoomAd: ChatRoomListUi.ChatRoomAd,
    onItemClicked: (chatRoomId: String) -> Unit,
    onRefreshBtnClicked: () -> Unit,
    onDisableRecommendationBtnClicked: (userUid: String) -> Unit,
) {
    // The one state object is read by the background, set to true by the long press, and handed to
    // the menu, so all three stay in step. It is remembered per composition, not per ad.
    val expandedState = remember { mutableStateOf(false) }
    // Clickable is applied before padding, so the full-width row including its 16dp side insets
    // responds to taps. The background shows gray10 only while the menu is expanded.
    Column(
        modifier = Modifier
            .background(
                color = if (expandedState.value) colorResource(R.color.gray10) else colorResource(
                    id = R.color.white
                )
            )
            .fillMaxWidth()
            // A long press opens the recommendation menu
            .combinedClickable(
                onLongClick = remember(expandedState) { { expandedState.value = true } },
                onClick = { onItemClicked.invoke(chatRoomAd.id) }
            )
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .padding(vertical = 12.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Indices other than 0 and 1 fall through the `when` and do nothing. The disable
            // callback receives the ad's userUid, while a row tap sends its id.
            ValrezaDropDownMenu(
                valrezaDropDownItems = menuItems,
                expandedState = expandedState,
                onItemClicked = { index ->
                    when (index) {
                        0 -> onRefreshBtnClicked.invoke()     // 다른 크리에이터 추천
                        1 -> onDisableRecommendationBtnClicked.invoke(chatRoomAd.userUid) // 추천받지 않기
                    }
                }
            )
            // The image is cropped to fill a fixed 48dp circle regardless of its aspect ratio. Its
            // null contentDescription means accessibility services skip it.
            AsyncImage(
                model = chatRoomAd.profileUrl,
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .size(48.dp),
                placeholder = DebugPlaceholder(),
                contentScale = ContentScale.Crop,
            )
            Spacer(Modifier.width(12.dp))
            // weight(1f) gives this column whatever width the fixed parts leave. Those parts are
            // 48 + 12 + 12 + 24 = 96dp, plus 32dp of padding. On a 360dp screen that leaves 360 −
            // 128 = 232dp for the text, so long names shrink here instead of pushing the chevron
            // out.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = chatRoomAd.name,
                        style = TextStyle(
                            color = Ivory,
                            fontSize = 16.sp,
                            fontWeight = FontWeight(700),
                            lineHeight = 22.4.sp
                        )
                    )
                    // Color.Unspecified leaves the drawable's own colours untinted.
                    Icon(
                        painter = painterResource(R.drawable.ic_creator),
                        contentDescription = null,
                        modifier = Modifier.size(12.dp),
                        tint = Color.Unspecified
                    )
                    // The AI twin badge appears only for AI twin ads, and only when that badge has
                    // a string resource. A null stringRes skips it without error.
                    if (chatRoomAd.isMisaTo) {
                        ChatRoomBadge.MisaTo.stringRes?.let { MisaToBadge(it) }
                    }
                    // The recommend chip is always shown, after the 2dp gaps that spacedBy puts
                    // between items.
                    RecommendCip()
                }
                // The subtitle is a fixed resource string, the same for every ad.
                Text(
                    text = stringResource(R.string.chat_room_ad_title),
                    style = TextStyle(
                        color = colorResource(R.color.gray70),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(600),
                        lineHeight = 19.6.sp
                    )
                )
            }
            Spacer(Modifier.width(12.dp))
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MistOverlay
            )
        }
    }
}

/**
 * Renders the row with sample data and no-op callbacks, so the menu actions do nothing here.
 */
@Composable
@Preview
private fun ChatRoomAdItemPv() {
    ChatRoomAdItem(
        chatRoomAd = SampleChatRoomAd,
        onItemClicked = { },
        onRefreshBtnClicked = { },
        onDisableRecommendationBtnClicked = { }
    )
}

@Composable
private fun RecommendCip() {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The border is applied before the padding, so the rounded outline encloses the 6dp by 4dp
        // inset around the label.
        Text(
            text = stringResource(R.string.chat_room_list_ad_recommend_chip),
            modifier = Modifier
                .border(
                    width = 1.dp,
                    color = colorResource(R.color.gray30),
                    shape = RoundedCornerShape(4.dp)
                )
                .padding(
                    horizontal = 6.dp,
                    vertical = 4.dp
                ),
            style = TextStyle(
                color = colorResource(R.color.gray80),
                fontSize = 10.sp,
                fontWeight = FontWeight(700),
                lineHeight = 14.sp
            )
        )
        // Adds 4dp of trailing space after the chip inside its own Row.
        Spacer(Modifier.width(4.dp))
    }
}
