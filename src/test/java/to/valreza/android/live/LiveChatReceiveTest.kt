/*
 * Live chat in a stream (part #10 live): a creator starts a stream from the broadcast screen (the
 * app's live-cast intent); a fan's device sends a chat line in it (live/chat/{cid}/publish); the
 * backend publishes it on the stream's chat channel over the realtime stand-in and the line shows
 * in the creator's broadcast skin.
 */
package to.valreza.android.live

import android.Manifest
import android.app.Application
import android.view.View
import android.widget.EditText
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
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.settings.SettingsFlow
import to.valreza.android.ui.live.LiveCastActivity
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class LiveChatReceiveTest {

    @Test
    fun aFansChatLineShowsOnTheCreatorsBroadcast() {
        val backend = BackendServer.shared()
        val creator = backend.store.createUser("chathost10@example.test", "secret123", "fan")
        backend.store.makeCreator(creator.uid)
        backend.store.createUser("chatfan10@example.test", "secret123", "fan")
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
    }
}
