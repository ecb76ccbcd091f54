/*
 * A viewer's gift stack (part #10 live): a fan watches a creator's started stream (opened through
 * the app's live intent, as in WatchLiveStreamTest); another fan's device sends a gift in the
 * stream; the backend publishes it on the stream's chat channel and it shows in the watching fan's
 * gift stack, whose tap opens the stream's gift history listing the sender.
 */
package to.valreza.android.live

import android.app.Application
import android.content.ComponentName
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.repo.LiveRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.settings.SettingsFlow
import to.valreza.android.ui.live.GiftStackView
import to.valreza.android.ui.live.LiveAgoraActivity
import to.valreza.android.ui.live.LiveGiftHistoryDialogFragment
import to.valreza.android.ui.live.LiveStreamService
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

/**
 * Unlike the other live tests this class sets no screen qualifiers, so it runs at Robolectric's
 * default screen size; nothing below checks positions, only that rows and names show.
 */
@RunWith(RobolectricTestRunner::class)
class ViewerGiftStackTest {

    @Test
    fun aGiftInTheStreamShowsInTheViewersStackAndItsHistory() {
        val backend = BackendServer.shared()
        val store = backend.store
        val creator = store.createUser("stackhost10@example.test", "secret123", "fan")
        store.makeCreator(creator.uid)
        // The returned live id names the stream in both the service and activity intents and forms
        // the chat channel name "live-chat:<creator uid>:<liveId>" awaited below.
        val liveId = store.startLive(creator.uid, "Gift stack night")
        val giver = store.createUser("stackgiver10@example.test", "secret123", "fan")
        // The giver needs a heart balance for the two-rose send made through the backend further
        // down; that send goes straight to the server, not through the app.
        giver.hearts = 100
        store.createUser("stackviewer10@example.test", "secret123", "fan")
        // Only the viewer signs in to the app's repository, so the activity watches as this fan
        // while the giver acts only through direct HTTP calls.
        runBlocking { ValrezaRepository.getInstance().logInByEmail("stackviewer10@example.test", "secret123") }
        StartHost.settle()

        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(*LiveRepository.getRequiredPermissions().toTypedArray())
        // The activity binds with this same service intent, so the binder registered for it is
        // what the activity receives; a differently built intent would not match the registration.
        val serviceIntent = IntentUtils.getInstance().getLiveStreamServiceIntent(app, creator.uid, liveId)
        val service = Robolectric.buildService(LiveStreamService::class.java, serviceIntent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            serviceIntent, ComponentName(app, LiveStreamService::class.java), service.onBind(serviceIntent)
        )
        val activity = Robolectric.buildActivity(LiveAgoraActivity::class.java,
            IntentUtils.getInstance().getLiveAgoraIntent(app, creator.uid, liveId)).setup().get()
        // Polls until the backend counts at least one attachment on the stream's chat channel, so
        // the gift published next has a listening client rather than going out before the app
        // subscribed.
        awaitMain { ChatScreens.frames(50); backend.ably.attached("live-chat:${creator.uid}:$liveId").takeIf { it > 0 } }

        // Logs the giver in over the HTTP API and pulls accessToken out of the reply body (the
        // pair's second element) with a regex; the !! fails the test if no token comes back.
        val giverToken = Regex("\"accessToken\":\"([^\"]+)\"").find(SettingsFlow.call("POST", "auth/login/email", null,
            """{"email":"stackgiver10@example.test","password":"secret123"}""").second)!!.groupValues[1]
        // originType "livestream" with originKey set to the live id ties the two roses to this
        // stream, which is what lets the watching app's stack and history pick them up.
        SettingsFlow.call("POST", "gift/sendGifts/${creator.uid}", giverToken,
            """{"giftKey":"rose","amount":2,"source":"android-live-chat","originType":"livestream","originKey":"$liveId"}""")

        val screen = activity.window.decorView
        val row = ChatScreens.showingOnFailure(screen) {
            awaitMain {
                ChatScreens.frames(50)
                // The skin fills the screen, so its size never changes: lay it out (Robolectric draws no frames).
                ChatScreens.semanticsNodes(screen)
                // Takes the first shown GiftStackView, its first RecyclerView and that list's
                // first child; this is null until a row is bound, so awaitMain keeps polling.
                ChatScreens.views(screen, GiftStackView::class.java).firstOrNull { it.isShown }
                    ?.let { ChatScreens.views(it, RecyclerView::class.java).first().getChildAt(0) }
            }
        }
        row.performClick()

        val sheet = awaitMain {
            ChatScreens.frames(32)
            // The history sheet is found by its TAG, and its view is null until the fragment has
            // created it.
            activity.supportFragmentManager.findFragmentByTag(LiveGiftHistoryDialogFragment.TAG)?.view
        }
        ChatScreens.showingOnFailure(sheet.rootView) {
            awaitMain {
                ChatScreens.frames(32)
                // The sender shows as a TextView with id name whose text equals the giver's
                // display name exactly.
                ChatScreens.views(sheet, TextView::class.java).firstOrNull { it.id == R.id.name && it.text.toString() == giver.displayName }
            }
        }
    }
}
