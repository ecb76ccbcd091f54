/*
 * Compose chat room screen, plus a preview that shows the XML chat room layout inside Compose.
 */
package to.valreza.android.ui.chatroom.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.constraintlayout.compose.ConstraintLayout

import app.chat.ChatRoomMainViewModel
import app.databinding.FragmentDmChatRoomBinding

@Composable
internal fun ChatRoomScreen(chatRoomState: ChatRoomMainViewModel) {
    // The layout fills its parent's full size.
    ConstraintLayout(Modifier.fillMaxSize()) {
    }
}

@Preview
@Composable
private fun ChatRoomScreenPv() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // AndroidViewBinding inflates the XML layout as a classic view. The trailing update block
        // runs after inflation and on each recomposition, and is empty here.
        AndroidViewBinding(FragmentDmChatRoomBinding::inflate) {
        }
    }
}
