/*
 * Live chat in a stream (part #10 live): a creator starts a stream from the broadcast screen (the
 * app's live-cast intent); a fan's device sends a chat line in it (live/chat/{cid}/publish); the
 * backend publishes it on the stream's chat channel over the realtime stand-in and the line shows
 * in the creator's broadcast skin. The fan watches too: the creator's viewer chip opens the viewer
 * list, whose two tab titles show whole, and the second tab (viewers without the membership) lists
 * the fan on screen.
 */
package to.valreza.android.live

import android.Manifest
import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.tabs.TabLayout
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import to.valreza.android.R
import to.valreza.android.Reach
import to.valreza.android.StartHost
import to.valreza.android.api.ValrezaApi
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.settings.SettingsFlow
import to.valreza.android.ui.live.LiveCastActivity
import to.valreza.android.ui.live.viewerList.LiveViewerListForHostDialogFragment
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

// Text is measured as a phone does, so a cut-off tab title shows.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
@RunWith(RobolectricTestRunner::class)
class LiveChatReceiveTest {

    @Test
    fun aFansChatLineShowsOnTheCreatorsBroadcast() {
        val backend = BackendServer.shared()
        val creator = backend.store.createUser("chathost10@example.test", "secret123", "fan")
        backend.store.makeCreator(creator.uid)
        val fan = backend.store.createUser("chatfan10@example.test", "secret123", "fan")
        runBlocking { ValrezaRepository.getInstance().logInByEmail("chathost10@example.test", "secret123") }
        StartHost.settle()

        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(LiveCastActivity::class.java, IntentUtils.getInstance().getLiveCastIntent(app))
            .setup().get()
        val title = activity.findViewById<EditText>(R.id.configLayoutLiveTitleEditText)
        awaitMain { ChatScreens.frames(32); title.takeIf { it.isShown } }
        ChatScreens.frames()
        title.setText("Chat night")
        activity.findViewById<View>(R.id.configLayoutLiveCreateButton).performClick()
        val liveId = awaitMain {
            ChatScreens.frames(32)
            runBlocking { ValrezaApi.getInstance().getLiveStreamInfoByCeleb(creator.uid) }.livestream?.liveId
        }
        val cid = "live-chat:${creator.uid}:$liveId"
        awaitMain { ChatScreens.frames(50); backend.ably.attached(cid).takeIf { it > 0 } }

        val fanToken = Regex("\"accessToken\":\"([^\"]+)\"").find(SettingsFlow.call("POST", "auth/login/email", null,
            """{"email":"chatfan10@example.test","password":"secret123"}""").second)!!.groupValues[1]
        SettingsFlow.call("POST", "live/chat/$cid/publish", fanToken, """{"type":"text","text":"great stream tonight"}""")

        val screen = activity.window.decorView
        ChatScreens.showingOnFailure(screen) {
            awaitMain { ChatScreens.frames(50); ChatScreens.texts(screen).firstOrNull { "great stream tonight" in it } }
        }

        // The fan joins; the viewer chip (the first clickable chip with a count) opens the viewer list.
        SettingsFlow.call("POST", "live/stream/$liveId/watcher/w-chatfan10", fanToken, "{}")
        val chip = awaitMain {
            ChatScreens.frames(32)
            ChatScreens.views(activity.findViewById(R.id.liveStreamViewerScreen), View::class.java).filterIsInstance<ViewRootForTest>()
                .onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
                .filter { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
                    n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.matches(Regex("[0-9.,kKmM]+")) } }
                .minByOrNull { it.boundsInRoot.left }
        }
        ChatScreens.click(chip)
        val sheet = awaitMain { ChatScreens.frames(32); activity.supportFragmentManager.findFragmentByTag(LiveViewerListForHostDialogFragment.TAG)?.view }
        val tabs = sheet.findViewById<TabLayout>(R.id.tabLayout)
        val titles = awaitMain { (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.takeIf { it.size == 2 } }
        for (tab in titles) {
            val text = ChatScreens.views(tab.view, TextView::class.java).single()
            val lines = text.layout
            assertTrue("the tab title \"${tab.text}\" shows whole", text.text.toString() == tab.text.toString() &&
                (0 until lines.lineCount).all { lines.getEllipsisCount(it) == 0 } && lines.height <= text.height - text.totalPaddingTop - text.totalPaddingBottom)
        }
        Reach.tap(titles[1].view)
        val name = ChatScreens.showingOnFailure(sheet.rootView) {
            awaitMain { ChatScreens.frames(32); ChatScreens.views(sheet, TextView::class.java).firstOrNull { it.id == R.id.name && it.text.toString() == fan.displayName && it.isShown } }
        }
        Reach.reachable(name)
    }
}
