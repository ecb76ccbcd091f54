/*
 * The creator's notice group list counts each audience by its rule: of three
 * followers, two subscribe (one of them for three more days only), so the list shows all fans 3,
 * free fans 1 (followers less subscribers), subscribers 2 and subscribers about to expire 1; the
 * shown rows hold their counts. The row of subscribers about to expire opens its notice room
 * (the creator has a plan); a message sent there reaches the fan whose subscription soon ends only.
 */
package to.valreza.android.creator

import android.app.Activity
import android.app.Application
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.ui.mention.MentionAutoCompleteTextView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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
 * Three followers feed the counts: fans[0] subscribes for 30 days, fans[1] for 3 and fans[2]
 * follows without subscribing, so all fans 3, subscribers 2, free 3 − 2 = 1 and about to expire 1
 * (fans[1] alone).
 */
@RunWith(RobolectricTestRunner::class)
class NoticeGroupCountsTest {
    @Test
    fun groupListCountsEachAudience() {
        val store = BackendServer.shared().store
        val creator = store.createUser("countscreator@example.test", "secret123", "fan")
        store.makeCreator(creator.uid)
        // Each of the three users is made to follow the creator directly in the backend store, so
        // all three count as followers without any app screens.
        val fans = (1..3).map { store.createUser("countsfan$it@example.test", "secret123", "fan").also { f -> f.following.add(creator.uid) } }
        runBlocking { ValrezaRepository.getInstance().logInByEmail("countscreator@example.test", "secret123") }
        StartHost.settle()
        // The plan is created through the repository after the log-in and settle above; the
        // subscribe calls below tie fans to its id.
        val plan = runBlocking {
            SubscriptionRepository.getInstance().createMembershipPlan(CreateMembershipPlanRequest("Gold fans", 5.0,
                MembershipPlanStateCode.ENABLED, "Weekly letters", MembershipPlanOptionsPayload(timeLimitInDays = 0, allowDm = false), "usd"))
        }
        // A 30-day subscription counts among subscribers but not among those about to expire.
        store.subscribe(fans[0].uid, plan.id, 30)
        // A 3-day subscription counts both as a subscriber and as one about to expire, which gives
        // the expire count of 1.
        store.subscribe(fans[1].uid, plan.id, 3)

        val main = StartHost.launch()
        main.findViewById<View>(MainTab.CHAT.menuId).performClick()
        val root = main.window.decorView
        // The banner's Compose node is matched by having a click action and the same pixel size as
        // the inflated groupMessageLayout view. The wait returns null, and so polls again, until
        // that view is shown.
        val banner = awaitMain {
            ChatScreens.frames(50)
            val view = root.findViewById<View>(R.id.groupMessageLayout)?.takeIf { it.isShown } ?: return@awaitMain null
            ChatScreens.semanticsNodes(root).firstOrNull { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null &&
                    node.size.width == view.width && node.size.height == view.height
            }
        }
        ChatScreens.click(banner)

        // Returns null when the view is missing, so the wait below keeps polling instead of
        // failing.
        fun count(id: Int) = root.findViewById<TextView>(id)?.text?.toString()
        ChatScreens.showingOnFailure(root) { awaitMain {
            ChatScreens.frames(50)
            // The four counts are compared as one list, so the wait ends only once every count has
            // reached its value together.
            listOf(count(R.id.allFansButtonCount), count(R.id.freeButtonCount), count(R.id.subsButtonCount), count(R.id.subsExpireButtonCount))
                .takeIf { it == listOf("3", "1", "2", "1") }
        } }
        // The expire row must be shown before its on-screen box is measured below.
        awaitMain { ChatScreens.frames(50); root.findViewById<View>(R.id.subsExpireButtonLayout).takeIf { it.isShown } }
        // Builds the view's screen rectangle from getLocationOnScreen plus its width and height.
        fun box(id: Int) = root.findViewById<View>(id).let { v -> IntArray(2).also(v::getLocationOnScreen).let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        for ((count, row) in listOf(R.id.allFansButtonCount to R.id.allFansButtonLayout, R.id.freeButtonCount to R.id.freeButtonLayout,
                R.id.subsButtonCount to R.id.subsButtonLayout, R.id.vipButtonCount to R.id.vipButtonLayout, R.id.subsExpireButtonCount to R.id.subsExpireButtonLayout)) {
            // Rect.contains is true only when the count lies wholly inside its row. The height
            // check rules out a zero-height count, which the containment test alone would not
            // reject.
            assertTrue("count outside its row", box(count).height() > 0 && box(row).contains(box(count)))
        }

        // Under Robolectric the click only records the started activity, so the room is built by
        // hand from the recorded intent's class name and extras.
        root.findViewById<View>(R.id.subsExpireButtonLayout).performClick()
        ChatScreens.frames()
        val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val room = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        // the room's first visit shows its guide; its button closes it
        awaitMain { ChatScreens.frames(50); ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.confirmButton)?.takeIf { it.isShown } }.performClick()
        // Polls until an enabled mention input exists in the room's views.
        val input = awaitMain {
            ChatScreens.frames(50)
            ChatScreens.views(room.window.decorView, MentionAutoCompleteTextView::class.java).firstOrNull { it.isEnabled }
        }
        input.setText("renew before Friday")
        ChatScreens.frames()
        // single fails the test if the send group holds no button-role node or more than one.
        ChatScreens.click(ChatScreens.semanticsNodes(room.findViewById(R.id.sendInputGroup))
            .single { it.config.getOrNull(SemanticsProperties.Role) == Role.Button })
        // Waits until the text appears in the DM room between fans[1] and the creator.
        awaitMain { ChatScreens.frames(50); store.dm(fans[1].uid, creator.uid).items.firstOrNull { it["text"] == "renew before Friday" } }
        // fans[0], whose subscription runs 30 days, must get nothing. fans[2] has no subscription
        // and is not checked here.
        assertTrue(store.dm(fans[0].uid, creator.uid).items.isEmpty())
    }
}
