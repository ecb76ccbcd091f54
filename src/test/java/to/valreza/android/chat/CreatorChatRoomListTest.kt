/*
 * The chat room list, a creator's side (job 31): a fan has written in the DM room with a creator;
 * the creator opens the app, taps the CHAT tab, and the list shows the room, under the category
 * chips, with the fan's name and the fan's message.
 */
package to.valreza.android.chat

import android.view.View
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import to.valreza.android.StartHost
import to.valreza.android.api.model.PublishMessageRequest
import to.valreza.android.awaitMain
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.model.main.MainTab
import to.valreza.backend.BackendServer

// Text is measured as a phone does (native graphics, a phone's screen), so the chips take their real size.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
@RunWith(RobolectricTestRunner::class)
class CreatorChatRoomListTest {
    @Test
    fun showsTheFansRoomOnTheCreatorsChatTab() {
        val (fan, creator) = ChatScreens.signInFanWithCreator("creatorlist")
        val repository = ValrezaRepository.getInstance()
        val room = BackendServer.shared().store.dm(fan.uid, creator.uid)
        runBlocking { repository.api.publishMessage(room.cid, PublishMessageRequest("f1", "lf1", "text", "can't wait")) }
        runBlocking { repository.logInByEmail(creator.email, "secret123") }
        StartHost.settle()

        val main = StartHost.launch()
        main.findViewById<View>(MainTab.CHAT.menuId).performClick()
        ChatScreens.showingOnFailure(main.window.decorView) { awaitMain {
            ChatScreens.frames(100)
            val texts = ChatScreens.texts(main.window.decorView)
            texts.takeIf { t -> t.any { fan.name in it } && t.any { "can't wait" in it } }
        } }
    }
}
