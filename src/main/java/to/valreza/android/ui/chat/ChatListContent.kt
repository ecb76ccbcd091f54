/*
 * The chat list fragment's compose content: the chat room list screen over the fragment's
 * ChatRoomListScreenViewModel, with the fragment's UI effect handler, the view model's
 * recommendation switch-off, and the chat tab's reselect event from the main view model sent to
 * the screen while the fragment's view lives.
 */
package to.valreza.android.ui.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.Observer
import androidx.lifecycle.viewmodel.compose.viewModel
import to.valreza.android.MainViewModel
import to.valreza.android.ui.model.main.MainTab
import to.valreza.android.ui.chat.chatRoomListScreen.ChatRoomListScreen
import to.valreza.android.ui.chat.chatRoomListScreen.ChatRoomListScreenViewModel

@Composable
internal fun ChatListContent(fragment: ChatListFragment) {
    // The same instances the fragment holds: its own view model and its activity's
    val chatRoomListViewModel: ChatRoomListScreenViewModel = viewModel(viewModelStoreOwner = fragment)
    val mainViewModel: MainViewModel = viewModel(viewModelStoreOwner = fragment.requireActivity())
    val onUiEffect = remember(fragment) { ChatListFragment.UiEffectHandler(fragment) }

    DisposableEffect(fragment) {
        val tabReselected = mainViewModel.getTabBadge(MainTab.CHAT)
        val onTabReselected = ChatListFragment.TabReselectHandler(fragment)
        val observer = Observer<Boolean> { onTabReselected(it) }
        tabReselected.observe(fragment.viewLifecycleOwner, observer)
        onDispose { tabReselected.removeObserver(observer) }
    }

    ChatRoomListScreen(
        chatRoomListScreenState = chatRoomListViewModel,
        onChatRoomListScreenUiEffect = onUiEffect,
        disableUserRecommendations = chatRoomListViewModel::disableUserRecommendations
    )
}
