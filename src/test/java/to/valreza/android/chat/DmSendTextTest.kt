/*
 * DM chat: a fan opens the DM room a creator wrote in, through the app's own chat room
 * intent, types an answer into the room's input and taps send; the backend holds the message and
 * the input is empty again. With enough earlier messages that the list scrolls, and the fan
 * scrolled up to the earlier ones, the fan's own sent line comes into the list's visible part.
 */
package to.valreza.android.chat

import android.app.Application
import android.view.View
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.ui.mention.MentionAutoCompleteTextView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.api.model.PublishMessageRequest
import to.valreza.android.awaitMain
import to.valreza.android.model.Cid
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.chatroom.ChatRoomActivity
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class DmSendTextTest {
    @Test
    fun sendsATypedMessage() {
        val (fan, creator) = ChatScreens.signInFanWithCreator("dm")
        val room = BackendServer.shared().store.dm(fan.uid, creator.uid)
        // earlier messages of the fan's, more than the list shows at once
        repeat(30) { runBlocking { ValrezaRepository.getInstance().api.publishMessage(room.cid, PublishMessageRequest("e$it-${fan.uid}", "le$it-${fan.uid}", "text", "earlier $it")) } }
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = IntentUtils.getInstance().getChatRoomIntentForCid(app, Cid.DmCid(fan.uid, creator.uid).id)
        val activity = Robolectric.buildActivity(ChatRoomActivity::class.java, intent).setup().get()
        val screen = activity.window.decorView
        ChatScreens.frames()

        val input = awaitMain {
            ChatScreens.frames(50)
            ChatScreens.views(screen, MentionAutoCompleteTextView::class.java).firstOrNull { it.isEnabled }
        }
        // Scrolled up to the earlier messages.
        ChatScreens.showingOnFailure(screen) { awaitMain {
            ChatScreens.frames(50)
            val list = ChatScreens.semanticsNodes(screen).first { it.config.contains(SemanticsProperties.CollectionInfo) }
            list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 2000f)
            ChatScreens.frames(200)
            activity.findViewById<View>(R.id.goToBottomButton).takeIf { it.isShown }
        } }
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
        // The sent line shows within the list's visible part.
        ChatScreens.showingOnFailure(screen) { awaitMain {
            ChatScreens.frames(50)
            val nodes = ChatScreens.semanticsNodes(screen)
            val list = nodes.first { it.config.contains(SemanticsProperties.CollectionInfo) }.boundsInRoot
            nodes.firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "hello from a fan" } }
                ?.boundsInRoot?.takeIf { it.height > 0 && it.top >= list.top && it.bottom <= list.bottom }
        } }
    }
}
