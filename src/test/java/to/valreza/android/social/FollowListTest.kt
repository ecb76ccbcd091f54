/*
 * Followers and followings: a creator followed by a fan, and following another creator,
 * sees 1 follower and 1 following on the creator's my page; a tap on the followers count shows the
 * fan in the followers list, and one on the followings count the other creator in the followings
 * list.
 */
package to.valreza.android.social

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.MainActivity
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.settings.SettingsFlow
import to.valreza.android.ui.profile.RelationshipListActivity
import to.valreza.android.utils.formatNumberAuto
import to.valreza.backend.BackendServer

/**
 * Runs under Robolectric, so the app's activities and views are built and laid out on the JVM
 * without a device.
 */
@RunWith(RobolectricTestRunner::class)
class FollowListTest {
    @Test
    fun aCreatorSeesFollowersAndFollowings() {
        val store = BackendServer.shared().store
        // The nanoTime suffix keeps this run's emails apart from users other tests have put in the
        // same shared store.
        val n = System.nanoTime()
        val fan = store.createUser("follower-fan-$n@example.test", "secret123", "fan")
        fan.name = "Follower Hana"; fan.displayName = "Follower Hana"
        val other = store.createUser("followed-creator-$n@example.test", "secret123", "fan")
        store.makeCreator(other.uid)
        other.name = "Followed Dora"; other.displayName = "Followed Dora"
        // The creator is the one signed in; the fan and the other creator stay in the store only
        // as the two ends of the follows.
        val creator = SettingsFlow.signInCreator("follow-list-creator-$n@example.test")
        // Follows are written straight onto the store's users before the app starts, so the my
        // page loads with both counts already at one.
        fan.following.add(creator.uid)
        creator.following.add(other.uid)

        val main = StartHost.launch() as MainActivity
        // The creator's my-page tab is tapped only once it is shown.
        awaitMain { main.findViewById<View>(R.id.my_page_celeb)?.takeIf { it.isShown } }.performClick()
        SettingsFlow.settle()
        val myPage = SettingsFlow.screenOf(main)!!.requireView()
        for (count in listOf(R.id.followers, R.id.followings))
            // The expected text comes from the app's own formatNumberAuto on 1f, so the check
            // follows its number formatting rather than a literal string.
            awaitMain { myPage.findViewById<TextView>(count).text.toString().takeIf { it == 1f.formatNumberAuto() } }
        // The tap goes to each count's surrounding layout, and each layout is paired with the one
        // name its list must show.
        listOf(R.id.followersLayout to "Follower Hana", R.id.followingsLayout to "Followed Dora").forEach { (count, name) ->
            val list = SettingsFlow.clickAndFollow(myPage.findViewById(count), RelationshipListActivity::class.java)
            val rows = list.findViewById<RecyclerView>(R.id.relationshipActivityList)
            val row = ChatScreens.showingOnFailure(list.window.decorView) {
                // A row matches only if it is shown and its text equals the whole name.
                awaitMain { ChatScreens.views(rows, TextView::class.java).firstOrNull { it.isShown && it.text.toString() == name } }
            }
            println("listed: ${row.text}")
        }
    }
}
