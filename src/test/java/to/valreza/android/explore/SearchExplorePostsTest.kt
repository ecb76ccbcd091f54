/*
 * The explore posts on the search screen: the search screen lists them only as a start
 * destination (its isStartDestination argument). The screened explore tab starts on it, but a
 * screened fan's search screen stays on the user search, so the test navigates an unscreened fan's
 * main screen there with it. A creator's two free photo posts show as one row of two tiles, and
 * tapping the first tile opens that post; a pull on the grid reloads it and the spinner stops.
 */
package to.valreza.android.explore

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.model.PostActivityTarget
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.feed.PostActivity
import to.valreza.backend.BackendServer
import to.valreza.backend.Store

@RunWith(RobolectricTestRunner::class)
class SearchExplorePostsTest {
    @Test
    fun fanOpensAPostFromTheSearchScreen() {
        val server = BackendServer.shared()
        val store = server.store
        val creator = store.createUser("explorepost-creator@example.test", "secret123", "celebrity")
        store.makeCreator(creator.uid)
        val photo = server.origin() + "/media/static/default-profile.png"
        for (id in listOf("explorepost1", "explorepost2")) {
            store.posts[id] = Store.Post().apply {
                this.id = id; author = creator.uid; content = "Photo $id"; isFree = true
                attachments.add(mutableMapOf("type" to "image", "url" to photo, "width" to 96, "height" to 96,
                    "thumbnailUrl" to photo, "thumbnailWidth" to 96, "thumbnailHeight" to 96))
                createdAt = System.currentTimeMillis(); updatedAt = createdAt
            }
        }
        store.createUser("explorepost-fan@example.test", "secret123", "fan").signUpStatus = "completed"
        runBlocking { ValrezaRepository.getInstance().logInByEmail("explorepost-fan@example.test", "secret123") }
        StartHost.settle()

        val main = StartHost.launch() as FragmentActivity
        awaitMain { main.findViewById<View>(R.id.explore)?.takeIf { it.isShown } }
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
            .navigate(R.id.searchHome, bundleOf("isStartDestination" to true))
        StartHost.settle()
        // The host is not in touch mode, so the search box took the first focus, which turns the
        // screen to the user search (on a device it takes focus only when tapped); Cancel turns
        // it back to the explore posts.
        awaitMain { main.findViewById<View>(R.id.cancelButton)?.takeIf { it.isShown } }.performClick()
        StartHost.settle()
        val list = ChatScreens.showingOnFailure(main.window.decorView) {
            awaitMain { ChatScreens.views(main.window.decorView, RecyclerView::class.java).firstOrNull { it.id == R.id.postList && it.isShown } }
        }
        val tile = ChatScreens.showingOnFailure(main.window.decorView) {
            awaitMain {
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 1920)
                list.findViewById<View>(R.id.startImage)
            }
        }
        tile.performClick()
        val started = awaitMain { shadowOf(main.application).nextStartedActivity }
        assertEquals(PostActivity::class.java.name, started.component?.className)
        val target = started.getParcelableExtra<PostActivityTarget>(PostActivity.EXTRA_TARGET) as PostActivityTarget.PostDetail
        assertTrue(target.postId in setOf("explorepost1", "explorepost2"))
        // A pull on the grid reloads it; the spinner stops once the posts have loaded again.
        val spinner = main.findViewById<SwipeRefreshLayout>(R.id.explorePostSwipeRefreshLayout)
        ChatScreens.pullDown(spinner)
        assertTrue(spinner.isRefreshing)
        awaitMain { ChatScreens.frames(100); spinner.takeIf { !it.isRefreshing } }
    }
}
