/*
 * The feed's subscription tab: a fan subscribed to a creator's plan, without following the
 * creator, and following another creator, starts the app signed in and taps the feed's subscription
 * tab with a finger at its centre on the screen (no toolbar button lies over it); the subscribed
 * creator's post shows and the All tab's list, with the followed creator's post, is hidden.
 */
package to.valreza.android.feed

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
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
import to.valreza.backend.BackendServer
import to.valreza.backend.Store

@RunWith(RobolectricTestRunner::class)
class SubscriptionFeedTest {
    @Test
    fun theSubscriptionTabShowsASubscribedCreatorsPost() {
        val store = BackendServer.shared().store
        // The nanoTime suffix keeps this run's emails and post keys apart from other users and
        // posts already in the shared backend store.
        val n = System.nanoTime()
        val creator = store.createUser("subfeed-creator-$n@example.test", "secret123", "celebrity")
        store.makeCreator(creator.uid)
        val fan = store.createUser("subfeed-fan-$n@example.test", "secret123", "fan")
        fan.signUpStatus = "completed"
        val repository = ValrezaRepository.getInstance()
        // The plan is created through the app's repository, so the creator is signed in first and
        // becomes the plan's owner.
        runBlocking { repository.logInByEmail(creator.email, "secret123") }
        StartHost.settle()
        val plan = runBlocking {
            SubscriptionRepository.getInstance().createMembershipPlan(CreateMembershipPlanRequest("Tin fans", 1.0,
                MembershipPlanStateCode.ENABLED, "Notes", MembershipPlanOptionsPayload(timeLimitInDays = 0, allowDm = false), "usd"))
        }
        // The fan subscribes to the creator's plan but never follows this creator, so the
        // creator's post can reach the fan only through the subscription.
        store.subscribe(fan.uid, plan.id, 30)
        store.posts["sub$n"] = Store.Post().apply {
            id = "sub$n"; author = creator.uid; content = "for my subscribers"
            createdAt = System.currentTimeMillis(); updatedAt = createdAt
        }
        // A second creator, followed but not subscribed to, supplies the post that belongs to the
        // All tab alone.
        val followed = store.createUser("subfeed-followed-$n@example.test", "secret123", "celebrity")
        store.makeCreator(followed.uid)
        fan.following.add(followed.uid)
        store.posts["fol$n"] = Store.Post().apply {
            id = "fol$n"; author = followed.uid; content = "for my followers"
            createdAt = System.currentTimeMillis(); updatedAt = createdAt
        }
        // The session switches to the fan only after the backend data is in place, so the launched
        // feed loads it on its first fetch.
        runBlocking { repository.logInByEmail(fan.email, "secret123") }
        StartHost.settle()

        val main = StartHost.launch()
        // Finding the followed creator's post in the All list shows that the feed has loaded and
        // that the All tab is the one showing before the tap.
        val allList = awaitMain { main.findViewById<RecyclerView>(R.id.allFeedList) }
        ChatScreens.showingOnFailure(main.window.decorView) {
            awaitMain { ChatScreens.frames(50); ChatScreens.views(allList, TextView::class.java).firstOrNull { it.text.contains("for my followers") } }
        }
        // Waits until the tab is actually shown, since its location and size are meaningless
        // before layout.
        val tab = awaitMain { main.findViewById<View>(R.id.subscriptionFeedTab)?.takeIf { it.isShown } }
        // A finger's tap at the tab's centre on the screen: whatever lies on top there gets it.
        val at = IntArray(2).also(tab::getLocationInWindow)
        // For a tab at window position (100, 200) that is 120 by 48, the tap lands at (160, 224).
        val (x, y) = (at[0] + tab.width / 2f) to (at[1] + tab.height / 2f)
        val decor = main.window.decorView
        // A centre outside the decor's bounds would reach no view, and the tap would silently do
        // nothing.
        assertTrue("the tab lies on the screen", tab.getGlobalVisibleRect(Rect()) && x < decor.width && y < decor.height)
        val t = SystemClock.uptimeMillis()
        // DOWN must come before UP at the same point for the view to treat the pair as a click;
        // both events share one timestamp.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            decor.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        }
        val list = main.findViewById<RecyclerView>(R.id.subscribedFeedList)
        // The post is searched only inside the subscription list, so a match elsewhere on screen
        // cannot satisfy the check.
        val post = ChatScreens.showingOnFailure(main.window.decorView) {
            awaitMain { ChatScreens.frames(50); ChatScreens.views(list, TextView::class.java).firstOrNull { it.text.contains("for my subscribers") } }
        }
        // Extra frames let the tab switch finish before visibility is checked.
        ChatScreens.frames(50)
        ChatScreens.showingOnFailure(main.window.decorView) {
            assertFalse("the All tab's list is hidden", allList.isShown)
            // The row containing the post must have a visible rect on screen; being laid out
            // inside the list is not enough.
            assertTrue("the subscribed creator's post is on screen", post.isShown && list.findContainingItemView(post)!!.getGlobalVisibleRect(Rect()))
            // Searches every text on screen, so the followed creator's post fails the test
            // wherever it shows.
            assertFalse("no followed creator's post shows", ChatScreens.texts(main.window.decorView).any { it.contains("for my followers") })
        }
    }
}
