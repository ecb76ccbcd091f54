/*
 * Shows the fragment's custom toast against its activity window, and draws nothing while the
 * fragment is detached.
 */
package to.valreza.android.ui.chatroom

import androidx.compose.runtime.Composable
import to.valreza.android.ui.component.CustomToastItem

@Composable
fun DmChatRoomAlbumItemFragment.ToastContent() {
    activity?.let {
        CustomToastItem(it.window, toastChannel)
    }
}
