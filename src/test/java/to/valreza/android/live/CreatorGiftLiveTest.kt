/*
 * A gift reaching the creator's broadcast live (part #10 live): a creator starts a stream from the
 * broadcast screen (the app's live-cast intent); a fan's device sends a gift in it; the gold total
 * arrives on the stream's data channel and the gift on its chat channel, so the broadcast skin's
 * gold chip shows the new total and its gift stack shows the gift, without a reload.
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
import to.valreza.android.ui.live.GiftStackView
import to.valreza.android.ui.live.LiveCastActivity
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class CreatorGiftLiveTest {

    @Test
    fun aFansGiftShowsOnTheBroadcastAtOnce() {
        val backend = BackendServer.shared()
        val creator = backend.store.createUser("goldhost10@example.test", "secret123", "fan")
        backend.store.makeCreator(creator.uid)
        backend.store.createUser("goldfan10@example.test", "secret123", "fan").hearts = 100
        runBlocking { ValrezaRepository.getInstance().logInByEmail("goldhost10@example.test", "secret123") }
        StartHost.settle()

        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(LiveCastActivity::class.java, IntentUtils.getInstance().getLiveCastIntent(app))
            .setup().get()
        val title = activity.findViewById<EditText>(R.id.configLayoutLiveTitleEditText)
        awaitMain { ChatScreens.frames(32); title.takeIf { it.isShown } }
        ChatScreens.frames()
        title.setText("Gold night")
        activity.findViewById<View>(R.id.configLayoutLiveCreateButton).performClick()
        val liveId = awaitMain {
            ChatScreens.frames(32)
            runBlocking { ValrezaApi.getInstance().getLiveStreamInfoByCeleb(creator.uid) }.livestream?.liveId
        }
        for (channel in listOf("live-chat", "live-data"))
            awaitMain { ChatScreens.frames(50); backend.ably.attached("$channel:${creator.uid}:$liveId").takeIf { it > 0 } }

        val fanToken = Regex("\"accessToken\":\"([^\"]+)\"").find(SettingsFlow.call("POST", "auth/login/email", null,
            """{"email":"goldfan10@example.test","password":"secret123"}""").second)!!.groupValues[1]
        SettingsFlow.call("POST", "gift/sendGifts/${creator.uid}", fanToken,
            """{"giftKey":"rose","amount":2,"source":"android-live-chat","originType":"livestream","originKey":"$liveId"}""")

        val screen = activity.window.decorView
        ChatScreens.showingOnFailure(screen) {
            awaitMain { ChatScreens.frames(50); ChatScreens.texts(screen).firstOrNull { it == "20" } }
            awaitMain { ChatScreens.frames(50); ChatScreens.views(screen, GiftStackView::class.java).firstOrNull { it.isShown } }
        }
    }
}
