/*
 * DM chat: a fan long-presses the creator's message in their DM room, picks reply in the
 * message menu, types an answer and sends it; the backend holds the answer as a reply quoting the
 * creator's message. The menu of another's message offers no delete, and while the reply is
 * written the input bar offers no emoticon; once sent, the reply banner closes.
 */
package to.valreza.android.chat

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.ui.mention.MentionAutoCompleteTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.awaitMain
import to.valreza.android.model.Cid
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class DmReplyTest {
    @Test
    fun repliesToTheCreatorsMessage() {
        val (fan, creator) = ChatScreens.signInFanWithCreator("reply")
        val room = BackendServer.shared().store.dm(fan.uid, creator.uid)
        val quoted = room.items.single()
        val activity = ChatScreens.openRoom(Cid.DmCid(fan.uid, creator.uid).id)
        val screen = activity.window.decorView

        val message = ChatScreens.showingOnFailure(screen) {
            awaitMain { ChatScreens.frames(50); ChatScreens.nodeWith(SemanticsActions.OnLongClick, "see you at the show") }
        }
        message.config[SemanticsActions.OnLongClick].action!!.invoke()
        val reply = activity.getString(R.string.chat_popup_menu_item_title_reply)
        val item = awaitMain { ChatScreens.frames(50); ChatScreens.nodeWith(SemanticsActions.OnClick, reply) }
        // Another's message can be answered, not deleted.
        assertNull(ChatScreens.nodeWith(SemanticsActions.OnClick, activity.getString(R.string.chat_popup_menu_item_title_delete)))
        ChatScreens.click(item)
        // The reply banner over the input shows the quoted message.
        val topper = activity.findViewById<android.view.View>(R.id.inputFieldTopper)
        ChatScreens.showingOnFailure(screen) { awaitMain { ChatScreens.frames(50); topper.takeIf { it.isShown } } }

        val input = awaitMain {
            ChatScreens.frames(50)
            ChatScreens.views(screen, MentionAutoCompleteTextView::class.java).firstOrNull { it.isEnabled }
        }
        input.setText("front row, see you")
        val sendGroup = activity.findViewById<android.view.View>(R.id.sendInputGroup)
        val bar = awaitMain {
            ChatScreens.frames(50)
            ChatScreens.semanticsNodes(sendGroup).filter { it.config.contains(SemanticsActions.OnClick) }
                .takeIf { it.lastOrNull()?.config?.contains(SemanticsProperties.Disabled) == false }
        }
        // While a reply is written the bar offers no emoticon button: only the add icon and send.
        assertEquals(2, bar.size)
        val send = bar.single { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }
        ChatScreens.click(send)

        val sent = ChatScreens.showingOnFailure(screen) {
            awaitMain { ChatScreens.frames(50); room.items.firstOrNull { it["text"] == "front row, see you" } }
        }
        assertEquals("reply-text", sent["type"])
        assertEquals(quoted["id"], sent["chatMessageIdRepliedFor"])
        // Sent, the reply banner closes.
        awaitMain { ChatScreens.frames(50); true.takeIf { !topper.isShown } }
    }
}
