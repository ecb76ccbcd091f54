/*
 * Managing my subscriptions: a fan subscribed to a creator's plan opens the subscription
 * list as the app's my page and links do, and the subscription shows with the creator and the
 * plan; an earlier plan of the fan's, whose paid time is over, is not among them: each tab counts
 * one. The row shows the running plan's renewal date and no notice of a next plan; while its
 * unsubscribe confirmation is open, the list says nothing of being empty. The subscriptions are
 * recorded in the backend as the web checkout's card payment would (that payment can't run here).
 */
package to.valreza.android.money

import android.app.Application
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
import to.valreza.android.repo.SubscriptionRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.subscription.SubscriptionListActivity
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class SubscriptionListTest {
    @Test
    fun mySubscriptionShows() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val store = BackendServer.shared().store
        val creator = store.createUser("list-creator@example.test", "secret123", "creator")
        store.makeCreator(creator.uid)
        val fan = store.createUser("list-fan@example.test", "secret123", "fan")
        val repository = ValrezaRepository.getInstance()
        runBlocking { repository.logInByEmail("list-creator@example.test", "secret123") }
        StartHost.settle()
        val (plan, ended) = listOf("Silver fans", "Bronze fans").map { title ->
            runBlocking {
                SubscriptionRepository.getInstance().createMembershipPlan(CreateMembershipPlanRequest(title, 3.0,
                    MembershipPlanStateCode.ENABLED, "Monthly photos", MembershipPlanOptionsPayload(timeLimitInDays = 0, allowDm = false), "usd"))
            }
        }
        runBlocking { repository.logInByEmail("list-fan@example.test", "secret123") }
        store.subscribe(fan.uid, plan.id, 30)
        store.subscribe(fan.uid, ended.id, -1)
        StartHost.settle()

        val intent = IntentUtils.getInstance().getSubscriptionListIntent(app, 0)
        assertEquals(SubscriptionListActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(SubscriptionListActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.subscriptionList)
        val row = awaitMain {
            list.measure(1080, 1920)
            list.layout(0, 0, 1080, 1920)
            list.getChildAt(0)
        }
        assertEquals("list-creator", row.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("Silver fans", row.findViewById<TextView>(R.id.planName).text.toString())
        assertTrue("the renewal date shows", row.findViewById<View>(R.id.renewDate).isShown)
        assertFalse("no next plan notice", row.findViewById<View>(R.id.nextRenewInfo).isShown)
        assertEquals(1, list.adapter!!.itemCount)
        for ((tab, title) in listOf(R.id.notExpiredTab to R.string.subs_list_tab_title_not_expired, R.id.expiredTab to R.string.subs_list_tab_title_expired))
            awaitMain { activity.findViewById<TextView>(tab).text.toString().takeIf { it.isNotEmpty() } }.let { assertEquals(activity.getString(title, "1"), it) }
        row.findViewById<View>(R.id.changeSubscriptionButton).performClick()
        awaitMain { activity.supportFragmentManager.findFragmentByTag("UnsubsConfirmDialog") }
        assertFalse("no empty text over the list", activity.findViewById<View>(R.id.emptyText).isShown)
    }
}
