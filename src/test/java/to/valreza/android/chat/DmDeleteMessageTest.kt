/*
 * DM chat: a fan long-presses their own message in the DM room, picks delete in the
 * message menu and confirms; the backend holds the message as deleted and the room no longer shows
 * its text.
 */
package to.valreza.android.chat

import androidx.compose.ui.semantics.SemanticsActions
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.api.model.PublishMessageRequest
import to.valreza.android.awaitMain
import to.valreza.android.model.Cid
import to.valreza.android.repo.ValrezaRepository
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class DmDeleteMessageTest {
    @Test
    fun deletesMyMessage() {
        val (fan, creator) = ChatScreens.signInFanWithCreator("delete")
        val room = BackendServer.shared().store.dm(fan.uid, creator.uid)
        val n = System.nanoTime()
        runBlocking { ValrezaRepository.getInstance().api.publishMessage(room.cid, PublishMessageRequest("d$n", "d$n", "text", "sorry, wrong room")) }
        val activity = ChatScreens.openRoom(Cid.DmCid(fan.uid, creator.uid).id)
        val screen = activity.window.decorView

        // The own message's bubble opens its menu on a long press, as the other bubbles do.
        val message = ChatScreens.showingOnFailure(screen) {
            awaitMain { ChatScreens.frames(50); ChatScreens.nodeWith(SemanticsActions.OnLongClick, "sorry, wrong room") }
        }
        message.config[SemanticsActions.OnLongClick].action!!.invoke()
        val delete = activity.getString(R.string.chat_popup_menu_item_title_delete)
        ChatScreens.click(awaitMain { ChatScreens.frames(50); ChatScreens.nodeWith(SemanticsActions.OnClick, delete) })
        val ok = awaitMain {
            ChatScreens.frames(50)
            ChatScreens.windowRoots().firstNotNullOfOrNull { it.findViewById<android.view.View>(R.id.buttonOK)?.takeIf { b -> b.isShown } }
        }
        ok.performClick()

        awaitMain { ChatScreens.frames(50); room.items.firstOrNull { it["id"] == "d$n" && it["deleted"] == true } }
        ChatScreens.showingOnFailure(screen) {
            awaitMain { ChatScreens.frames(50); true.takeIf { "sorry, wrong room" !in ChatScreens.texts(screen) } }
        }
    }
}
