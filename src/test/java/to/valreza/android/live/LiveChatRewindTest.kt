/*
 * Live chat for a fan who comes in late (part #10 live): a chat line was sent in a creator's
 * started stream before the fan opened it; the viewer screen (the app's live intent, as in
 * WatchLiveStreamTest) attaches to the stream's chat channel with its rewind of recent messages,
 * so the earlier line shows in the fan's chat.
 */
package to.valreza.android.live

import android.app.Application
import android.content.ComponentName
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.repo.LiveRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.settings.SettingsFlow
import to.valreza.android.ui.live.LiveAgoraActivity
import to.valreza.android.ui.live.LiveStreamService
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class LiveChatRewindTest {

    @Test
    fun aLineSentBeforeTheFanCameInShowsInTheChat() {
        val store = BackendServer.shared().store
        // The host account is made with the "fan" role and turned into a creator by makeCreator
        // before the stream is started.
        val creator = store.createUser("rewindhost10@example.test", "secret123", "fan")
        store.makeCreator(creator.uid)
        val liveId = store.startLive(creator.uid, "Rewind night")
        store.createUser("rewindearly10@example.test", "secret123", "fan")
        // The early fan never signs in on the app. Only its token is used, to send the line over
        // HTTP.
        val earlyToken = Regex("\"accessToken\":\"([^\"]+)\"").find(SettingsFlow.call("POST", "auth/login/email", null,
            """{"email":"rewindearly10@example.test","password":"secret123"}""").second)!!.groupValues[1]
        // The line goes out before the late fan logs in and before any screen exists, so the
        // viewer can only get it from what the channel held earlier. The channel id follows
        // live-chat:{creatorUid}:{liveId}.
        SettingsFlow.call("POST", "live/chat/live-chat:${creator.uid}:$liveId/publish", earlyToken,
            """{"type":"text","text":"said before you came"}""")
        // The late fan is a third account, separate from the one that sent the line.
        store.createUser("rewindlate10@example.test", "secret123", "fan")
        // This is the only account that logs in on the app, so the viewer screen below runs as the
        // late fan.
        runBlocking { ValrezaRepository.getInstance().logInByEmail("rewindlate10@example.test", "secret123") }
        StartHost.settle()

        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(*LiveRepository.getRequiredPermissions().toTypedArray())
        val serviceIntent = IntentUtils.getInstance().getLiveStreamServiceIntent(app, creator.uid, liveId)
        val service = Robolectric.buildService(LiveStreamService::class.java, serviceIntent).create().get()
        // The service is registered for binding before the activity is built, so the activity's
        // bind reaches this instance.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            serviceIntent, ComponentName(app, LiveStreamService::class.java), service.onBind(serviceIntent)
        )
        val activity = Robolectric.buildActivity(LiveAgoraActivity::class.java,
            IntentUtils.getInstance().getLiveAgoraIntent(app, creator.uid, liveId)).setup().get()

        val screen = activity.window.decorView
        ChatScreens.showingOnFailure(screen) {
            // Unlike the other viewer tests, there is no wait here for a joined count or a channel
            // attachment. The earlier line only has to appear somewhere in the screen's texts,
            // matched as a substring.
            awaitMain { ChatScreens.frames(50); ChatScreens.texts(screen).firstOrNull { "said before you came" in it } }
        }
    }
}
