/*
 * Designing a membership plan: a creator opens membership management from the creator's
 * my page; the toolbar's guide button shows the guide menu, whose popular creators entry opens the
 * popular creator list. Back on the plan list, its create button opens the plan design screen, where the
 * creator types the plan's name, price and description (each field in a place of its own) and
 * submits; the backend then holds the plan, enabled, under the creator, and the screen goes back to
 * the plan list, which shows the new plan. The free plan's edit (its options menu) opens the free
 * plan design under a top bar with a back arrow and title, its message switch labelled under its
 * section title; paid messages chosen there with 150 free
 * messages are refused with the count's alert. The chosen option rows are drawn apart from the others, each label readable on its
 * row; a refused name (over 40 characters) raises the warning banner on a background of its own.
 * The designer's two tooltips explain their options; the plan opened again through the plan design
 * intent asks before disabling it, and delete asks with the plan's subscriber count; a disabled
 * plan asks before enabling it.
 */
package to.valreza.android.money

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import to.valreza.android.MainActivity
import to.valreza.android.R
import to.valreza.android.Reach
import to.valreza.android.StartHost
import to.valreza.android.api.model.CreateMembershipPlanRequest
import to.valreza.android.api.model.MembershipPlanOptionsPayload
import to.valreza.android.api.model.MembershipPlanStateCode
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.component.TextArea
import to.valreza.android.model.MembershipPlanDesignMode
import to.valreza.android.repo.SubscriptionRepository
import to.valreza.android.settings.SettingsFlow
import to.valreza.android.ui.membership.management.MembershipFreePlanDesignFragment
import to.valreza.android.ui.membership.management.MembershipManagementActivity
import to.valreza.android.ui.membership.management.MembershipManagementHomeFragment
import to.valreza.android.ui.membership.management.MembershipPlanDeleteConfirmDialogFragment
import to.valreza.android.ui.membership.management.MembershipPlanDesignFragment
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer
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

    private fun top(v: View) = IntArray(2).also(v::getLocationInWindow)[1]

    /** The dialog shown under [tag] once it shows. */
    private fun dialog(activity: FragmentActivity, tag: String): View =
        awaitMain { SettingsFlow.settle(); (activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view?.takeIf { it.isShown } }

    /** The dialog's words (its texts but the buttons) stand above [button] and say [word]. */
    private fun says(dialog: View, button: View, word: String) {
        val words = ChatScreens.views(dialog, TextView::class.java).filter { it !is Button && it.isShown && it.text.isNotBlank() }
        assertTrue("the dialog says what it is about: ${words.map { it.text }}", words.size >= 2 &&
            words.joinToString { it.text }.contains(word, ignoreCase = true) && words.all { top(it) + it.height <= top(button) })
    }

    /** The plan design screen opened on the plan through the app's intent, once it shows the plan's title. */
    private fun edit(planId: String, title: String): Pair<FragmentActivity, View> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val activity = Robolectric.buildActivity(MembershipManagementActivity::class.java,
            IntentUtils.getInstance().getMembershipPlanDesignIntent(app, MembershipPlanDesignMode.Edit(planId))).setup().get()
        val view = awaitMain { SettingsFlow.settle(); (screen(activity) as? MembershipPlanDesignFragment)?.view?.takeIf { textAreas(it)[0].text.toString() == title } }
        return activity to view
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
        // The post access and message titles open their explanations.
        for ((title, tag, word) in listOf(Triple(R.id.postAccessTitle, "memTooltipPaDialog", "posts"), Triple(R.id.messageSettingTitle, "memTooltipDmDialog", "message"))) {
            Reach.tap(design.requireView().findViewById(title))
            val tip = dialog(activity, tag)
            says(tip, tip.findViewById(R.id.okButton), word)
            Reach.tap(tip.findViewById(R.id.okButton))
        }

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
        val editWord = activity.getString(R.string.mem_plan_list_item_menu_edit)
        Reach.tap(awaitMain { ChatScreens.windowRoots().flatMap { ChatScreens.views(it, TextView::class.java) }.lastOrNull { it.text.toString() == editWord } })
        val free = awaitMain { SettingsFlow.settle(); screen(activity) as? MembershipFreePlanDesignFragment }.requireView()
        val bar = free.findViewById<Toolbar>(R.id.toolbar)
        assertNotNull(bar.navigationIcon)
        assertEquals(activity.getString(R.string.mem_free_plan_design_title), bar.title)
        // The allow-messages switch and its section title say what the switch does.
        val allow = ChatScreens.views(free, SwitchCompat::class.java).single()
        val heading = ChatScreens.views(free.findViewById(R.id.messageSettingTitle), TextView::class.java).filter { it.isShown && it.height > 0 }
        assertTrue("the switch reads \"${allow.text}\" under ${heading.map { it.text }}", allow.text.contains("message", ignoreCase = true) &&
            heading.any { it.text.contains("message", ignoreCase = true) })
        Reach.tap(free.findViewById(R.id.paidMessageRadio))
        free.findViewById<EditText>(R.id.serviceMessageCount).setText("150")
        free.findViewById<EditText>(R.id.paidMessageFee).setText("5")
        Reach.tap(free.findViewById(R.id.submitButton))
        val alert = activity.getString(R.string.mem_plan_design_alert_free_msg_count_range, "0", "100")
        awaitMain { SettingsFlow.settle(); ChatScreens.texts(free).takeIf { alert in it } }
        assertTrue(screen(activity) is MembershipFreePlanDesignFragment)

        // Edited: the switch asks before disabling; delete asks with the plan's subscriber count.
        val store = BackendServer.shared().store
        store.subscribe(store.createUser("design-fan@example.test", "secret123", "fan").uid, plans[0].id, 30)
        val (editing, form) = edit(plans[0].id, "Bronze fans")
        Reach.tap(form.findViewById(R.id.planStateButton))
        val disable = dialog(editing, "planDisableConfirm")
        says(disable, disable.findViewById(R.id.confirmButton), "disable")
        Reach.tap(disable.findViewById(R.id.cancelButton))
        Reach.tap(form.findViewById(R.id.deleteButton))
        val delete = dialog(editing, MembershipPlanDeleteConfirmDialogFragment.TAG)
        val deleteButton = delete.findViewById<View>(R.id.deleteButton)
        awaitMain { delete.findViewById<TextView>(R.id.description).text.toString().takeIf { it == delete.context.getString(R.string.mem_plan_delete_confirm_dialog_subscribers, 1) } }
        says(delete, deleteButton, "delete")
        assertFalse(deleteButton.isEnabled)
        Reach.tap(ChatScreens.views(delete, CheckBox::class.java).single())
        Reach.tap(awaitMain { deleteButton.takeIf { it.isEnabled } })
        awaitMain { SettingsFlow.settle(); runBlocking { SubscriptionRepository.getInstance().getMembershipPlans(uid = creator.uid) }.takeIf { p -> p.none { it.id == plans[0].id } } }

        // A disabled plan's switch asks before enabling.
        val silver = runBlocking {
            SubscriptionRepository.getInstance().createMembershipPlan(CreateMembershipPlanRequest("Silver fans", 3.0,
                MembershipPlanStateCode.DISABLED, "Monthly call", MembershipPlanOptionsPayload(timeLimitInDays = 0, allowDm = false), "usd"))
        }
        val (enabling, silverForm) = edit(silver.id, "Silver fans")
        Reach.tap(silverForm.findViewById(R.id.planStateButton))
        val enable = dialog(enabling, "planEnableConfirm")
        says(enable, enable.findViewById(R.id.confirmButton), "enable")
        Reach.tap(enable.findViewById(R.id.cancelButton))
    }
}
