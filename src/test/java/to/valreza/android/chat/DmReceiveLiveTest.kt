/*
 * DM chat, live: a fan has the DM room with a creator open (through the app's own chat
 * room intent); the app's Ably clients get their tokens through chat/auth/ably and attach to the
 * realtime stand-in (the room's channel among them); the creator then writes through the REST
 * API, and the message shows in the fan's open room without a reload, delivered over Ably. The fan
 * scrolls up to earlier messages: the creator's next message shows on the room's new-message
 * button, and so does a notice the creator sends to all fans, whose line the button's tap shows.
 * The room holds earlier messages, more than its list shows at once, so that it scrolls.
 */
package to.valreza.android.chat

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.api.model.PublishMessageRequest
import to.valreza.android.awaitMain
import to.valreza.android.model.Cid
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.settings.SettingsFlow
import to.valreza.android.ui.chatroom.ChatRoomActivity
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class DmReceiveLiveTest {
    @Test
    fun aMessageTheCreatorSendsShowsInTheOpenRoom() {
        val (fan, creator) = ChatScreens.signInFanWithCreator("live")
        // a follower, whom a notice to all fans reaches
        fan.following.add(creator.uid)
        val backend = BackendServer.shared()
        val room = backend.store.dm(fan.uid, creator.uid)
        // earlier messages of the fan's, more than the list shows at once
        repeat(12) { runBlocking { ValrezaRepository.getInstance().api.publishMessage(room.cid, PublishMessageRequest("e$it-${fan.uid}", "le$it-${fan.uid}", "text", "earlier $it")) } }
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = IntentUtils.getInstance().getChatRoomIntentForCid(app, Cid.DmCid(fan.uid, creator.uid).id)
        val activity = Robolectric.buildActivity(ChatRoomActivity::class.java, intent).setup().get()
        val screen = activity.window.decorView
        awaitMain {
            ChatScreens.frames(50)
            backend.ably.attached(Cid.DmCid(fan.uid, creator.uid).id).takeIf { it > 0 }
        }

        val creatorToken = Regex("\"accessToken\":\"([^\"]+)\"").find(SettingsFlow.call("POST", "auth/login/email", null,
            """{"email":"${creator.email}","password":"secret123"}""").second)!!.groupValues[1]
        fun send(cid: String, text: String) = SettingsFlow.call("POST", "chat/channel/$cid/publish", creatorToken,
            """{"id":"live-${System.nanoTime()}","localId":"l${System.nanoTime()}","type":"text","text":"$text"}""")
        send(room.cid, "are you coming tonight?")

        ChatScreens.showingOnFailure(screen) {
            awaitMain {
                ChatScreens.frames(50)
                ChatScreens.texts(screen).firstOrNull { it == "are you coming tonight?" }
            }
        }

        // Scrolled up to the earlier messages, the fan sees the next one on the new-message button.
        ChatScreens.showingOnFailure(screen) { awaitMain {
            ChatScreens.frames(50)
            val list = ChatScreens.semanticsNodes(screen).first { it.config.contains(SemanticsProperties.CollectionInfo) }
            list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 2000f)
            ChatScreens.frames(200)
            activity.findViewById<View>(R.id.goToBottomButton).takeIf { it.isShown }
        } }
        send(room.cid, "one more thing")
        val button = activity.findViewById<TextView>(R.id.newMessageButton)
        ChatScreens.showingOnFailure(screen) { awaitMain {
            ChatScreens.frames(50)
            button.takeIf { it.isShown && it.text.toString() == "one more thing" }
        } }

        // A notice to all fans arrives in the open room too; the button's tap shows its line.
        send("notice:${creator.uid}:fan", "new song out friday")
        ChatScreens.showingOnFailure(screen) { awaitMain {
            ChatScreens.frames(50)
            button.takeIf { it.isShown && it.text.toString() == "new song out friday" }
        } }
        button.performClick()
        ChatScreens.showingOnFailure(screen) { awaitMain {
            ChatScreens.frames(50)
            ChatScreens.texts(screen).takeIf { !button.isShown && "new song out friday" in it }
        } }
    }
}
