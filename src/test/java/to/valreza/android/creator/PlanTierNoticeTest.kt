/*
 * A notice to one plan's subscribers: a creator with a Gold and a Silver plan and a Bronze
 * plan without subscribers opens the subscribers' notice room from the group list, ticks Bronze and
 * unticks Silver in the target plan sheet, confirms and sends; the backend puts the notice into the
 * Gold subscriber's DM room only. The sheet's Cancel and Confirm lie on a phone's screen.
 */
package to.valreza.android.creator

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.ui.mention.MentionAutoCompleteTextView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.api.model.CreateMembershipPlanRequest
import to.valreza.android.api.model.MembershipPlanOptionsPayload
import to.valreza.android.api.model.MembershipPlanStateCode
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.repo.SubscriptionRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.model.main.MainTab
import to.valreza.backend.BackendServer

/**
 * The 360x740dp xhdpi screen is 1480 px tall (740 × 2), which is the bound the sheet's buttons are
 * checked against.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class PlanTierNoticeTest {
    @Test
    fun noticeGoesToTheChosenPlanOnly() {
        val store = BackendServer.shared().store
        val creator = store.createUser("tiercreator@example.test", "secret123", "fan")
        store.makeCreator(creator.uid)
        val gold = store.createUser("tiergold@example.test", "secret123", "fan")
        val silver = store.createUser("tiersilver@example.test", "secret123", "fan")
        runBlocking { ValrezaRepository.getInstance().logInByEmail("tiercreator@example.test", "secret123") }
        StartHost.settle()
        // Each call creates a new plan with the given title and the same price and options. The
        // plans come after the log-in, so they belong to the creator's session.
        fun plan(title: String) = runBlocking {
            SubscriptionRepository.getInstance().createMembershipPlan(CreateMembershipPlanRequest(title, 5.0,
                MembershipPlanStateCode.ENABLED, "Letters", MembershipPlanOptionsPayload(timeLimitInDays = 0, allowDm = false), "usd"))
        }
        // Gold and Silver each get one 30-day subscriber; Bronze is created last and gets none.
        store.subscribe(gold.uid, plan("Gold").id, 30)
        store.subscribe(silver.uid, plan("Silver").id, 30)
        plan("Bronze")

        val main = StartHost.launch()
        main.findViewById<View>(MainTab.CHAT.menuId).performClick()
        val root = main.window.decorView
        // The banner's clickable Compose node is the one whose size equals the inflated
        // groupMessageLayout view.
        val banner = awaitMain {
            ChatScreens.frames(50)
            val view = root.findViewById<View>(R.id.groupMessageLayout)?.takeIf { it.isShown } ?: return@awaitMain null
            ChatScreens.semanticsNodes(root).firstOrNull { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null && node.size.width == view.width && node.size.height == view.height
            }
        }
        ChatScreens.click(banner)
        // The count of 2 is the Gold and Silver subscribers; the room is opened only after the
        // list shows it.
        awaitMain { ChatScreens.frames(50); root.findViewById<TextView>(R.id.subsButtonCount)?.takeIf { it.text.toString() == "2" } }
        root.findViewById<View>(R.id.subsButtonLayout).performClick()
        ChatScreens.frames()
        // Robolectric only records the started activity, so the room is built from the intent's
        // class name and extras.
        val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val room = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

        // The target plan sheet: untick Silver, confirm.
        val sheet = ChatScreens.showingOnFailure(room.window.decorView) { awaitMain {
            ChatScreens.frames(50)
            // The selection button is clicked again on each poll until a dialog holding the plan
            // list is showing. The safe call skips polls before the button exists.
            room.findViewById<View>(R.id.subsTargetPlanSelectionButton)?.performClick()
            ChatScreens.frames(50)
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<RecyclerView>(R.id.planList) != null }
        } }
        // Finds the TextView whose text equals the plan title inside the sheet's list. The test
        // taps its parent, the row, rather than the text itself.
        fun row(title: String) = ChatScreens.showingOnFailure(sheet.window!!.decorView) { awaitMain {
            ChatScreens.frames(50)
            ChatScreens.views(sheet.findViewById<RecyclerView>(R.id.planList), TextView::class.java)
                .firstOrNull { it.text.toString() == title }
        } }
        // Bronze, which has no subscriber, ticked beside Gold alone is no choice of all plans.
        (row("Bronze").parent as View).performClick()
        ChatScreens.frames()
        (row("Silver").parent as View).performClick()
        ChatScreens.frames()
        // For each button, its top comes from getLocationOnScreen. Top plus height must not pass
        // displayMetrics.heightPixels; for example, a 96-px button whose top is at 1400 ends at
        // 1496 and fails against 1480.
        for (id in listOf(R.id.cancelButton, R.id.confirmButton)) {
            val button = sheet.findViewById<View>(id)
            val top = IntArray(2).also(button::getLocationOnScreen)[1]
            assertTrue("$button lies off the screen", button.isShown && button.height > 0 && top + button.height <= room.resources.displayMetrics.heightPixels)
        }
        // Confirming applies the Gold and Bronze selection before anything is typed.
        sheet.findViewById<View>(R.id.confirmButton).performClick()
        ChatScreens.frames()

        // The input is looked up only after the sheet closes, and only an enabled one counts.
        val input = awaitMain {
            ChatScreens.frames(50)
            ChatScreens.views(room.window.decorView, MentionAutoCompleteTextView::class.java).firstOrNull { it.isEnabled }
        }
        input.setText("gold members: early tickets")
        ChatScreens.frames()
        // single fails if the send group has no button-role node or more than one.
        ChatScreens.click(ChatScreens.semanticsNodes(room.findViewById(R.id.sendInputGroup))
            .single { it.config.getOrNull(SemanticsProperties.Role) == Role.Button })

        // Waits until the notice reaches the Gold subscriber's DM room.
        awaitMain { ChatScreens.frames(50); store.dm(gold.uid, creator.uid).items.firstOrNull { it["text"] == "gold members: early tickets" } }
        // Silver was unticked, so its subscriber's room stays empty. Bronze has no subscribers, so
        // no room of its own is checked.
        assertTrue(store.dm(silver.uid, creator.uid).items.isEmpty())
    }
}
