/*
 * Watching a live stream: a fan opens a creator's started stream the way the app does
 * (IntentUtils' live intent with its "LiveAgora.target" extra). The viewer screen asks for the
 * stream permissions and binds LiveStreamService, which joins the stream on the server, joins its
 * Agora channel through the stand-in and attends, so the server counts the fan as joined and the
 * fan skin shows the stream. A line typed into the chat input and sent goes out on the stream's
 * chat channel. On a 360x740dp screen the skin's creator name lies on screen with the closed, error
 * and loading sections hidden and no chat input row over the skin; the row shows above the keyboard
 * once the system shows the keyboard, with Send within a finger's reach. The notice the creator
 * set shows as its row in the chat panel, on screen, and a tap opens it.
 */
package to.valreza.android.live

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import to.valreza.android.R
import to.valreza.android.Reach
import to.valreza.android.StartHost
import to.valreza.android.api.ValrezaApi
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.repo.LiveRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.settings.SettingsFlow
import to.valreza.android.ui.live.LiveAgoraActivity
import to.valreza.android.ui.live.LiveNoticeDialogFragment
import to.valreza.android.ui.live.LiveStreamService
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class WatchLiveStreamTest {

    /** Runs the main looper with its clock moving, so Compose frames and posted work run. */
    private fun frames(count: Int = 30) = repeat(count) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        Thread.sleep(5)
    }

    @Test
    fun fanWatchesAStartedStreamAndChats() {
        val backend = BackendServer.shared()
        val store = backend.store
        val creator = store.createUser("streamer41@example.test", "secret123", "fan")
        store.makeCreator(creator.uid)
        val liveId = store.startLive(creator.uid, "Evening stream")
        val creatorToken = Regex("\"accessToken\":\"([^\"]+)\"").find(SettingsFlow.call("POST", "auth/login/email", null,
            """{"email":"streamer41@example.test","password":"secret123"}""").second)!!.groupValues[1]
        SettingsFlow.call("POST", "live/stream/$liveId/notice", creatorToken, """{"notice":"Be kind in chat"}""")
        store.createUser("viewer41@example.test", "secret123", "fan")
        runBlocking { ValrezaRepository.getInstance().logInByEmail("viewer41@example.test", "secret123") }
        StartHost.settle()

        val published = CopyOnWriteArrayList<String>()
        val before = backend.realtime
        backend.realtime = BackendServer.Realtime { channel, name, json -> published += "$channel $name $json" }
        try {
            val app = ApplicationProvider.getApplicationContext<Application>()
            // The user allows the camera and microphone in the system's prompt.
            shadowOf(app).grantPermissions(*LiveRepository.getRequiredPermissions().toTypedArray())
            // The system's part of bindService: the service's own binder reaches the activity.
            val serviceIntent = IntentUtils.getInstance().getLiveStreamServiceIntent(app, creator.uid, liveId)
            val service = Robolectric.buildService(LiveStreamService::class.java, serviceIntent).create().get()
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                serviceIntent, ComponentName(app, LiveStreamService::class.java), service.onBind(serviceIntent)
            )

            val intent = IntentUtils.getInstance().getLiveAgoraIntent(app, creator.uid, liveId)
            val activity = Robolectric.buildActivity(LiveAgoraActivity::class.java, intent).setup().get()

            // Joined on the server only after the Agora stand-in reported the channel joined.
            val counts = awaitMain {
                frames(2)
                runBlocking { ValrezaApi.getInstance().getLiveStreamInfo(liveId) }.counts.takeIf { it.joined == 1 }
            }
            assertEquals(1, counts.joined)
            frames()
            val skin = activity.findViewById<View>(R.id.composeView_modal)
            val texts = awaitMain { composeTexts(skin).takeIf { it.isNotEmpty() } }
            println("live skin: $texts")
            assertTrue(texts.toString(), texts.any { it.contains(creator.displayName) })
            val root = activity.window.decorView
            val name = ChatScreens.semanticsNodes(skin).first {
                it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text.contains(creator.displayName) }
            }.boundsInWindow
            assertTrue("the creator's name lies on screen: $name", name.top >= 0 && name.bottom <= root.height && name.right <= root.width)
            for (hidden in listOf(R.id.closedLayout, R.id.errorLayout, R.id.loadingLayout, R.id.keyboardEnabledView)) {
                assertFalse(activity.resources.getResourceEntryName(hidden), activity.findViewById<View>(hidden).isShown)
            }

            // The notice row lies on screen, uncovered; its tap opens the notice.
            val notice = awaitMain { ChatScreens.semanticsNodes(root).lastOrNull { ChatScreens.shows(it, "Be kind in chat") && it.config.contains(SemanticsActions.OnClick) } }
            Reach.reachable(notice, root)
            ScreenTaps.tap(root, notice)
            (awaitMain { frames(2); activity.supportFragmentManager.fragments.firstOrNull { it is LiveNoticeDialogFragment } } as DialogFragment).dismiss()

            // The system shows the keyboard for the chat: its insets reach the screen.
            val content = activity.findViewById<View>(R.id.contentContainer)
            ViewCompat.dispatchApplyWindowInsets(content, WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, root.height * 2 / 5)).build())
            awaitMain { frames(2); activity.findViewById<View>(R.id.keyboardEnabledView).takeIf { it.isShown } }
            val input = activity.findViewById<android.widget.EditText>(R.id.chatInputField)
            input.setText("hello from the fan")
            ScreenTaps.tap(activity.findViewById(R.id.sendMessageButton))
            val line = awaitMain { frames(2); published.firstOrNull { it.startsWith("live-chat:") && "hello from the fan" in it } }
            assertTrue(line, line.contains(liveId))
            // The sent line is cleared from the input once the server took it.
            awaitMain { frames(2); input.text.toString().takeIf { it.isEmpty() } }
        } finally {
            backend.realtime = before
        }
    }
}
