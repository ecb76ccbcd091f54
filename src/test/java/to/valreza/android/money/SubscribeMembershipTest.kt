/*
 * Subscribing to a creator's membership plan: a fan opens the plan as the app's links do
 * (MembershipActivity with the plan as its "membership.target"), sees the plan the creator made,
 * and the subscribe button opens the checkout screen for that creator and plan, which loads the
 * web checkout page with the fan's token. The payment itself happens on that web page, which can't
 * run here.
 */
package to.valreza.android.money

import android.app.Application
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.api.model.CreateMembershipPlanRequest
import to.valreza.android.api.model.MembershipPlanOptionsPayload
import to.valreza.android.api.model.MembershipPlanStateCode
import to.valreza.android.awaitMain
import to.valreza.android.model.SubscriptionCheckoutTarget
import to.valreza.android.repo.SubscriptionRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.membership.MembershipActivity
import to.valreza.android.ui.membership.MembershipPlanDetailFragment
import to.valreza.android.ui.subscription.checkout.SubscriptionCheckoutActivity
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

/**
 * Runs under Robolectric with WidevineDrm standing in for MediaDrm, so the checkout screen built
 * at the end can read a device unique id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WidevineDrm::class])
class SubscribeMembershipTest {
    @Test
    fun planOpensAndSubscribeGoesToCheckout() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val store = BackendServer.shared().store
        val creator = store.createUser("plan-creator@example.test", "secret123", "creator")
        store.makeCreator(creator.uid)
        store.createUser("plan-fan@example.test", "secret123", "fan")
        val repository = ValrezaRepository.getInstance()
        // The plan is created under the creator's session, so this login must come before
        // createMembershipPlan and before the switch to the fan.
        runBlocking { repository.logInByEmail("plan-creator@example.test", "secret123") }
        // Called after each login and each activity start, before the next step reads the app's
        // state.
        StartHost.settle()
        val plan = runBlocking {
            // A 5.0 usd plan with timeLimitInDays 0 and allowDm false, created ENABLED; the
            // returned plan's id drives every later lookup.
            SubscriptionRepository.getInstance().createMembershipPlan(CreateMembershipPlanRequest("Gold fans", 5.0,
                MembershipPlanStateCode.ENABLED, "Weekly letters", MembershipPlanOptionsPayload(timeLimitInDays = 0, allowDm = false), "usd"))
        }
        // From here the signed-in user is the fan, not the plan's owner.
        runBlocking { repository.logInByEmail("plan-fan@example.test", "secret123") }
        StartHost.settle()

        val activity = Robolectric.buildActivity(MembershipActivity::class.java,
            IntentUtils.getInstance().getMembershipDetailIntent(app, plan.id)).setup().get() as FragmentActivity
        StartHost.settle()
        // The detail screen is the nav host's primary navigation fragment; these casts throw if
        // the intent leads to another destination.
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val screen = host.childFragmentManager.primaryNavigationFragment as MembershipPlanDetailFragment
        val view = screen.requireView()
        awaitMain { view.findViewById<TextView>(R.id.membershipPlanTitle).text.toString().takeIf { it == "Gold fans" } }
        // Waiting for a non-empty owner name makes sure the creator's profile has loaded before
        // subscribe is tapped.
        awaitMain { view.findViewById<TextView>(R.id.membershipOwnerProfileName).text.toString().takeIf { it.isNotEmpty() } }

        view.findViewById<android.view.View>(R.id.subscribeButton).performClick()
        val checkout = awaitMain { shadowOf(activity).nextStartedActivity }
        assertEquals(SubscriptionCheckoutActivity::class.java.name, checkout.component?.className)
        // The target under "MembershipCheckout.target" must carry the creator's uid and the plan's
        // id, compared with equals.
        assertEquals(SubscriptionCheckoutTarget(creator.uid, plan.id),
            checkout.getParcelableExtra<SubscriptionCheckoutTarget>("MembershipCheckout.target"))

        // The recorded intent is reused, so the checkout screen gets the same extras the app sent.
        val page = Robolectric.buildActivity(SubscriptionCheckoutActivity::class.java, checkout).setup().get()
        StartHost.settle()
        val webView = page.findViewById<android.view.ViewGroup>(R.id.webViewContainer).getChildAt(0) as WebView
        // lastLoadedUrl stays null until a load starts, so awaitMain keeps trying; the url is the
        // assertion message on failure.
        val url = awaitMain { shadowOf(webView).lastLoadedUrl }
        assertTrue(url, url.contains("checkout"))
    }
}
