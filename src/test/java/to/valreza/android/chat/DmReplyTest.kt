/*
 * DM chat (job 33): a fan long-presses the creator's message in their DM room, picks reply in the
 * message menu, types an answer and sends it; the backend holds the answer as a reply quoting the
 * creator's message.
 */
package to.valreza.android.chat

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.ui.mention.MentionAutoCompleteTextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.awaitMain
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class DmReplyTest {
    @Test
    fun repliesToTheCreatorsMessage() {
        val (fan, creator) = ChatScreens.signInFanWithCreator("reply")
        val room = BackendServer.shared().store.dm(fan.uid, creator.uid)
        val quoted = room.items.single()
        val activity = ChatScreens.openRoom(room.cid)
        val screen = activity.window.decorView

        val message = ChatScreens.showingOnFailure(screen) {
            awaitMain { ChatScreens.frames(50); ChatScreens.nodeWith(SemanticsActions.OnLongClick, "see you at the show") }
        }
        message.config[SemanticsActions.OnLongClick].action!!.invoke()
        val reply = activity.getString(R.string.chat_popup_menu_item_title_reply)
        val item = awaitMain { ChatScreens.frames(50); ChatScreens.nodeWith(SemanticsActions.OnClick, reply) }
        ChatScreens.click(item)

        val input = awaitMain {
            ChatScreens.frames(50)
            ChatScreens.views(screen, MentionAutoCompleteTextView::class.java).firstOrNull { it.isEnabled }
        }
        input.setText("front row, see you")
        val sendGroup = activity.findViewById<android.view.View>(R.id.sendInputGroup)
        val send = awaitMain {
            ChatScreens.frames(50)
            ChatScreens.semanticsNodes(sendGroup).singleOrNull { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }
                ?.takeIf { !it.config.contains(SemanticsProperties.Disabled) }
        }
        ChatScreens.click(send)

        val sent = ChatScreens.showingOnFailure(screen) {
            awaitMain { ChatScreens.frames(50); room.items.firstOrNull { it["text"] == "front row, see you" } }
        }
        assertEquals("reply-text", sent["type"])
        assertEquals(quoted["id"], sent["chatMessageIdRepliedFor"])
    }
}
