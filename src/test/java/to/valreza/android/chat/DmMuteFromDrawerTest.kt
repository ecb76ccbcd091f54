/*
 * DM chat: a fan opens the DM room's drawer from the toolbar's hamburger button, where
 * the room's notification switch is on, and turns it off; the backend holds the room as muted for
 * the fan.
 */
package to.valreza.android.chat

import android.view.View
import android.widget.Switch
import androidx.compose.ui.semantics.SemanticsActions
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.awaitMain
import to.valreza.android.model.Cid
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class DmMuteFromDrawerTest {
    @Test
    fun fanMutesTheRoomFromTheDrawer() {
        val (fan, creator) = ChatScreens.signInFanWithCreator("dmmute")
        val room = BackendServer.shared().store.dm(fan.uid, creator.uid)
        val activity = ChatScreens.openRoom(Cid.DmCid(fan.uid, creator.uid).id)
        val root = activity.window.decorView

        val hamburger = awaitMain {
            ChatScreens.frames(50)
            ChatScreens.semanticsNodes(activity.findViewById(R.id.toolbarHamburgerButton))
                .firstOrNull { it.config.contains(SemanticsActions.OnClick) }
        }
        ChatScreens.click(hamburger)
        val drawer = activity.findViewById<DrawerLayout>(R.id.chat_room_drawer_layout)
        val switch = activity.findViewById<Switch>(R.id.muteSwitch)
        // The drawer slides open as frames are drawn; the switch shows the room's notifications on.
        val clickable = ChatScreens.showingOnFailure(root) {
            awaitMain {
                ChatScreens.frames(50)
                drawer.computeScroll()
                activity.findViewById<View>(R.id.muteSwitchClickable)
                    .takeIf { drawer.isDrawerOpen(GravityCompat.END) && switch.isShown && switch.isChecked }
            }
        }
        clickable.performClick()

        awaitMain { ChatScreens.frames(50); fan.uid.takeIf { room.muted.contains(it) } }
        ChatScreens.showingOnFailure(root) { awaitMain { ChatScreens.frames(50); true.takeIf { !switch.isChecked } } }
    }
}
