/*
 * A plan's subscribers (by plan): a creator whose plan a fan subscribes to opens
 * membership management as the creator's my page does; the plan's subscriber count opens the
 * plan's subscriber list, which shows the plan's title and the fan; the fan has given nothing, so
 * the fan's row shows no total donation.
 */
package to.valreza.android.creator

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.api.model.CreateMembershipPlanRequest
import to.valreza.android.api.model.MembershipPlanOptionsPayload
import to.valreza.android.api.model.MembershipPlanStateCode
import to.valreza.android.awaitMain
import to.valreza.android.repo.SubscriptionRepository
import to.valreza.android.settings.SettingsFlow
import to.valreza.android.ui.common.SubscriberListByPlanFragment
import to.valreza.android.ui.membership.management.MembershipManagementActivity
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

/**
 * A plan's subscriber count is followed from the plan list into the per-plan subscriber list,
 * which shows the plan title and a fan who has no donations.
 */
@RunWith(RobolectricTestRunner::class)
class PlanSubscribersTest {
    @Test
    fun planSubscriberCountOpensItsSubscribers() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val store = BackendServer.shared().store
        // The signed-in creator is the session that creates the plan below; the returned user is
        // not kept.
        SettingsFlow.signInCreator("plansubs-creator@example.test")
        val fan = store.createUser("plansubs-fan@example.test", "secret123", "fan")
        val plan = runBlocking {
            SubscriptionRepository.getInstance().createMembershipPlan(CreateMembershipPlanRequest("Silver fans", 3.0,
                MembershipPlanStateCode.ENABLED, "Monthly call", MembershipPlanOptionsPayload(timeLimitInDays = 0, allowDm = false), "usd"))
        }
        // The fan holds a 30-day subscription to the plan, so the plan has one subscriber to list.
        store.subscribe(fan.uid, plan.id, 30)

        // The activity starts straight from the plan-list intent instead of being reached through
        // my page.
        val activity = Robolectric.buildActivity(MembershipManagementActivity::class.java,
            IntentUtils.getInstance().getMembershipPlanListIntent(app)).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val plans = activity.findViewById<RecyclerView>(R.id.membershipList)
        // The list is measured and laid out at 1080x1920 on each poll so its rows get bound. The
        // wait ends once a row's subscribersCount view exists, and that view is then clicked.
        awaitMain { SettingsFlow.settle(); plans.measure(1080, 1920); plans.layout(0, 0, 1080, 1920); plans.findViewById<View>(R.id.subscribersCount) }
            .performClick()
        // The safe cast yields null, so the wait polls again, until navigation has made the
        // subscriber list the primary fragment.
        val list = awaitMain { SettingsFlow.settle(); host.childFragmentManager.primaryNavigationFragment as? SubscriberListByPlanFragment }
        assertEquals("Silver fans", list.requireView().findViewById<TextView>(R.id.planTitle).text.toString())
        // The list is laid out by hand, like the plan list, until its first row exists.
        val rows = list.requireView().findViewById<RecyclerView>(R.id.subscriberList)
        val row = awaitMain { rows.measure(1080, 1920); rows.layout(0, 0, 1080, 1920); rows.getChildAt(0) }
        // The expected name is the local part of the fan's sign-up email.
        assertEquals("plansubs-fan", row.findViewById<TextView>(R.id.name).text.toString())
        // The donation label must not be shown, because the store holds no donations from this
        // fan.
        assertFalse("no total donation without donations", row.findViewById<View>(R.id.totalDonationLabel).isShown)
    }
}
