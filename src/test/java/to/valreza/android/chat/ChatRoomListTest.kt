/*
 * The chat room list (job 31): a creator has written to a fan; the fan opens the app, taps the
 * CHAT tab, and the list shows the room with the creator's name and the last message.
 */
package to.valreza.android.chat

import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.ui.model.main.MainTab

@RunWith(RobolectricTestRunner::class)
class ChatRoomListTest {
    @Test
    fun showsTheDmRoomOnTheChatTab() {
        ChatScreens.signInFanWithCreator("list")

        val main = StartHost.launch()
        main.findViewById<View>(MainTab.CHAT.menuId).performClick()
        ChatScreens.showingOnFailure(main.window.decorView) { awaitMain {
            ChatScreens.frames(100)
            val texts = ChatScreens.texts(main.window.decorView)
            texts.takeIf { t -> t.any { "Creator Rin" in it } && t.any { "see you at the show" in it } }
        } }
    }
}
