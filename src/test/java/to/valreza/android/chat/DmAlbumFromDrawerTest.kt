/*
 * The chat album from the DM room: a fan in the DM room a creator wrote in opens the
 * room's drawer from the toolbar's hamburger button and taps the media grid's title; the room's
 * album opens on the room.
 */
package to.valreza.android.chat

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import to.valreza.android.R
import to.valreza.android.awaitMain
import to.valreza.android.model.Cid
import to.valreza.android.ui.chatroom.DmChatRoomAlbumActivity
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class DmAlbumFromDrawerTest {
    @Test
    fun theDrawersMediaTitleOpensTheAlbum() {
        val (fan, creator) = ChatScreens.signInFanWithCreator("dmalbum")
        val room = BackendServer.shared().store.dm(fan.uid, creator.uid)
        val activity = ChatScreens.openRoom(Cid.DmCid(fan.uid, creator.uid).id)
        // The hamburger is Compose content inside the toolbar view, and its nodes come only after
        // frames run, so awaitMain retries until one with a click action appears.
        val hamburger = awaitMain {
            ChatScreens.frames(50)
            ChatScreens.semanticsNodes(activity.findViewById(R.id.toolbarHamburgerButton))
                .firstOrNull { it.config.contains(SemanticsActions.OnClick) }
        }
        ChatScreens.click(hamburger)
        val drawer = activity.findViewById<DrawerLayout>(R.id.chat_room_drawer_layout)
        // Robolectric draws no frames, so the drawer slides only when computeScroll is called; the
        // title is taken once the END drawer reports open.
        val title = awaitMain {
            ChatScreens.frames(50)
            drawer.computeScroll()
            activity.findViewById<View>(R.id.dmChatRoomDrawerMediaGridTitleLayout).takeIf { drawer.isDrawerOpen(GravityCompat.END) }
        }
        title.performClick()

        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        // The album activity is not run; the shadow application records its start, and
        // nextStartedActivity hands back that intent.
        val album: Intent = awaitMain { ChatScreens.frames(50); app.nextStartedActivity }
        assertEquals(DmChatRoomAlbumActivity::class.java.name, album.component?.className)
        // The album must open on the same DmCid id the room was opened with, passed under "cid".
        assertEquals(Cid.DmCid(fan.uid, creator.uid).id, album.getStringExtra("cid"))
    }
}
