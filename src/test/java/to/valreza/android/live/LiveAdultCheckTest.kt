/*
 * A stream that asks for the adult check: a fan, not adult-certified and outside Korea,
 * opens the started stream of a creator whose contents need the check, through the app's live
 * intent. The fan only observes: the viewer shows the adult bar and asks for the check with the
 * abroad notice.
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
import org.robolectric.annotation.Config
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.repo.LiveRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.live.LiveAgoraActivity
import to.valreza.android.ui.live.LiveStreamService
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class LiveAdultCheckTest {

    @Test
    fun uncertifiedFanIsAskedForTheAdultCheck() {
        val store = BackendServer.shared().store
        // The account is made with the "fan" role, and only makeCreator on the next line turns it
        // into a creator. sexualCeleb is set on that record before the stream starts, so the
        // stream that startLive opens needs the check.
        val creator = store.createUser("adultstreamer@example.test", "secret123", "fan").apply { sexualCeleb = true }
        store.makeCreator(creator.uid)
        val liveId = store.startLive(creator.uid, "Late stream")
        store.createUser("adultviewer@example.test", "secret123", "fan")
        // The app's session belongs to the viewer, not the creator. Nothing in this test gives the
        // viewer any certification, so the viewer stays uncertified.
        runBlocking { ValrezaRepository.getInstance().logInByEmail("adultviewer@example.test", "secret123") }
        StartHost.settle()

        val app = ApplicationProvider.getApplicationContext<Application>()
        // Every permission the live repository lists is granted before the service and activity
        // are built.
        shadowOf(app).grantPermissions(*LiveRepository.getRequiredPermissions().toTypedArray())
        val serviceIntent = IntentUtils.getInstance().getLiveStreamServiceIntent(app, creator.uid, liveId)
        val service = Robolectric.buildService(LiveStreamService::class.java, serviceIntent).create().get()
        // Robolectric does not bind services on its own. This registers the service built above as
        // the answer to any bind with this same intent, so the activity's bind gets this
        // instance's binder. It has to happen before the activity is built.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            serviceIntent, ComponentName(app, LiveStreamService::class.java), service.onBind(serviceIntent)
        )
        val activity = Robolectric.buildActivity(LiveAgoraActivity::class.java,
            IntentUtils.getInstance().getLiveAgoraIntent(app, creator.uid, liveId)).setup().get()

        ChatScreens.showingOnFailure(activity.window.decorView) {
            // The notice is the fragment tagged "adultCert". Its view is null until that fragment
            // is added, and that view is where the next line reads its texts.
            val notice = awaitMain { ChatScreens.frames(32); activity.supportFragmentManager.findFragmentByTag("adultCert")?.view }
            // The abroad title comes from the app's string resources, so the check follows the
            // current locale's text and not fixed words.
            awaitMain { ChatScreens.texts(notice).takeIf { app.getString(R.string.adult_cert_abroad_title) in it } }
            val bar = app.getString(R.string.live_observer_reason_adult_desc)
            // The reason text of the observer bar is looked for among the texts of the
            // composeView_modal view.
            awaitMain { ChatScreens.frames(32); composeTexts(activity.findViewById<View>(R.id.composeView_modal)).takeIf { bar in it } }
        }
    }
}
