/*
 * Designing a membership plan (job 51): a creator opens membership management from the creator's
 * my page; the toolbar's guide button shows the guide menu, whose popular creators entry opens the
 * popular creator list. Back on the plan list, its create button opens the plan design screen, where the
 * creator types the plan's name, price and description (each field in a place of its own) and
 * submits; the backend then holds the plan, enabled, under the creator, and the screen goes back to
 * the plan list, which shows the new plan. The free plan's edit (its options menu) opens the free
 * plan design under a top bar with a back arrow and title; paid messages chosen there with 150 free
 * messages are refused with the count's alert. The chosen option rows are drawn apart from the others, each label readable on its
 * row; a refused name (over 40 characters) raises the warning banner on a background of its own.
 */
package to.valreza.android.money

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import to.valreza.android.MainActivity
import to.valreza.android.R
import to.valreza.android.Reach
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.component.TextArea
import to.valreza.android.repo.SubscriptionRepository
import to.valreza.android.settings.SettingsFlow
import to.valreza.android.ui.membership.management.MembershipFreePlanDesignFragment
import to.valreza.android.ui.membership.management.MembershipManagementActivity
import to.valreza.android.ui.membership.management.MembershipManagementHomeFragment
import to.valreza.android.ui.membership.management.MembershipPlanDesignFragment
import to.valreza.android.ui.membership.management.popularCreatorList.MembershipPlanManagementPopularCreatorListFragment

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DesignMembershipPlanTest {
    /** The row's background alone, drawn w x h over a white screen. */
    private fun look(row: View, w: Int, h: Int): Bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also {
        it.eraseColor(Color.WHITE)
        row.background.apply { setBounds(0, 0, w, h) }.draw(Canvas(it))
    }

    private fun reads(text: TextView, shade: Int) =
        assertTrue("\"${text.text}\" reads on its background", ColorUtils.calculateContrast(text.currentTextColor, shade) >= 4.5)

    private fun textAreas(view: View): List<TextArea> = when (view) {
        is TextArea -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textAreas(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun screen(activity: FragmentActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    private fun onScreen(node: SemanticsNode, root: View) = runCatching { Reach.reachable(node, root) }.isSuccess

    private fun tap(node: SemanticsNode, root: View) {
        Reach.reachable(node, root)
        ChatScreens.click(node)
        SettingsFlow.settle()
    }

    @Test
    fun creatorMakesAPlanFromMyPage() {
        val creator = SettingsFlow.signInCreator("design-creator@example.test")
        val main = StartHost.launch() as MainActivity
        awaitMain { main.findViewById<View>(R.id.my_page_celeb)?.takeIf { it.isShown } }.performClick()
        SettingsFlow.settle()
        val myPage = SettingsFlow.screenOf(main)!!.requireView()
        val activity = SettingsFlow.clickAndFollow(myPage.findViewById(R.id.membershipManagementLayout),
            MembershipManagementActivity::class.java)
        val root = activity.window.decorView
        awaitMain { screen(activity) as? MembershipManagementHomeFragment }
        val guide = activity.getString(R.string.membership_plan_management_home_guide_button)
        tap(awaitMain {
            ChatScreens.frames(100)
            ChatScreens.semanticsNodes(root).firstOrNull { n ->
                n.config.contains(SemanticsActions.OnClick) && n.children.any { guide in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            }
        }, root)
        val popular = activity.getString(R.string.membership_plan_management_home_guide_menu_popular_creator)
        // The sheet's entry, once the sheet has come up whole on the screen.
        tap(awaitMain { ChatScreens.frames(100); ChatScreens.nodeWith(SemanticsActions.OnClick, popular)?.takeIf { onScreen(it, root) } }, root)
        awaitMain { SettingsFlow.settle(); screen(activity) as? MembershipPlanManagementPopularCreatorListFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        val home = awaitMain { SettingsFlow.settle(); screen(activity) as? MembershipManagementHomeFragment }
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
        // The chosen option rows (all posts, paid messages) show apart from the others; each label reads on its row.
        for ((chosen, other) in listOf(R.id.postAccessOptionAllRadio to R.id.postAccessOptionRecent30DaysRadio, R.id.paidMessageRadio to R.id.freeMessageRadio)) {
            val labels = listOf(chosen, other).map { design.requireView().findViewById<TextView>(it) }
            val (w, h) = (labels[0].parent as View).let { it.width to it.height }
            val (on, off) = labels.map { look(it.parent as View, w, h) }
            assertFalse("the chosen row ${labels[0].text} and the other look alike", on.sameAs(off))
            reads(labels[0], on.getPixel(w / 2, h / 2))
            reads(labels[1], off.getPixel(w / 2, h / 2))
        }
        // A name over 40 characters is refused: the warning banner shows on an opaque background.
        name.setText("x".repeat(41))
        price.setText("4")
        SettingsFlow.settle()
        design.requireView().findViewById<View>(R.id.submitButton).performClick()
        val warning = awaitMain { SettingsFlow.settle(); activity.window.decorView.findViewById<TextView>(R.id.content)?.takeIf { it.isShown } }
        val shade = ((warning.parent as View).background as ColorDrawable).color
        assertEquals(0xFF, Color.alpha(shade))
        reads(warning, shade)

        name.setText("Bronze fans")
        price.setText("4")
        description.setText("A letter every week")
        SettingsFlow.settle()
        design.requireView().findViewById<View>(R.id.submitButton).performClick()
        val back = awaitMain { SettingsFlow.settle(); screen(activity) as? MembershipManagementHomeFragment }

        val plans = runBlocking { SubscriptionRepository.getInstance().getMembershipPlans(uid = creator.uid) }
        assertEquals(listOf("Bronze fans"), plans.map { it.title })
        val list = back.requireView().findViewById<RecyclerView>(R.id.membershipList)
        awaitMain { list.requestLayout(); SettingsFlow.settle(); ChatScreens.texts(list).takeIf { "Bronze fans" in it } }

        // The free plan (the first row): options, Edit.
        Reach.tap(list.findViewById(R.id.optionsButton))
        val edit = activity.getString(R.string.mem_plan_list_item_menu_edit)
        Reach.tap(awaitMain { ChatScreens.windowRoots().flatMap { ChatScreens.views(it, TextView::class.java) }.lastOrNull { it.text.toString() == edit } })
        val free = awaitMain { SettingsFlow.settle(); screen(activity) as? MembershipFreePlanDesignFragment }.requireView()
        val bar = free.findViewById<Toolbar>(R.id.toolbar)
        assertNotNull(bar.navigationIcon)
        assertEquals(activity.getString(R.string.mem_free_plan_design_title), bar.title)
        Reach.tap(free.findViewById(R.id.paidMessageRadio))
        free.findViewById<EditText>(R.id.serviceMessageCount).setText("150")
        free.findViewById<EditText>(R.id.paidMessageFee).setText("5")
        Reach.tap(free.findViewById(R.id.submitButton))
        val alert = activity.getString(R.string.mem_plan_design_alert_free_msg_count_range, "0", "100")
        awaitMain { SettingsFlow.settle(); ChatScreens.texts(free).takeIf { alert in it } }
        assertTrue(screen(activity) is MembershipFreePlanDesignFragment)
    }
}
