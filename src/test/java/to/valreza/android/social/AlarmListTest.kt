/*
 * The activity (alarm) list: a creator the fan follows writes two posts through the app's
 * API; the fan starts the app signed in, taps the home feed toolbar's notification button, and the
 * alarm list it opens shows the creator's two new-post alarms, each once (the list asks for the
 * alarms older than its last one) and not its no-alarm message.
 */
package to.valreza.android.social

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.api.model.SubmitPostRequest
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.alarm.AlarmListActivity
import to.valreza.android.ui.feed.FeedFragment
import to.valreza.backend.BackendServer

/**
 * The one test builds both users straight in the backend's store, posts as the creator through the
 * app's API, then signs in as the fan before the app is launched, so the alarms already exist when
 * the list first loads.
 */
@RunWith(RobolectricTestRunner::class)
class AlarmListTest {
    @Test
    fun aFollowedCreatorsNewPostShowsInTheAlarmList() {
        val store = BackendServer.shared().store
        // The nanoTime suffix keeps these addresses apart from users that other tests create in
        // the same shared store.
        val n = System.nanoTime()
        val creator = store.createUser("alarm-creator-$n@example.test", "secret123", "celebrity")
        store.makeCreator(creator.uid)
        // Both names are set because the rows are picked out below only by the text "Creator Mio".
        creator.name = "Creator Mio"
        creator.displayName = "Creator Mio"
        val fan = store.createUser("alarm-fan-$n@example.test", "secret123", "fan")
        fan.signUpStatus = "completed"
        // The follow is written into the store directly; no request is made for it.
        fan.following.add(creator.uid)
        val repository = ValrezaRepository.getInstance()
        // The posts go out under the creator's session, so the creator must be signed in before
        // submitPost.
        runBlocking { repository.logInByEmail(creator.email, "secret123") }
        StartHost.settle()
        listOf("new song out", "second song").forEach { text ->
            runBlocking {
                repository.api.submitPost(SubmitPostRequest(content = text, authorUid = creator.uid,
                    rootAuthorUid = creator.uid, uploads = emptyList(), isPublic = true))
            }
            // The pause keeps the two posts' times apart; with equal times the list's request for
            // alarms older than its last one could not tell the two alarms apart.
            Thread.sleep(5)
        }
        // The repository now holds the fan's session, which the launched app starts with.
        runBlocking { repository.logInByEmail(fan.email, "secret123") }
        StartHost.settle()

        val main = StartHost.launch() as FragmentActivity
        // The feed fragment can sit inside other fragments, so the search goes through
        // fragments(), not only the activity's own list.
        val feed = awaitMain { fragments(main).filterIsInstance<FeedFragment>().firstOrNull()?.view }
        feed.findViewById<View>(R.id.toolBarNotificationButton).performClick()
        // Robolectric records the started intent without creating the activity, so the alarm
        // screen is built by hand from that intent on the next lines.
        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(AlarmListActivity::class.java.name, started.component?.className)
        val alarms = Robolectric.buildActivity(AlarmListActivity::class.java, started).setup().get()

        val list = alarms.findViewById<RecyclerView>(R.id.alarmList)
        // Only attached row views count, each row once if any of its TextViews contains the
        // creator's name.
        fun rows() = (0 until list.childCount).map { list.getChildAt(it) }.count { row ->
            ChatScreens.views(row, TextView::class.java).any { it.text.contains("Creator Mio") }
        }
        ChatScreens.showingOnFailure(alarms.window.decorView) {
            awaitMain { ChatScreens.frames(50); rows().takeIf { it >= 2 } }
        }
        // Extra frames let any older-alarms page arrive; an alarm shown twice would make the count
        // 3 or 4 and fail the next check.
        ChatScreens.frames(1000)
        assertEquals(2, rows())
        assertEquals(false, ChatScreens.texts(alarms.window.decorView).contains("No notifications yet"))
    }

    /**
     * Depth first, each fragment before its children, e.g. a host fragment, then the fragment it
     * holds.
     */
    private fun fragments(activity: FragmentActivity): List<Fragment> {
        fun walk(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { walk(it) }
        return activity.supportFragmentManager.fragments.flatMap { walk(it) }
    }
}
