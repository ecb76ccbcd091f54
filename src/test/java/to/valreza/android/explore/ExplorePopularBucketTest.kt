/*
 * Explore's popular creators: a signed-in fan taps the explore tab; the home category's
 * "Popular" bucket loads its items and shows the creator on its first page, on a phone's screen
 * (below the explore top bar, the New bucket first). The fan follows the creator from the row; the
 * backend holds the follow, and after swiping the bucket's pages away and back the row still shows
 * the unfollow button.
 */
package to.valreza.android.explore

import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import to.valreza.android.MainActivity
import to.valreza.android.R
import to.valreza.android.Reach
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.settings.SettingsFlow
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class ExplorePopularBucketTest {
    @Test
    fun thePopularBucketShowsACreator() {
        val store = BackendServer.shared().store
        val n = System.nanoTime()
        val creator = store.createUser("popular-creator-$n@example.test", "secret123", "celebrity")
        store.makeCreator(creator.uid)
        creator.displayName = "Popular Noa"
        // More creators than fit the bucket's first pages; a follower keeps Noa first.
        for (i in 1..17) store.makeCreator(store.createUser("popular-more-$i-$n@example.test", "secret123", "celebrity").uid)
        store.createUser("popular-other-$n@example.test", "secret123", "fan").following.add(creator.uid)
        val fan = SettingsFlow.signIn("popular-fan-$n@example.test")

        val main = StartHost.launch() as MainActivity
        main.findViewById<View>(R.id.explore).performClick()
        SettingsFlow.settle()
        val root = main.window.decorView
        lateinit var pager: ViewPager2
        fun noaRow(): View? = ChatScreens.views(pager, TextView::class.java)
            .firstOrNull { it.id == R.id.popularCreatorsItemName && it.text.toString() == "Popular Noa" && it.isShown }?.parent as View?
        ChatScreens.showingOnFailure(root) {
            awaitMain {
                ChatScreens.frames(50)
                val popular = ChatScreens.views(root, TextView::class.java)
                    .firstOrNull { it.id == R.id.bucketHeader && it.text.toString() == "Popular" } ?: return@awaitMain null
                pager = (popular.parent as View).findViewById(R.id.bucketItemList)!!
                noaRow()
            }
            Reach.tap(noaRow()!!.findViewById<View>(R.id.popularCreatorsItemFollowButton)!!)
            awaitMain { true.takeIf { creator.uid in fan.following } }
            // The fan swipes through the bucket's pages and back to the first.
            for (i in 1 until pager.adapter!!.itemCount) {
                pager.setCurrentItem(i, false)
                SettingsFlow.settle()
            }
            pager.setCurrentItem(0, false)
            val row = awaitMain { noaRow() }
            assertEquals(listOf(View.GONE, View.VISIBLE), listOf(R.id.popularCreatorsItemFollowButton,
                R.id.popularCreatorsItemUnfollowButton).map { row.findViewById<View>(it)!!.visibility })
        }
    }
}
