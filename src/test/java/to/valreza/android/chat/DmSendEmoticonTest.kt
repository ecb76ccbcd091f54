/*
 * DM chat: a fan in the DM room a creator wrote in opens the input's emoticon picker
 * (whose groups come from the backend's chat/emoticon), taps an emoticon and sends it; the backend
 * holds an emoticon message naming the picked group and emoticon.
 */
package to.valreza.android.chat

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.awaitMain
import to.valreza.android.model.Cid
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class DmSendEmoticonTest {
    @Test
    fun sendsAPickedEmoticon() {
        val (fan, creator) = ChatScreens.signInFanWithCreator("emoticon")
        val room = BackendServer.shared().store.dm(fan.uid, creator.uid)
        val activity = ChatScreens.openRoom(Cid.DmCid(fan.uid, creator.uid).id)
        val sendGroup = activity.findViewById<android.view.View>(R.id.sendInputGroup)
        fun clickables() = ChatScreens.semanticsNodes(sendGroup).filter { it.config.contains(SemanticsActions.OnClick) }
        fun isSend(n: androidx.compose.ui.semantics.SemanticsNode) = n.config.getOrNull(SemanticsProperties.Role) == Role.Button

        // The bar: the leading add icon, the emoticon button, then send.
        val emoticonButton = ChatScreens.showingOnFailure(activity.window.decorView) {
            awaitMain {
                ChatScreens.frames(50)
                clickables().takeWhile { !isSend(it) }.takeIf { it.size >= 2 }?.last()
            }
        }
        ChatScreens.click(emoticonButton)
        // The panel under the bar: the group tabs, then the first group's emoticons.
        val emoticon = awaitMain {
            ChatScreens.frames(50)
            clickables().dropWhile { !isSend(it) }.drop(1).takeIf { it.size > 2 }?.last()
        }
        ChatScreens.click(emoticon)
        val send = awaitMain {
            ChatScreens.frames(50)
            clickables().single(::isSend).takeIf { !it.config.contains(SemanticsProperties.Disabled) }
        }
        ChatScreens.click(send)

        val sent = awaitMain {
            ChatScreens.frames(50)
            room.items.firstOrNull { it["fromUid"] == fan.uid }
        }
        assertEquals("emoticon", sent["type"])
        assertEquals("smiles", ((sent["data"] as Map<*, *>)["emoticon"] as Map<*, *>)["groupId"])
    }
}
