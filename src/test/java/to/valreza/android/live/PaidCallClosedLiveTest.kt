/*
 * A paid call closed from the other side (part #10 live): a fan calls a creator from the call
 * screen (IntentUtils' video calling intent, as in PaidVideoCallTest); the creator's device accepts,
 * connects and then ends the call through the backend; the closed session goes out on the call's
 * realtime channel and the fan's call screen closes on it.
 */
package to.valreza.android.live

import android.Manifest
import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.api.model.videoCall.CallType
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.settings.SettingsFlow
import to.valreza.android.ui.model.videoCalling.VideoCallingScreenIntent
import to.valreza.android.ui.videoCalling.VideoCallingActivity
import to.valreza.android.ui.videoCalling.VideoCallingViewModel
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

/**
 * Sets up the creator's video-call offer through raw backend requests made with the creator's
 * token, while the app itself is logged in as the fan. It then drives the fan's call screen
 * through a chain of waits: first an enabled call button, then a backend call in the "calling"
 * state, then an attachment to that call's realtime channel. The creator's accept and connect
 * follow, together with the screen's connected callback. A check that the screen still stands
 * precedes the finish request, whose closing must then finish the activity.
 */
@RunWith(RobolectricTestRunner::class)
class PaidCallClosedLiveTest {

    @Test
    fun theCallScreenClosesWhenTheCreatorEndsTheCall() {
        val backend = BackendServer.shared()
        val store = backend.store
        val creator = store.createUser("callend10@example.test", "secret123", "celebrity")
        // The token is cut out of the login response body with a regex on "accessToken"; the !!
        // fails the test if the login answered without one.
        val creatorToken = Regex("\"accessToken\":\"([^\"]+)\"").find(SettingsFlow.call("POST", "auth/login/email", null,
            """{"email":"callend10@example.test","password":"secret123"}""").second)!!.groupValues[1]
        // Fee 10 with minMinutes 2 means the connect takes 20 hearts, which the fan's 100 cover.
        SettingsFlow.call("POST", "live-call/config/video", creatorToken, """{"state":"available","fee":10,"minMinutes":2,"noticeText":"Hi"}""")
        val fan = store.createUser("callfan10@example.test", "secret123", "fan")
        fan.hearts = 100
        runBlocking { ValrezaRepository.getInstance().logInByEmail("callfan10@example.test", "secret123") }
        StartHost.settle()

        val app = ApplicationProvider.getApplicationContext<Application>()
        // Camera and microphone are granted so the call screen does not wait on a permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // A video call with the fan as caller and the creator as callee.
        val intent = IntentUtils.getInstance().getVideoCallingIntent(app, CallType.VIDEO, fan.uid, creator.uid, null, false)
        val activity = Robolectric.buildActivity(VideoCallingActivity::class.java, intent).setup().get()
        val callLabel = app.getString(R.string.live_call_call_btn_text)
        val callButton = awaitMain {
            ChatScreens.frames(100)
            // Matches a node with the call label, a click action and no Disabled flag, so the wait
            // also covers the button becoming enabled.
            ChatScreens.semanticsNodes(activity.findViewById(R.id.composeViewPrepare)).firstOrNull { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == callLabel } &&
                    node.config.getOrNull(SemanticsActions.OnClick) != null &&
                    node.config.getOrNull(SemanticsProperties.Disabled) == null
            }
        }
        ChatScreens.click(callButton)
        val call = awaitMain {
            ChatScreens.frames(100)
            // The backend's calls map is scanned while holding the store's lock.
            synchronized(store) { store.calls.values.firstOrNull { it["callerUid"] == fan.uid && it["state"] == "calling" } }
        }
        val callId = call["callId"] as String
        // Waits for at least one attachment on the call's realtime channel, so the fan is
        // listening before the creator acts and the closed event cannot go out unheard.
        awaitMain { ChatScreens.frames(100); backend.ably.attached(call["ablyChannel"] as String).takeIf { it > 0 } }

        // The creator's device: accept, join the channel, connect; then end the call.
        SettingsFlow.call("POST", "live-call/accept/$callId", creatorToken, "{}")
        SettingsFlow.call("POST", "live-call/connect/$callId", creatorToken, "{}")
        // Hands the view model the connected event that the media engine's join callback would
        // give.
        ViewModelProvider(activity)[VideoCallingViewModel::class.java].onIntent(VideoCallingScreenIntent.ConnectedIntent(2001))
        ChatScreens.frames(1000)
        // After 1000 frames in the connected state the screen must still be open, so the finish
        // request below is what closes it.
        check(!activity.isFinishing)
        SettingsFlow.call("POST", "live-call/finish/$callId", creatorToken, "{}")

        // takeIf yields null while the activity is not finishing, so awaitMain keeps pumping
        // frames until it is.
        awaitMain { ChatScreens.frames(100); activity.isFinishing.takeIf { it } }
    }
}
