/*
 * DM gift (job 36): a fan opens the DM room a creator wrote in with the reserved "send a gift" action, as the app's
 * own chat room intent carries it; the room opens the gift screen, the fan picks a gift and sends
 * it, the hearts are taken by the backend and the screen closes; the room shows the gift's line.
 */
package to.valreza.android.chat

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import to.valreza.android.R
import to.valreza.android.awaitMain
import to.valreza.android.model.ChatRoomReservedAction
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
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = IntentUtils.getInstance().getChatRoomIntentForCid(app, room.cid, ChatRoomReservedAction.SendGift)
        val screen = Robolectric.buildActivity(ChatRoomActivity::class.java, intent).setup().get()
        val giftIntent: Intent = awaitMain {
            ChatScreens.frames(50)
            shadowOf(app).nextStartedActivity
        }
        assertEquals(DmSendGiftActivity::class.java.name, giftIntent.component?.className)
        val gifts = Robolectric.buildActivity(DmSendGiftActivity::class.java, giftIntent).setup().get()

        val first = awaitMain {
            ChatScreens.frames(50)
            ChatScreens.views(gifts.window.decorView, View::class.java).firstOrNull { it.id == R.id.giftLayout && it.isShown }
        }
        val price = first.findViewById<TextView>(R.id.giftPrice).text.toString().filter { it.isDigit() }.toInt()
        val name = first.findViewById<TextView>(R.id.giftTitle).text.toString()
        first.performClick()
        ChatScreens.frames()
        gifts.findViewById<View>(R.id.sendGiftSendButton).performClick()

        ChatScreens.showingOnFailure(gifts.window.decorView) { awaitMain {
            ChatScreens.frames(50)
            gifts.isFinishing.takeIf { it }
        } }
        assertEquals(1000 - price, fan.hearts)
        ChatScreens.showingOnFailure(screen.window.decorView) { awaitMain {
            ChatScreens.frames(50)
            ChatScreens.texts(screen.window.decorView).firstOrNull { it == name }
        } }
    }
}
