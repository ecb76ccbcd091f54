/*
 * Designing a membership plan (job 51): a creator opens the plan design screen of membership
 * management for a new plan, types its name, price and description and submits; the backend then
 * holds the plan, enabled, under the creator, and the screen closes.
 */
package to.valreza.android.money

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.component.TextArea
import to.valreza.android.model.MembershipPlanDesignMode
import to.valreza.android.repo.SubscriptionRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.membership.management.MembershipManagementActivity
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class DesignMembershipPlanTest {
    private fun textAreas(view: View): List<TextArea> = when (view) {
        is TextArea -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textAreas(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun creatorMakesAPlan() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val store = BackendServer.shared().store
        val creator = store.createUser("design-creator@example.test", "secret123", "creator")
        store.makeCreator(creator.uid)
        runBlocking { ValrezaRepository.getInstance().logInByEmail("design-creator@example.test", "secret123") }
        StartHost.settle()

        val intent = IntentUtils.getInstance().getMembershipPlanDesignIntent(app, MembershipPlanDesignMode.Create)
        val controller = Robolectric.buildActivity(MembershipManagementActivity::class.java, intent).setup()
        StartHost.settle()
        val activity = controller.get()
        // The name, the price and the description fields, in the screen's order.
        val (name, price, description) = textAreas(activity.window.decorView)
        assertEquals(R.id.planPriceField, price.id)
        name.setText("Bronze fans")
        price.setText("4")
        description.setText("A letter every week")
        StartHost.settle()
        activity.findViewById<View>(R.id.submitButton).performClick()
        awaitMain { activity.isFinishing.takeIf { it } }

        val plans = runBlocking { SubscriptionRepository.getInstance().getMembershipPlans(uid = creator.uid) }
        assertEquals(listOf("Bronze fans"), plans.map { it.title })
    }
}
