/*
 * Block from a DM room: a fan in the DM room a creator wrote in opens the room's drawer
 * from the toolbar's hamburger button, taps block and confirms in the block sheet; the backend
 * holds the fan's block of the creator.
 */
package to.valreza.android.chat

import android.app.Application
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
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
class DmBlockFromDrawerTest {
    @Test
    fun fanBlocksTheCreatorFromTheDrawer() {
        val (fan, creator) = ChatScreens.signInFanWithCreator("dmblock")
        val room = BackendServer.shared().store.dm(fan.uid, creator.uid)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = IntentUtils.getInstance().getChatRoomIntentForCid(app, Cid.DmCid(fan.uid, creator.uid).id)
        val activity = Robolectric.buildActivity(ChatRoomActivity::class.java, intent).setup().get()
        val root = activity.window.decorView

        val hamburger = awaitMain {
            ChatScreens.frames(50)
            ChatScreens.semanticsNodes(activity.findViewById(R.id.toolbarHamburgerButton))
                .firstOrNull { it.config.contains(SemanticsActions.OnClick) }
        }
        ChatScreens.click(hamburger)
        val drawer = activity.findViewById<DrawerLayout>(R.id.chat_room_drawer_layout)
        // The drawer slides open as frames are drawn (Robolectric draws none itself); a frame
        // asks it to move on (computeScroll).
        val block = ChatScreens.showingOnFailure(root) {
            awaitMain {
                ChatScreens.frames(50)
                drawer.computeScroll()
                activity.findViewById<View>(R.id.blockButton).takeIf { drawer.isDrawerOpen(GravityCompat.END) && it.isShown }
            }
        }
        block.performClick()

        val label = app.getString(R.string.block)
        val confirm = ChatScreens.showingOnFailure(root) {
            awaitMain {
                ChatScreens.frames(50)
                val sheet = (activity.supportFragmentManager.findFragmentByTag("BlockConfirmBottomSheet") as? DialogFragment)
                    ?.dialog?.window?.decorView ?: return@awaitMain null
                ChatScreens.semanticsNodes(sheet).firstOrNull { node ->
                    node.config.contains(SemanticsActions.OnClick) &&
                        (listOf(node) + node.children).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
                }
            }
        }
        ChatScreens.click(confirm)
        awaitMain { ChatScreens.frames(50); creator.uid.takeIf { fan.blocking.contains(it) } }
    }
}
