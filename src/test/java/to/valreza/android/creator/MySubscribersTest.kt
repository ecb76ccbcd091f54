/*
 * Seeing my subscribers: a creator with a plan that a fan subscribes to opens the
 * subscriber list the way the creator's my page does (its subscribers row's intent); the row shows
 * on screen with the fan and the plan, and the expired tab counts no one. The fan's subscription
 * runs and the fan has given nothing, so the row shows no expiry date and no total donation.
 */
package to.valreza.android.creator

import android.app.Application
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.api.model.CreateMembershipPlanRequest
import to.valreza.android.api.model.MembershipPlanOptionsPayload
import to.valreza.android.api.model.MembershipPlanStateCode
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.repo.SubscriptionRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.subscription.SubscriberListActivity
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class MySubscribersTest {
    @Test
    fun creatorSeesASubscriber() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val store = BackendServer.shared().store
        val creator = store.createUser("subs-creator@example.test", "secret123", "creator")
        store.makeCreator(creator.uid)
        val fan = store.createUser("subs-fan@example.test", "secret123", "fan")
        runBlocking { ValrezaRepository.getInstance().logInByEmail("subs-creator@example.test", "secret123") }
        StartHost.settle()
        val plan = runBlocking {
            SubscriptionRepository.getInstance().createMembershipPlan(CreateMembershipPlanRequest("Gold fans", 5.0,
                MembershipPlanStateCode.ENABLED, "Weekly letters", MembershipPlanOptionsPayload(timeLimitInDays = 0, allowDm = false), "usd"))
        }
        store.subscribe(fan.uid, plan.id, 30)

        val intent = IntentUtils.getInstance().getSubscriberListIntent(app, creator.uid)
        val activity = Robolectric.buildActivity(SubscriberListActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.subscriberList)
        val row = awaitMain {
            ChatScreens.frames(50)
            list.getChildAt(0)?.takeIf { it.isShown && it.getGlobalVisibleRect(Rect()) }
        }
        assertEquals("subs-fan", row.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("Gold fans", row.findViewById<TextView>(R.id.membershipPlanTitle).text.toString())
        ChatScreens.showingOnFailure(activity.window.decorView) {
            assertTrue("the renewal date shows", row.findViewById<View>(R.id.recentRenewedText).isShown)
            assertFalse("an active subscriber shows no expiry", row.findViewById<View>(R.id.expiredOnLabel).isShown)
            assertFalse("no total donation without donations", row.findViewById<View>(R.id.totalDonationLabel).isShown)
        }
        // The fan's subscription runs: the expired tab counts none
        val expired = activity.getString(R.string.subs_list_tab_title_expired, "0")
        awaitMain { activity.findViewById<TextView>(R.id.expiredTab).text.toString().takeIf { it.isNotEmpty() } }.let { assertEquals(expired, it) }
    }
}
