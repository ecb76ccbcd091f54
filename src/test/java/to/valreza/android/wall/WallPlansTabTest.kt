/*
 * A creator's plans on the wall: a creator designs a plan through the app's API, whose
 * subscribers are asked for an email (as set on the creator's studio); a subscribing fan opens the
 * creator's wall through the wall intent, where the row asking for the email opens the form (the email
 * field alone, under a toolbar with back arrow and title), and the email typed and submitted reaches
 * the backend; then the plans tab shows the plan's title.
 */
package to.valreza.android.wall

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.Reach
import to.valreza.android.StartHost
import to.valreza.android.api.model.CreateMembershipPlanRequest
import to.valreza.android.api.model.MembershipPlanOptionsPayload
import to.valreza.android.api.model.MembershipPlanStateCode
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.repo.SubscriptionRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.settings.SettingsFlow
import to.valreza.android.ui.feed.PostActivity
import to.valreza.android.ui.membership.additionaldatainput.AdditionalDataInputActivity
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class WallPlansTabTest {
    @Test
    fun thePlansTabShowsTheCreatorsPlan() {
        val store = BackendServer.shared().store
        val n = System.nanoTime()
        val creator = store.createUser("plans-creator-$n@example.test", "secret123", "fan")
        store.makeCreator(creator.uid)
        val fan = store.createUser("plans-fan-$n@example.test", "secret123", "fan")
        fan.signUpStatus = "completed"
        val repository = ValrezaRepository.getInstance()
        runBlocking { repository.logInByEmail(creator.email, "secret123") }
        StartHost.settle()
        val plan = runBlocking {
            SubscriptionRepository.getInstance().createMembershipPlan(CreateMembershipPlanRequest("Bronze fans", 2.0,
                MembershipPlanStateCode.ENABLED, "Weekly songs", MembershipPlanOptionsPayload(timeLimitInDays = 0, allowDm = false), "usd"))
        }
        creator.additionalDataTypes.add("email")
        store.subscribe(fan.uid, plan.id, 30)
        runBlocking { repository.logInByEmail(fan.email, "secret123") }
        StartHost.settle()

        val app = ApplicationProvider.getApplicationContext<Application>()
        val wall = Robolectric.buildActivity(PostActivity::class.java, IntentUtils.getInstance().getWallIntent(app, creator.uid)).setup().get()
        // The wall's header is taller than the test's small default screen: lay the list out long
        // enough to hold the rows under it.
        fun layOutTall() {
            ChatScreens.frames(50)
            wall.findViewById<RecyclerView>(R.id.postList).run {
                measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
                layout(left, top, right, top + 4000)
            }
        }
        // the row asking the subscriber for the email the plan needs, and its form
        val label = app.getString(R.string.post_list_additional_info_input_button_email)
        val ask = ChatScreens.showingOnFailure(wall.window.decorView) {
            awaitMain { layOutTall(); wall.findViewById<TextView>(R.id.inputButton)?.takeIf { it.isShown && it.text.toString() == label } }
        }
        val form = SettingsFlow.clickAndFollow(ask, AdditionalDataInputActivity::class.java)
        // the plan asks only for the email: its form shows the email field alone, under a toolbar with the back arrow and a title
        val email = awaitMain { form.findViewById<EditText>(R.id.emailEditText)?.takeIf { it.isShown } }
        val toolbar = form.findViewById<Toolbar>(R.id.toolbar)
        assertNotNull(toolbar.navigationIcon)
        awaitMain { ChatScreens.views(toolbar, TextView::class.java).firstOrNull { it.isShown && it.text.isNotBlank() } }
        assertEquals(listOf<String>(), listOf(R.id.phoneNumEditText, R.id.postcodeEditText, R.id.postcodeSearchButton, R.id.homeAddressEditText,
            R.id.homeAddress2EditText, R.id.gmailEditText, R.id.gmailIcon).filter { form.findViewById<View>(it).isShown }.map(form.resources::getResourceEntryName))
        Reach.reachable(email).setText("bronze.fan@example.test")
        awaitMain { form.findViewById<View>(R.id.submitButton).takeIf { it.isEnabled } }.performClick()
        assertEquals("bronze.fan@example.test", email.text.toString())
        awaitMain { fan.settings["additional:${creator.uid}:email"]?.takeIf { it == "bronze.fan@example.test" } }
        awaitMain { form.isFinishing.takeIf { it } }
        awaitMain { wall.findViewById<View>(R.id.membershipPlanTab)?.takeIf { it.isShown } }.performClick()
        ChatScreens.showingOnFailure(wall.window.decorView) {
            awaitMain {
                layOutTall()
                wall.findViewById<TextView>(R.id.planTitle)?.takeIf { it.text.toString() == "Bronze fans" }
            }
        }
    }
}
