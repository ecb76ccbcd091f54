/*
 * A live stream's gift history: a creator starts a stream from the broadcast screen; a
 * fan's device sends a gift in that stream (the live origin the app's gift sheet sends); the
 * creator taps the gold chip on the broadcast skin and the gift history sheet lists the fan with
 * the gift, under the gold total received.
 */
package to.valreza.android.live

import android.Manifest
import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.platform.ViewRootForTest
import androidx.test.core.app.ApplicationProvider
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.api.ValrezaApi
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.live.LiveCastActivity
import to.valreza.android.ui.live.LiveGiftHistoryDialogFragment
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class LiveGiftHistoryTest {

    @Test
    fun creatorSeesAFansGiftInTheStreamsHistory() {
        val store = BackendServer.shared().store
        val creator = store.createUser("gifthost41@example.test", "secret123", "fan")
        store.makeCreator(creator.uid)
        val fan = store.createUser("giftfan41@example.test", "secret123", "fan")
        fan.hearts = 100
        val fanToken = Regex("\"accessToken\":\"([^\"]+)\"")
            .find(post("auth/login/email", null, """{"email":"giftfan41@example.test","password":"secret123"}"""))!!
            .groupValues[1]
        runBlocking { ValrezaRepository.getInstance().logInByEmail("gifthost41@example.test", "secret123") }
        StartHost.settle()

        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(LiveCastActivity::class.java, IntentUtils.getInstance().getLiveCastIntent(app))
            .setup().get()
        val title = activity.findViewById<EditText>(R.id.configLayoutLiveTitleEditText)
        awaitMain { ChatScreens.frames(32); title.takeIf { it.isShown } }
        ChatScreens.frames()
        title.setText("Gift night")
        activity.findViewById<View>(R.id.configLayoutLiveCreateButton).performClick()
        val liveId = awaitMain {
            ChatScreens.frames(32)
            runBlocking { ValrezaApi.getInstance().getLiveStreamInfoByCeleb(creator.uid) }.livestream?.liveId
        }
        // The broadcast screen shows its broadcasting layout once the stream is activated.
        awaitMain { ChatScreens.frames(32); activity.findViewById<View>(R.id.broadcastingLayout).takeIf { it.isShown } }

        // The fan's device sends a rose in the stream, as the gift sheet of the viewer screen does.
        post("gift/sendGifts/${creator.uid}", fanToken,
            """{"giftKey":"rose","amount":2,"source":"android-live-chat","originType":"livestream","originKey":"$liveId"}""")

        // The broadcast skin's top bar: time chip, viewer chip, gold chip, close; the gold chip is
        // the last clickable chip with a count.
        val skin = activity.findViewById<View>(R.id.liveStreamViewerScreen)
        val goldChip = ChatScreens.showingOnFailure(activity.window.decorView) {
            awaitMain {
                ChatScreens.frames(32)
                mergedNodes(skin).filter { node ->
                    node.config.getOrNull(SemanticsActions.OnClick) != null &&
                        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text.matches(Regex("[0-9.,kKmM]+")) }
                }.maxByOrNull { it.boundsInRoot.left }
            }
        }
        ChatScreens.click(goldChip)

        val sheet = awaitMain {
            ChatScreens.frames(32)
            activity.supportFragmentManager.findFragmentByTag(LiveGiftHistoryDialogFragment.TAG)?.view
        }
        val name = ChatScreens.showingOnFailure(sheet.rootView) {
            awaitMain {
                ChatScreens.frames(32)
                ChatScreens.views(sheet, TextView::class.java).firstOrNull { it.id == R.id.name && it.text.toString() == fan.displayName }
            }
        }
        val row = name.parent as View
        assertEquals("20", row.findViewById<TextView>(R.id.heart).text.toString())
        assertEquals("20", sheet.findViewById<TextView>(R.id.totalDonationCount).text.toString())
    }

    /** The Compose nodes of the view with their children's texts merged into the clickable ones. */
    private fun mergedNodes(root: View) =
        ChatScreens.views(root, View::class.java).filterIsInstance<ViewRootForTest>()
            .onEach { it.measureAndLayoutForTest() }
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    /** A request to the backend as another device would send it; returns the answer's body. */
    private fun post(path: String, token: String?, body: String): String {
        val c = URL(BackendServer.shared().baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        c.outputStream.use { it.write(body.toByteArray()) }
        val ok = c.responseCode < 400
        val text = (if (ok) c.inputStream else c.errorStream).bufferedReader().readText()
        check(ok) { "$path: $text" }
        return text
    }
}
