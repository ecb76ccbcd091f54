/*
 * Explore's popular creators: a signed-in fan taps the explore tab; the home category's
 * "Popular" bucket loads its items and shows the creator on its first page, on a phone's screen
 * (below the explore top bar, the New bucket first).
 */
package to.valreza.android.explore

import android.view.View
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import to.valreza.android.MainActivity
import to.valreza.android.R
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
        SettingsFlow.signIn("popular-fan-$n@example.test")

        val main = StartHost.launch() as MainActivity
        main.findViewById<View>(R.id.explore).performClick()
        SettingsFlow.settle()
        val root = main.window.decorView
        ChatScreens.showingOnFailure(root) {
            awaitMain {
                ChatScreens.frames(50)
                val popular = ChatScreens.views(root, TextView::class.java)
                    .firstOrNull { it.id == R.id.bucketHeader && it.text.toString() == "Popular" } ?: return@awaitMain null
                val page = (popular.parent as View).findViewById<View>(R.id.bucketItemList)!!
                ChatScreens.views(page, TextView::class.java).firstOrNull { it.text.toString() == "Popular Noa" }
            }
        }
    }
}
