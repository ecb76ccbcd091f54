/*
 * DM chat, live (job 33): a fan has the DM room with a creator open (through the app's own chat
 * room intent); the app's Ably clients get their tokens through chat/auth/ably and attach to the
 * realtime stand-in (the room's channel among them); the creator then writes through the REST
 * API, and the message shows in the fan's open room without a reload, delivered over Ably.
 */
package to.valreza.android.chat

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import to.valreza.android.awaitMain
import to.valreza.android.settings.SettingsFlow
import to.valreza.android.ui.chatroom.ChatRoomActivity
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class DmReceiveLiveTest {
    @Test
    fun aMessageTheCreatorSendsShowsInTheOpenRoom() {
        val (fan, creator) = ChatScreens.signInFanWithCreator("live")
        val backend = BackendServer.shared()
        val room = backend.store.dm(fan.uid, creator.uid)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = IntentUtils.getInstance().getChatRoomIntentForCid(app, room.cid)
        val activity = Robolectric.buildActivity(ChatRoomActivity::class.java, intent).setup().get()
        val screen = activity.window.decorView
        awaitMain {
            ChatScreens.frames(50)
            backend.ably.attached(room.cid).takeIf { it > 0 }
        }

        val creatorToken = Regex("\"accessToken\":\"([^\"]+)\"").find(SettingsFlow.call("POST", "auth/login/email", null,
            """{"email":"${creator.email}","password":"secret123"}""").second)!!.groupValues[1]
        SettingsFlow.call("POST", "chat/channel/${room.cid}/publish", creatorToken,
            """{"id":"live-${System.nanoTime()}","localId":"l1","type":"text","text":"are you coming tonight?"}""")

        ChatScreens.showingOnFailure(screen) {
            awaitMain {
                ChatScreens.frames(50)
                ChatScreens.texts(screen).firstOrNull { it == "are you coming tonight?" }
            }
        }
    }
}
