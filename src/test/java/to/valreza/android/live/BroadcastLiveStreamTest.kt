/*
 * Broadcasting a live stream (job 42): a creator opens the broadcast screen the way the app does
 * (IntentUtils' live-cast intent), allows the camera and microphone, types a title and starts; the
 * stream is created on the server, the Agora channel is joined as broadcaster through the stand-in
 * and the stream is activated, so the server lists the creator's stream as started.
 */
package to.valreza.android.live

import android.app.Application
import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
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
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.live.LiveCastActivity
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class BroadcastLiveStreamTest {

    private fun frames(count: Int) = repeat(count) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        Thread.sleep(5)
    }

    @Test
    fun creatorStartsAStream() {
        val store = BackendServer.shared().store
        val creator = store.createUser("caster42@example.test", "secret123", "fan")
        store.makeCreator(creator.uid)
        runBlocking { ValrezaRepository.getInstance().logInByEmail("caster42@example.test", "secret123") }
        StartHost.settle()

        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(LiveCastActivity::class.java, IntentUtils.getInstance().getLiveCastIntent(app))
            .setup().get()
        val title = activity.findViewById<EditText>(R.id.configLayoutLiveTitleEditText)
        awaitMain { frames(2); title.takeIf { it.isShown } }
        frames(30)
        title.setText("Late night talk")
        activity.findViewById<View>(R.id.configLayoutLiveCreateButton).performClick()

        val live = awaitMain {
            frames(2)
            runBlocking { ValrezaApi.getInstance().getLiveStreamInfoByCeleb(creator.uid) }.livestream
        }
        val info = runBlocking { ValrezaApi.getInstance().getLiveStreamInfo(live.liveId) }.livestream
        assertEquals("Late night talk", info.title)
    }
}
