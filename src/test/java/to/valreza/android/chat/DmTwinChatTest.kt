/*
 * Chat with a creator's AI twin: a fan opens the creator's twin DM through the app's own
 * link (chat/twin-dm/<uid>), which the main screen resolves into the twin's room; the fan types a
 * message and taps send, and the twin's answer (the backend's labelled stand-in) shows in the room.
 * The twin's notice sheet shows first, its confirm on the 360x740dp screen, and its confirm closes it; the drawer's reroll menu and its
 * sheet's restart replace the twin's answer with a new one, on screen and in the backend; reopened,
 * the room shows the new answer and no notice.
 */
package to.valreza.android.chat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.test.core.app.ApplicationProvider
import app.ui.mention.MentionAutoCompleteTextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import to.valreza.android.R
import to.valreza.android.Reach
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class DmTwinChatTest {
    @Test
    fun theTwinAnswersInTheRoomOpenedByItsLink() {
        val (fan, creator) = ChatScreens.signInFanWithCreator("twin")
        creator.aiTwin = true
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://deeplink.example/chat/twin-dm/${creator.uid}"))
            .setClassName("to.valreza.android", "to.valreza.android.ui.common.DeepLinkActivity")
        var top: Activity = StartHost.follow(link)
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        val notice = "Creator Rin's AI twin"
        fun showing(text: String) = ChatScreens.windowRoots().any { ChatScreens.texts(it).contains(text) }
        val confirm = awaitMain {
            ChatScreens.frames(50)
            app.nextStartedActivity?.let { top = StartHost.follow(it) }
            if (showing(notice)) ChatScreens.nodeWith(SemanticsActions.OnClick, top.getString(R.string.chat_room_tutorial_dialog_confirm)) else null
        }
        Reach.reachable(confirm, top.window.decorView)
        ChatScreens.click(confirm)
        awaitMain { ChatScreens.frames(50); true.takeIf { !showing(notice) } }
        val input = awaitMain {
            ChatScreens.frames(50)
            app.nextStartedActivity?.let { top = StartHost.follow(it) }
            ChatScreens.views(top.window.decorView, MentionAutoCompleteTextView::class.java).firstOrNull { it.isEnabled && it.isShown }
        }
        input.setText("what do you sing tonight?")
        ChatScreens.frames()
        val sendGroup = top.findViewById<android.view.View>(R.id.sendInputGroup)
        val send = ChatScreens.semanticsNodes(sendGroup).single { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }
        ChatScreens.click(send)

        val room = BackendServer.shared().store.twinDm(creator.uid, fan.uid)
        val screen = top.window.decorView
        val answer = "[AI twin stand-in] You said: what do you sing tonight?"
        ChatScreens.showingOnFailure(screen) {
            awaitMain {
                ChatScreens.frames(50)
                ChatScreens.texts(screen).firstOrNull { it == answer }
            }
        }
        check(room.items.any { it["fromUid"] == fan.uid && it["text"] == "what do you sing tonight?" })

        ChatScreens.click(awaitMain {
            ChatScreens.semanticsNodes(top.findViewById(R.id.toolbarHamburgerButton)).firstOrNull { it.config.contains(SemanticsActions.OnClick) }
        })
        val drawer = top.findViewById<DrawerLayout>(R.id.chat_room_drawer_layout)
        val reroll = awaitMain {
            ChatScreens.frames(50)
            drawer.computeScroll()
            ChatScreens.nodeWith(SemanticsActions.OnClick, top.getString(R.string.chat_menu_ai_twin_reroll)).takeIf { drawer.isDrawerOpen(GravityCompat.END) }
        }
        ChatScreens.click(reroll)
        ChatScreens.click(awaitMain { ChatScreens.frames(50); ChatScreens.nodeWith(SemanticsActions.OnClick, top.getString(R.string.ai_twin_reroll_dialog_restart)) })
        val rerolled = "[AI twin stand-in, reroll 1] You said: what do you sing tonight?"
        ChatScreens.showingOnFailure(screen) {
            awaitMain { ChatScreens.frames(50); true.takeIf { ChatScreens.texts(screen).contains(rerolled) && !ChatScreens.texts(screen).contains(answer) } }
        }
        check(room.items.last()["text"] == rerolled)

        val again = ChatScreens.openRoom(room.cid).window.decorView
        awaitMain { ChatScreens.frames(50); true.takeIf { ChatScreens.texts(again).contains(rerolled) } }
        ChatScreens.frames(1000)
        check(!showing(notice))
    }
}
