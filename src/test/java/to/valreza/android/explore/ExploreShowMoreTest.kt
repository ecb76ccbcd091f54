/*
 * A bucket's full list: a signed-in fan opens the explore tab and taps "show more" on
 * the category's new-creators bucket; the show-more screen lists the bucket's creators.
 */
package to.valreza.android.explore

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
import to.valreza.android.ui.home.HomeFragment
import to.valreza.android.ui.home.category.ExploreCategoryShowMoreActivity
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class ExploreShowMoreTest {
    @Test
    fun showMoreListsTheBucketsCreators() {
        val store = BackendServer.shared().store
        val n = System.nanoTime()
        // The same names seed the creators and are the texts the show-more list must contain at
        // the end.
        val names = listOf("Bucket Mira", "Bucket Noa")
        // The index keeps the two emails apart within one run, and n keeps them apart from other
        // runs.
        names.forEachIndexed { i, name ->
            val creator = store.createUser("bucket-creator-$i-$n@example.test", "secret123", "celebrity")
            store.makeCreator(creator.uid)
            creator.displayName = name
        }
        // The fan signs in only after both creators exist in the store.
        SettingsFlow.signIn("bucket-fan-$n@example.test")

        val main = StartHost.launch() as MainActivity
        main.findViewById<View>(R.id.explore).performClick()
        SettingsFlow.settle()
        // The cast throws ClassCastException if the explore tap left another screen showing.
        val root = (SettingsFlow.screenOf(main) as HomeFragment).requireView()
        val more = ChatScreens.showingOnFailure(root) {
            awaitMain {
                ChatScreens.frames(50)
                // Matching on both id and isShown takes the first visible show-more button and
                // skips any hidden one with the same id.
                ChatScreens.views(root, View::class.java).firstOrNull { it.id == R.id.bucketMoreButton && it.isShown }
            }
        }
        // clickAndFollow taps the button and hands back the started
        // ExploreCategoryShowMoreActivity, whose window is searched next.
        val showMore = SettingsFlow.clickAndFollow(more, ExploreCategoryShowMoreActivity::class.java)
        val decor = showMore.window.decorView
        ChatScreens.showingOnFailure(decor) {
            awaitMain {
                ChatScreens.frames(50)
                val list = ChatScreens.views(decor, RecyclerView::class.java).firstOrNull { it.id == R.id.showMoreList }
                // Any extra texts or a different order still pass: takeIf yields null, and the
                // wait goes on, only while either name is missing from the shown texts.
                list?.let { ChatScreens.views(it, TextView::class.java).filter { v -> v.isShown }.map { v -> v.text.toString() } }
                    ?.takeIf { it.containsAll(names) }
            }
        }
    }
}
