/*
 * A creator's notice channels: the creator taps the group message banner on the CHAT
 * tab, the group list shows the audience counts, the "all fans" row opens that notice room, and
 * a notice typed into its input, which shows the chat placeholder, and sent reaches the backend,
 * which puts it into the follower's DM room; the input is empty again.
 */
package to.valreza.android.creator

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.TextView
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
import org.robolectric.Shadows.shadowOf
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.model.main.MainTab
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class NoticeChannelTest {
    @Test
    fun creatorSendsANoticeToAllFans() {
        val store = BackendServer.shared().store
        val fan = store.createUser("noticefan@example.test", "secret123", "fan")
        val creator = store.createUser("noticecreator@example.test", "secret123", "fan")
        store.makeCreator(creator.uid)
        fan.following.add(creator.uid)
        creator.bookmarks.add(fan.uid)
        runBlocking { ValrezaRepository.getInstance().logInByEmail("noticecreator@example.test", "secret123") }
        StartHost.settle()

        val main = StartHost.launch()
        main.findViewById<View>(MainTab.CHAT.menuId).performClick()
        val root = main.window.decorView
        // The banner is an inflated view inside a clickable Compose box of its size: tap the box.
        val banner = ChatScreens.showingOnFailure(root) { awaitMain {
            ChatScreens.frames(50)
            val view = root.findViewById<View>(R.id.groupMessageLayout)?.takeIf { it.isShown } ?: return@awaitMain null
            ChatScreens.semanticsNodes(root).firstOrNull { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null &&
                    node.size.width == view.width && node.size.height == view.height
            }
        } }
        ChatScreens.click(banner)

        // The group list: one follower among all fans, one of them a VIP (bookmarked).
        ChatScreens.showingOnFailure(root) { awaitMain {
            ChatScreens.frames(50)
            root.findViewById<TextView>(R.id.allFansButtonCount)?.takeIf { it.text == "1" && root.findViewById<TextView>(R.id.vipButtonCount).text == "1" }
        } }
        root.findViewById<View>(R.id.allFansButtonLayout).performClick()
        ChatScreens.frames()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val room = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

        val input = awaitMain {
            ChatScreens.frames(50)
            ChatScreens.views(room.window.decorView, MentionAutoCompleteTextView::class.java).firstOrNull { it.isEnabled }
        }
        // The empty input shows the chat placeholder as its hint.
        awaitMain { ChatScreens.frames(50); input.hint?.toString()?.takeIf { it == app.getString(R.string.chat_input_placeholder) } }
        input.setText("new song out friday")
        ChatScreens.frames()
        val send = ChatScreens.semanticsNodes(room.findViewById(R.id.sendInputGroup))
            .single { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }
        ChatScreens.click(send)

        // The backend broadcasts the notice into the follower's DM room, marked as that notice.
        val copy = awaitMain {
            ChatScreens.frames(50)
            store.dm(fan.uid, creator.uid).items.firstOrNull { it["text"] == "new song out friday" }
        }
        assertEquals(creator.uid, copy["fromUid"])
        assertEquals("fan", copy["noticeTarget"])
        // A sent notice leaves the input empty.
        awaitMain { ChatScreens.frames(50); input.text.takeIf { it.isEmpty() } }
    }
}
