/*
 * Designing a membership plan (job 51): a creator opens membership management from the creator's
 * my page; the plan list shows, and its create button opens the plan design screen, where the
 * creator types the plan's name, price and description (each field in a place of its own) and
 * submits; the backend then holds the plan, enabled, under the creator, and the screen goes back to
 * the plan list.
 */
package to.valreza.android.money

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.MainActivity
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.component.TextArea
import to.valreza.android.repo.SubscriptionRepository
import to.valreza.android.settings.SettingsFlow
import to.valreza.android.ui.membership.management.MembershipManagementActivity
import to.valreza.android.ui.membership.management.MembershipManagementHomeFragment
import to.valreza.android.ui.membership.management.MembershipPlanDesignFragment

@RunWith(RobolectricTestRunner::class)
class DesignMembershipPlanTest {
    private fun textAreas(view: View): List<TextArea> = when (view) {
        is TextArea -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textAreas(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun screen(activity: FragmentActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    @Test
    fun creatorMakesAPlanFromMyPage() {
        val creator = SettingsFlow.signInCreator("design-creator@example.test")
        val main = StartHost.launch() as MainActivity
        awaitMain { main.findViewById<View>(R.id.my_page_celeb)?.takeIf { it.isShown } }.performClick()
        SettingsFlow.settle()
        val myPage = SettingsFlow.screenOf(main)!!.requireView()
        val activity = SettingsFlow.clickAndFollow(myPage.findViewById(R.id.membershipManagementLayout),
            MembershipManagementActivity::class.java)
        val home = awaitMain { screen(activity) as? MembershipManagementHomeFragment }
        home.requireView().findViewById<View>(R.id.createPlanButton).performClick()
        SettingsFlow.settle()
        val design = awaitMain { screen(activity) as? MembershipPlanDesignFragment }

        // The name and the price fields come first, in the screen's order; then the description.
        val (name, price) = textAreas(design.requireView())
        assertEquals(R.id.planPriceField, price.id)
        val description = design.requireView().findViewById<TextArea>(R.id.planDescription)
        val fields = listOf(name, price, description).map { f -> Rect().also { IntArray(2).also(f::getLocationOnScreen).let { (x, y) -> it.set(x, y, x + f.width, y + f.height) } } }
        for (i in fields.indices) for (j in i + 1 until fields.size) {
            assertFalse("fields $i ${fields[i]} and $j ${fields[j]} overlap", Rect.intersects(fields[i], fields[j]))
        }
        name.setText("Bronze fans")
        price.setText("4")
        description.setText("A letter every week")
        SettingsFlow.settle()
        design.requireView().findViewById<View>(R.id.submitButton).performClick()
        awaitMain { SettingsFlow.settle(); screen(activity) as? MembershipManagementHomeFragment }

        val plans = runBlocking { SubscriptionRepository.getInstance().getMembershipPlans(uid = creator.uid) }
        assertEquals(listOf("Bronze fans"), plans.map { it.title })
    }
}
