/*
 * Renders the optional banners above the chat room list: a notification guide banner, a follower
 * DM condition guide banner and, for celeb accounts, the group message section. Each banner's
 * visibility is read from a Compose State, so a change recomposes this function and adds or drops
 * that banner. Banner clicks become ChatRoomListScreenEvent values sent to
 * chatRoomListScreenState.onEvent, while the tooltip click goes to the caller's callback.
 */
package to.valreza.android.ui.chat.chatRoomListScreen.banners

import android.view.LayoutInflater
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import to.valreza.android.R
import to.valreza.android.ui.chat.chatRoomListScreen.ChatRoomListScreenVerticalSpacer
import to.valreza.android.ui.model.chatRoomList.ChatRoomListScreenEvent
import to.valreza.android.ui.model.chatRoomList.ChatRoomListScreenState

@Composable
fun BannersSection(
    isVisibleNotificationGuideBanner: State<Boolean>,
    chatRoomListScreenState: ChatRoomListScreenState,
    isVisibleFollowerDmConditionConfigGuideBanner: State<Boolean>,
    isCeleb: State<Boolean>,
    isNewGroupTooltipVisible: Boolean,
    onClickNewGroupTooltip: () -> Unit,
) {
    // spacedBy puts 16dp only between visible children, so a single banner gets no extra gap; with
    // none visible, the column still takes its 16dp bottom padding.
    Column(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        if (isVisibleNotificationGuideBanner.value) {
            // The factory runs only when the view first enters composition; inflating with a null
            // root and attachToRoot false returns the bare view, which AndroidView then sizes
            // through the modifier.
            AndroidView(
                factory = { context ->
                    LayoutInflater.from(context)
                        .inflate(R.layout.list_item_notification_guide_banner, null, false)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        chatRoomListScreenState.onEvent(ChatRoomListScreenEvent.NotificationGuideBannerClicked)
                    },
            )
        }
        if (isVisibleFollowerDmConditionConfigGuideBanner.value) {
            AndroidView(
                factory = { context ->
                    LayoutInflater.from(context)
                        .inflate(R.layout.list_item_follower_dm_condition_config_guide_banner, null, false)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        chatRoomListScreenState.onEvent(ChatRoomListScreenEvent.FollowerDmConditionConfigGuideBannerClicked)
                    },
            )
        }
        // The group section is composed only when isCeleb is true; tooltip visibility and its
        // click handler pass through unchanged.
        if (isCeleb.value) {
            GroupMessageSection(
                onBannerClicked = { chatRoomListScreenState.onEvent(ChatRoomListScreenEvent.GroupMessageBannerClicked) },
                isTooltipVisible = isNewGroupTooltipVisible,
                onClickTooltip = onClickNewGroupTooltip,
            )
        }
    }
    // Placed after the Column, so this spacer sits outside its padding and spacing.
    ChatRoomListScreenVerticalSpacer()
}
