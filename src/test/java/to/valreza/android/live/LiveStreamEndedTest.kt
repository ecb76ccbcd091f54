/*
 * A stream ending while a fan watches (part #10 live): a fan watches a creator's started stream
 * (the app's live intent, as in WatchLiveStreamTest); the creator's device stops the stream; the
 * stopped stream goes out on its data channel and the fan's viewer screen shows its closed layout.
 */
package to.valreza.android.live

import android.app.Application
import android.content.ComponentName
import android.view.View
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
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
import to.valreza.android.repo.LiveRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.settings.SettingsFlow
import to.valreza.android.ui.live.LiveAgoraActivity
import to.valreza.android.ui.live.LiveStreamService
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class LiveStreamEndedTest {

    @Test
    fun theViewerShowsTheStreamClosedWhenTheCreatorStops() {
        // The backend is kept, not just its store, because its ably handle is checked for the
        // channel attachment below.
        val backend = BackendServer.shared()
        val store = backend.store
        val creator = store.createUser("endhost10@example.test", "secret123", "fan")
        store.makeCreator(creator.uid)
        val liveId = store.startLive(creator.uid, "Short stream")
        // The viewer's record is not kept, because only its login is needed.
        store.createUser("endviewer10@example.test", "secret123", "fan")
        runBlocking { ValrezaRepository.getInstance().logInByEmail("endviewer10@example.test", "secret123") }
        StartHost.settle()

        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(*LiveRepository.getRequiredPermissions().toTypedArray())
        val serviceIntent = IntentUtils.getInstance().getLiveStreamServiceIntent(app, creator.uid, liveId)
        val service = Robolectric.buildService(LiveStreamService::class.java, serviceIntent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            serviceIntent, ComponentName(app, LiveStreamService::class.java), service.onBind(serviceIntent)
        )
        // The activity is built after the service has been registered for binding, so its bind
        // reaches that instance.
        val activity = Robolectric.buildActivity(LiveAgoraActivity::class.java,
            IntentUtils.getInstance().getLiveAgoraIntent(app, creator.uid, liveId)).setup().get()
        awaitMain {
            ChatScreens.frames(32)
            // takeIf yields null for any joined count other than one, so the stop comes only after
            // the backend counts the viewer as watching.
            runBlocking { ValrezaApi.getInstance().getLiveStreamInfo(liveId) }.counts.takeIf { it.joined == 1 }
        }
        // At least one attachment to live-data:{creatorUid}:{liveId} is awaited first, since the
        // stopped stream reaches the viewer on that channel.
        awaitMain { ChatScreens.frames(50); backend.ably.attached("live-data:${creator.uid}:$liveId").takeIf { it > 0 } }

        // The creator's token is cut out of the login body by a regex on accessToken. For example,
        // {"accessToken":"abc",...} yields abc, and !! fails the test if there is none.
        val creatorToken = Regex("\"accessToken\":\"([^\"]+)\"").find(SettingsFlow.call("POST", "auth/login/email", null,
            """{"email":"endhost10@example.test","password":"secret123"}""").second)!!.groupValues[1]
        // The stop request goes out as the creator, with an empty JSON object as its body.
        SettingsFlow.call("POST", "live/stream/$liveId/stop", creatorToken, "{}")

        ChatScreens.showingOnFailure(activity.window.decorView) {
            // The closed layout has to be shown on screen (isShown), not only exist in the view
            // tree.
            awaitMain { ChatScreens.frames(50); activity.findViewById<View>(R.id.closedLayout).takeIf { it.isShown } }
        }
    }
}
