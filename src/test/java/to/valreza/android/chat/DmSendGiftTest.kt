/*
 * DM gift: a fan opens the DM room a creator wrote in with the reserved "send a gift" action, as the app's
 * own chat room intent carries it; the room opens the gift screen, the fan picks a gift and sends
 * it (a double tap sends it once), the hearts are taken by the backend and the screen closes; the
 * room shows the gift's line.
 * With enough earlier messages that the list scrolls, the room, showing its newest end, scrolls
 * down to the fan's own new gift line, so that it shows within the list's visible part.
 */
package to.valreza.android.chat

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import to.valreza.android.R
import to.valreza.android.api.model.PublishMessageRequest
import to.valreza.android.awaitMain
import to.valreza.android.model.ChatRoomReservedAction
import to.valreza.android.model.Cid
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.chatroom.ChatRoomActivity
import to.valreza.android.ui.chatroom.DmSendGiftActivity
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class DmSendGiftTest {
    @Test
    fun sendsAGiftFromTheRoom() {
        val (fan, creator) = ChatScreens.signInFanWithCreator("gift", hearts = 1000)
        val room = BackendServer.shared().store.dm(fan.uid, creator.uid)
        // earlier messages of the fan's, more than the list shows at once
        repeat(30) { runBlocking { ValrezaRepository.getInstance().api.publishMessage(room.cid, PublishMessageRequest("e$it-${fan.uid}", "le$it-${fan.uid}", "text", "earlier $it")) } }
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = IntentUtils.getInstance().getChatRoomIntentForCid(app, Cid.DmCid(fan.uid, creator.uid).id, ChatRoomReservedAction.SendGift)
        val screen = Robolectric.buildActivity(ChatRoomActivity::class.java, intent).setup().get()
        val giftIntent: Intent = awaitMain {
            ChatScreens.frames(50)
            shadowOf(app).nextStartedActivity
        }
        assertEquals(DmSendGiftActivity::class.java.name, giftIntent.component?.className)
        // the room shows its newest end: the last earlier message
        ChatScreens.showingOnFailure(screen.window.decorView) { awaitMain {
            ChatScreens.frames(50)
            ChatScreens.texts(screen.window.decorView).firstOrNull { it == "earlier 29" }
        } }
        val gifts = Robolectric.buildActivity(DmSendGiftActivity::class.java, giftIntent).setup().get()

        val first = awaitMain {
            ChatScreens.frames(50)
            ChatScreens.views(gifts.window.decorView, View::class.java).firstOrNull { it.id == R.id.giftLayout && it.isShown }
        }
        val price = first.findViewById<TextView>(R.id.giftPrice).text.toString().filter { it.isDigit() }.toInt()
        val name = first.findViewById<TextView>(R.id.giftTitle).text.toString()
        first.performClick()
        ChatScreens.frames()
        // the gift screen's count panel (minus, plus) and send button show within the screen
        for (id in listOf(R.id.sendGiftCountMinusButton, R.id.sendGiftCountPlusButton, R.id.sendGiftSendButton)) {
            val control = gifts.findViewById<View>(id)
            assertTrue("$control lies off the screen", control.isShown && control.height > 0 &&
                IntArray(2).also(control::getLocationOnScreen)[1] + control.height <= gifts.window.decorView.height)
        }
        // a second tap while the first send runs sends no second gift
        gifts.findViewById<View>(R.id.sendGiftSendButton).let { it.performClick(); it.performClick() }

        ChatScreens.showingOnFailure(gifts.window.decorView) { awaitMain {
            ChatScreens.frames(50)
            gifts.isFinishing.takeIf { it }
        } }
        assertEquals(1000 - price, fan.hearts)
        // the gift's line shows within the list's visible part
        ChatScreens.showingOnFailure(screen.window.decorView) { awaitMain {
            ChatScreens.frames(50)
            val nodes = ChatScreens.semanticsNodes(screen.window.decorView)
            val list = nodes.first { it.config.contains(SemanticsProperties.CollectionInfo) }.boundsInRoot
            nodes.firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == name } }
                ?.boundsInRoot?.takeIf { it.height > 0 && it.top >= list.top && it.bottom <= list.bottom }
        } }
    }
}
