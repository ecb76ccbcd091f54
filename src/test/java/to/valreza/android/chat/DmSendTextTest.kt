/*
 * DM chat (job 33): a fan opens the DM room a creator wrote in, through the app's own chat room
 * intent, types an answer into the room's input and taps send; the backend holds the message and
 * the input is empty again.
 */
package to.valreza.android.chat

import android.app.Application
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.ui.mention.MentionAutoCompleteTextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.awaitMain
import to.valreza.android.model.Cid
import to.valreza.android.ui.chatroom.ChatRoomActivity
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class DmSendTextTest {
    @Test
    fun sendsATypedMessage() {
        val (fan, creator) = ChatScreens.signInFanWithCreator("dm")
        val room = BackendServer.shared().store.dm(fan.uid, creator.uid)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = IntentUtils.getInstance().getChatRoomIntentForCid(app, Cid.DmCid(fan.uid, creator.uid).id)
        val activity = Robolectric.buildActivity(ChatRoomActivity::class.java, intent).setup().get()
        ChatScreens.frames()

        val input = awaitMain {
            ChatScreens.frames(50)
            ChatScreens.views(activity.window.decorView, MentionAutoCompleteTextView::class.java).firstOrNull { it.isEnabled }
        }
        input.setText("hello from a fan")
        ChatScreens.frames()
        val sendGroup = activity.findViewById<android.view.View>(R.id.sendInputGroup)
        val send = ChatScreens.semanticsNodes(sendGroup).single { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }
        ChatScreens.click(send)

        val sent = awaitMain {
            ChatScreens.frames(50)
            room.items.firstOrNull { it["text"] == "hello from a fan" }
        }
        assertEquals(fan.uid, sent["fromUid"])
        // A sent message leaves the input empty.
        awaitMain { ChatScreens.frames(50); input.text.takeIf { it.isEmpty() } }
    }
}
