/*
 * Chat with a creator's AI twin (job 39): a fan opens the creator's twin DM through the app's own
 * link (chat/twin-dm/<uid>), which the main screen resolves into the twin's room; the fan types a
 * message and taps send, and the twin's answer (the backend's labelled stand-in) shows in the room.
 */
package to.valreza.android.chat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.ui.mention.MentionAutoCompleteTextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class DmTwinChatTest {
    @Test
    fun theTwinAnswersInTheRoomOpenedByItsLink() {
        val (fan, creator) = ChatScreens.signInFanWithCreator("twin")
        creator.aiTwin = true
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://deeplink.example/chat/twin-dm/${creator.uid}"))
            .setClassName("to.valreza.android", "to.valreza.android.ui.common.DeepLinkActivity")
        var top: Activity = StartHost.follow(link)
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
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
        ChatScreens.showingOnFailure(screen) {
            awaitMain {
                ChatScreens.frames(50)
                ChatScreens.texts(screen).firstOrNull { it == "[AI twin stand-in] You said: what do you sing tonight?" }
            }
        }
        check(room.items.any { it["fromUid"] == fan.uid && it["text"] == "what do you sing tonight?" })
    }
}
