/*
 * A subscribers-only stream: a fan not subscribed to the creator opens the creator's
 * stream, which the creator has set for a plan's subscribers, through the app's live intent. The
 * fan only observes: the viewer shows the membership bar and the subscribe dialog naming the plan,
 * whose button opens the checkout for that plan. Paid there (the web payment can't be had here: the
 * backend records it as a card payment would), the checkout returns done and the fan watches.
 */
package to.valreza.android.live

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import to.valreza.android.R
import to.valreza.android.Reach
import to.valreza.android.StartHost
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.model.CreateMembershipPlanRequest
import to.valreza.android.api.model.MembershipPlanOptionsPayload
import to.valreza.android.api.model.MembershipPlanStateCode
import to.valreza.android.api.model.SetLiveStreamTargetRequest
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.model.SubscriptionCheckoutTarget
import to.valreza.android.repo.LiveRepository
import to.valreza.android.repo.SubscriptionRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.live.LiveAgoraActivity
import to.valreza.android.ui.live.LiveStreamService
import to.valreza.android.ui.live.ObservingReasonDialog
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

/**
 * Builds the scene in the shared backend store under two logins in turn: while the creator is
 * logged in, the plan is made and the live is targeted at it; then the fan's login replaces that
 * session before any screen opens. The stream service is built by hand and its binder registered
 * with the shadow application, so the viewer activity binds to that instance. Inside
 * ChatScreens.showingOnFailure, each awaitMain pumps frames until the next sign appears: the
 * dialog, the bar, the checkout launch and at last the backend's joined count. The steps depend on
 * each other in that order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class LiveSubscribersOnlyTest {

    @Test
    fun fanNotSubscribedIsAskedToSubscribeThenWatches() {
        val store = BackendServer.shared().store
        // The creator starts with the "fan" role like any user and is promoted by makeCreator on
        // the next line.
        val creator = store.createUser("membersstreamer@example.test", "secret123", "fan")
        store.makeCreator(creator.uid)
        val fan = store.createUser("membersviewer@example.test", "secret123", "fan")
        val repository = ValrezaRepository.getInstance()
        // Plan creation and setLiveStreamTarget go through the app's repository and API, so they
        // act as whoever is logged in, here the creator.
        runBlocking { repository.logInByEmail(creator.email, "secret123") }
        StartHost.settle()
        val plan = runBlocking {
            // Plan priced 5.0 in "usd", enabled, with timeLimitInDays = 0 and allowDm = false. Its
            // id is what the live is targeted at and what the checkout result later names.
            SubscriptionRepository.getInstance().createMembershipPlan(CreateMembershipPlanRequest("Gold", 5.0,
                MembershipPlanStateCode.ENABLED, "Streams", MembershipPlanOptionsPayload(timeLimitInDays = 0, allowDm = false), "usd"))
        }
        // startLive writes straight into the store, so it needs no app session.
        val liveId = store.startLive(creator.uid, "Members stream")
        // Targeting "subscriber" with this plan's id is done before the fan's session and the
        // viewer exist, so the viewer reads the restriction from the start.
        runBlocking { ValrezaApi.getInstance().setLiveStreamTarget(liveId, SetLiveStreamTargetRequest("subscriber", plan.id)) }
        // From here every app call runs as the fan, who holds no subscription yet.
        runBlocking { repository.logInByEmail(fan.email, "secret123") }
        StartHost.settle()

        val app = ApplicationProvider.getApplicationContext<Application>()
        // The live permissions are granted up front so the viewer does not stop at a permission
        // request.
        shadowOf(app).grantPermissions(*LiveRepository.getRequiredPermissions().toTypedArray())
        val serviceIntent = IntentUtils.getInstance().getLiveStreamServiceIntent(app, creator.uid, liveId)
        // Robolectric does not start services by itself: the service is created here and its
        // onBind result registered for this intent, so the activity's bind gets this instance.
        val service = Robolectric.buildService(LiveStreamService::class.java, serviceIntent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            serviceIntent, ComponentName(app, LiveStreamService::class.java), service.onBind(serviceIntent)
        )
        val activity = Robolectric.buildActivity(LiveAgoraActivity::class.java,
            IntentUtils.getInstance().getLiveAgoraIntent(app, creator.uid, liveId)).setup().get()

        ChatScreens.showingOnFailure(activity.window.decorView) {
            // The dialog is looked up by its tag; its view stays null until the fragment has
            // created it, and awaitMain repeats until it is non-null.
            val dialog = awaitMain {
                ChatScreens.frames(32)
                (activity.supportFragmentManager.findFragmentByTag(ObservingReasonDialog.TAG) as? ObservingReasonDialog)?.view
            }
            // The plan's title only needs to appear within one of the dialog's texts; on failure,
            // the message lists every text.
            assertTrue(ChatScreens.texts(dialog).toString(), ChatScreens.texts(dialog).any { "Gold" in it })
            val bar = app.getString(R.string.subscribeStartBtn)
            // Waits until the modal compose view shows the subscribe-start label, that is, the
            // membership bar.
            awaitMain { ChatScreens.frames(32); composeTexts(activity.findViewById<View>(R.id.composeView_modal)).takeIf { bar in it } }
            Reach.tap(dialog.findViewById(R.id.confirmButton))
            // nextStartedActivityForResult is non-null once the confirm tap has launched the
            // checkout for a result.
            val checkout = awaitMain { ChatScreens.frames(32); shadowOf(activity).nextStartedActivityForResult }

            // The subscription is recorded before the result arrives, so whatever the viewer
            // checks on return already finds the fan subscribed.
            store.subscribe(fan.uid, plan.id, 30)
            // Delivers RESULT_OK for the checkout's own intent, with a target naming this creator
            // and plan under the checkout's result extra key.
            shadowOf(activity).receiveResult(checkout.intent, Activity.RESULT_OK,
                Intent().putExtra("MembershipCheckout.resultExtra.target", SubscriptionCheckoutTarget(creator.uid, plan.id)))
            awaitMain {
                ChatScreens.frames(32)
                // The test ends only when the backend counts exactly one joined viewer for this
                // live.
                runBlocking { ValrezaApi.getInstance().getLiveStreamInfo(liveId) }.counts.takeIf { it.joined == 1 }
            }
        }
    }
}
