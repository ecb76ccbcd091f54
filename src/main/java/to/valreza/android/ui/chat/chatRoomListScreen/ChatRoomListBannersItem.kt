/*
 * Renders the chat room list's banners row as a lazy-list item. It hands the screen state and the
 * visibility flags to BannersSection, and turns new-group tooltip clicks into
 * OnClickNewGroupTooltip events on the screen state.
 */
package to.valreza.android.ui.chat.chatRoomListScreen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import to.valreza.android.ui.chat.chatRoomListScreen.banners.BannersSection
import to.valreza.android.ui.model.chatRoomList.ChatRoomListScreenEvent
import to.valreza.android.ui.model.chatRoomList.ChatRoomListScreenState

internal class ChatRoomListBannersItem(
    private val hasBanner: Boolean,
    private val isVisibleNotificationGuideBanner: State<Boolean>,
    private val chatRoomListScreenState: ChatRoomListScreenState,
    private val isVisibleFollowerDmConditionConfigGuideBanner: State<Boolean>,
    private val isCeleb: State<Boolean>,
    private val isNewGroupTooltipVisible: State<Boolean>
) {
    @Composable
    fun LazyItemScope.renderItem() {
        // hasBanner is a plain Boolean fixed at construction, so showing or hiding banners needs a
        // new instance; when it is false, the item emits nothing.
        if (hasBanner) {
            // The other flags are passed as State objects for BannersSection to read, but the
            // tooltip flag is read here through value, so its changes recompose this item.
            BannersSection(
                isVisibleNotificationGuideBanner = isVisibleNotificationGuideBanner,
                chatRoomListScreenState = chatRoomListScreenState,
                isVisibleFollowerDmConditionConfigGuideBanner =
                isVisibleFollowerDmConditionConfigGuideBanner,
                isCeleb = isCeleb,
                onClickNewGroupTooltip = {
                    chatRoomListScreenState.onEvent(
                        ChatRoomListScreenEvent.OnClickNewGroupTooltip
                    )
                },
                isNewGroupTooltipVisible = isNewGroupTooltipVisible.value
            )
        }
    }
}
