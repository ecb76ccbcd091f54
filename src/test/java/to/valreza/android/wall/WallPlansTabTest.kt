/*
 * A creator's plans on the wall (jobs 16, 49): a creator designs a plan through the app's API; a fan
 * opens the creator's wall through the wall intent, taps the plans tab and sees the plan's title.
 */
package to.valreza.android.wall

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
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
import to.valreza.android.chat.ChatScreens
import to.valreza.android.repo.SubscriptionRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.feed.PostActivity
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
        runBlocking {
            SubscriptionRepository.getInstance().createMembershipPlan(CreateMembershipPlanRequest("Bronze fans", 2.0,
                MembershipPlanStateCode.ENABLED, "Weekly songs", MembershipPlanOptionsPayload(timeLimitInDays = 0, allowDm = false), "usd"))
        }
        runBlocking { repository.logInByEmail(fan.email, "secret123") }
        StartHost.settle()

        val app = ApplicationProvider.getApplicationContext<Application>()
        val wall = Robolectric.buildActivity(PostActivity::class.java, IntentUtils.getInstance().getWallIntent(app, creator.uid)).setup().get()
        awaitMain { wall.findViewById<View>(R.id.membershipPlanTab)?.takeIf { it.isShown } }.performClick()
        ChatScreens.showingOnFailure(wall.window.decorView) {
            awaitMain {
                ChatScreens.frames(50)
                // The wall's header is taller than the test's small default screen: lay the list out
                // long enough to hold the plan under it.
                wall.findViewById<RecyclerView>(R.id.postList).run {
                    measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
                    layout(left, top, right, top + 4000)
                }
                wall.findViewById<TextView>(R.id.planTitle)?.takeIf { it.text.toString() == "Bronze fans" }
            }
        }
    }
}
