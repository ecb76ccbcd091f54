/*
 * A fan's paid video call to a creator: the fan opens the call screen the way the DM room
 * does (IntentUtils' video calling intent, the fan as initiator), taps the prepare screen's call
 * button, and the backend holds the call ringing the creator. The creator's side (another device)
 * is played through the backend: it accepts and connects; its joining the media channel, which
 * Agora would report to the fan's engine, is handed to the fan's screen as that callback does.
 * The minimum minutes are then taken from the fan's hearts to the creator's, the fan's charge
 * checks take no more before the paid time is up, and Exit ends the call in the backend (the screen
 * closing on the closed session over realtime: PaidCallClosedLiveTest). On a 360x740dp screen the
 * fan sees one state at a time: while ringing, the red (cancel) button within reach and no call
 * layout; in the call, the call layout with the other's name and a running timer (no other text or
 * control over them), the fee notice (if shown) reading the session's minutes and fee, no red
 * button, and Exit within reach.
 */
package to.valreza.android.live

import android.Manifest
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import java.net.HttpURLConnection
import java.net.URL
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
import to.valreza.android.StartHost
import to.valreza.android.api.model.videoCall.CallType
import to.valreza.android.chat.ChatScreens
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.model.videoCalling.CallState
import to.valreza.android.ui.model.videoCalling.VideoCallingScreenIntent
import to.valreza.android.ui.videoCalling.VideoCallingActivity
import to.valreza.android.ui.videoCalling.VideoCallingViewModel
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class PaidVideoCallTest {

    @Test
    fun fanCallsACreatorAndPaysTheMinimumMinutes() {
        val store = BackendServer.shared().store
        val creator = store.createUser("callee43@example.test", "secret123", "celebrity")
        val creatorToken = Regex("\"accessToken\":\"([^\"]+)\"")
            .find(post("auth/login/email", null, """{"email":"callee43@example.test","password":"secret123"}"""))!!
            .groupValues[1]
        post("live-call/config/video", creatorToken, """{"state":"available","fee":10,"minMinutes":2,"noticeText":"Hi"}""")
        val fan = store.createUser("caller43@example.test", "secret123", "fan")
        fan.hearts = 100
        runBlocking { ValrezaRepository.getInstance().logInByEmail("caller43@example.test", "secret123") }
        StartHost.settle()

        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val intent = IntentUtils.getInstance().getVideoCallingIntent(app, CallType.VIDEO, fan.uid, creator.uid, null, false)
        val activity = Robolectric.buildActivity(VideoCallingActivity::class.java, intent).setup().get()
        val callLabel = app.getString(R.string.live_call_call_btn_text)
        val callButton = awaitFor {
            ChatScreens.frames(100)
            ChatScreens.semanticsNodes(activity.findViewById(R.id.composeViewPrepare)).firstOrNull { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == callLabel } &&
                    node.config.getOrNull(SemanticsActions.OnClick) != null &&
                    node.config.getOrNull(SemanticsProperties.Disabled) == null
            }
        }
        ScreenTaps.tap(activity.window.decorView, callButton)

        val call = awaitFor {
            ChatScreens.frames(100)
            synchronized(store) { store.calls.values.firstOrNull { it["callerUid"] == fan.uid && it["state"] == "calling" } }
        }
        assertEquals(creator.uid, call["calleeUid"])
        val callId = call["callId"] as String
        val viewModel = ViewModelProvider(activity)[VideoCallingViewModel::class.java]
        awaitFor { ChatScreens.frames(100); viewModel.callState.value.takeIf { it == CallState.SENDING } }
        assertFalse(activity.findViewById<View>(R.id.connectedLayout).isShown)
        assertFalse(activity.findViewById<View>(R.id.buttonGreen).isShown)
        ScreenTaps.reachable(activity.findViewById(R.id.buttonRed))

        // The creator's device: accept, join the channel, connect (which takes the minimum minutes).
        post("live-call/accept/$callId", creatorToken, "{}")
        post("live-call/connect/$callId", creatorToken, "{}")
        viewModel.onIntent(VideoCallingScreenIntent.ConnectedIntent(2001))
        ChatScreens.frames(1000)
        Thread.sleep(1500) // the fan's first charge check runs on the IO dispatcher at once

        assertEquals(80, fan.hearts)
        assertEquals(20, creator.hearts)
        assertFalse(activity.isFinishing)
        assertTrue(ChatScreens.semanticsNodes(activity.findViewById(R.id.composeViewPrepare)).none {
            it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == callLabel }
        })

        for (text in listOf(R.id.otherNameSmall, R.id.textVideoChatTimer)) {
            assertTrue(activity.resources.getResourceEntryName(text), ScreenTaps.clear(activity.findViewById(text)))
        }
        assertEquals(creator.displayName, activity.findViewById<TextView>(R.id.otherNameSmall).text.toString())
        assertTrue(Regex("\\d\\d:\\d\\d").matches(activity.findViewById<TextView>(R.id.textVideoChatTimer).text))
        assertFalse(activity.findViewById<View>(R.id.buttonRed).isShown || activity.findViewById<View>(R.id.textWaitStatus).isShown)
        val priceDesc = activity.findViewById<ViewGroup>(R.id.llPriceDesc)
        if (priceDesc.isShown) assertTrue((priceDesc.getChildAt(0) as TextView).text.contains(": 2 10"))
        ScreenTaps.tap(activity.findViewById(R.id.buttonExit))
        awaitFor {
            ChatScreens.frames(100)
            synchronized(store) { call.takeIf { it["state"] == "closed" } }
        }
        assertEquals("finished", call["closedReason"])
        assertEquals(80, fan.hearts)
    }

    @Test
    fun anAudioCallStartsWithTheMicrophoneOn() {
        val store = BackendServer.shared().store
        val creator = store.createUser("callee43a@example.test", "secret123", "celebrity")
        val fan = store.createUser("caller43a@example.test", "secret123", "fan")
        runBlocking { ValrezaRepository.getInstance().logInByEmail("caller43a@example.test", "secret123") }
        StartHost.settle()

        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val intent = IntentUtils.getInstance().getVideoCallingIntent(app, CallType.AUDIO, fan.uid, creator.uid, null, false)
        val activity = Robolectric.buildActivity(VideoCallingActivity::class.java, intent).setup().get()
        val viewModel = ViewModelProvider(activity)[VideoCallingViewModel::class.java]
        awaitFor { ChatScreens.frames(100); viewModel.callType.value.takeIf { it == CallType.AUDIO } }
        ChatScreens.frames(100)
        assertTrue("an audio call starts with the microphone on", viewModel.micEnabled.value)
    }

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

    private fun <T> awaitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) value()?.let { return it }
        throw AssertionError("the screen or the backend did not change")
    }
}
