/*
 * Renders the chat room banner in Compose from fixed banner info, sending text entry and button
 * clicks to handler objects that each hold the fragment.
 */
package to.valreza.android.ui.chatroom

import androidx.compose.runtime.Composable
import to.valreza.android.ui.chatroom.screen.ChatRoomBannerLayout
import to.valreza.android.ui.model.chat.chatRoom.ChatRoomBannerInfo

internal class ChatRoomBannerRenderer(
    private val chatRoomBannerInfo: ChatRoomBannerInfo,
    private val fragment: DmChatRoomFragment,
) {

  @Composable
  fun renderChatRoomBanner() {
    ChatRoomBannerLayout(
      bannerInfo = chatRoomBannerInfo,
      onChatRoomNoticeButtonClicked = NoticeTextListener(fragment),
      onNeedConfirmRewardReceiveButtonClicked = ChatRoomBannerAction(fragment),
    )
  }
}
