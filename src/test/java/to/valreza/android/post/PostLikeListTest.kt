/*
 * A post's like list: two fans like a creator's post; the creator opens their own wall
 * through the app's wall intent and taps the post's like count, which on a creator's wall opens
 * the post's like list, and the list shows both fans by name.
 */
package to.valreza.android.post

import android.app.Application
import android.view.View
import android.view.ViewGroup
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
import to.valreza.android.awaitMain
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.feed.PostActivity
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer
import to.valreza.backend.Store

@RunWith(RobolectricTestRunner::class)
class PostLikeListTest {
    @Test
    fun creatorSeesWhoLikedAPost() {
        // The posts and users are put straight into the shared backend's store, which the app
        // reads once it is signed in.
        val store = BackendServer.shared().store
        val creator = store.createUser("likes-creator@example.test", "secret123", "fan")
        store.makeCreator(creator.uid)
        // Each fan gets its own address, and both fans have the fan role.
        val fans = listOf("likes-fan-one", "likes-fan-two").map { store.createUser("$it@example.test", "secret123", "fan") }
        val post = Store.Post().apply {
            id = "likedpost1"
            author = creator.uid
            content = "A post to like"
            createdAt = System.currentTimeMillis()
            updatedAt = createdAt
            fans.forEach { likes.add(it.uid) }
        }
        store.posts[post.id] = post
        // runBlocking holds the test until the login returns, and StartHost.settle follows.
        runBlocking { ValrezaRepository.getInstance().logInByEmail("likes-creator@example.test", "secret123") }
        StartHost.settle()

        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = IntentUtils.getInstance().getWallIntent(app, creator.uid)
        val activity = Robolectric.buildActivity(PostActivity::class.java, intent).setup().get()
        val wall = activity.findViewById<RecyclerView>(R.id.postList)
        val likeCount = try {
            // The block stays null until the row for this post shows a count of exactly "2". The
            // list is laid out again on each try.
            awaitMain { wall.laidOut(); rowShowing(wall, post.content)?.findViewById<TextView>(R.id.likeCount)?.takeIf { it.text.toString() == "2" } }
        } finally {
            println(StartHost.viewTree(activity.window.decorView))
        }

        // No follow buttons on one's own wall.
        awaitMain { activity.findViewById<View>(R.id.followButton).takeIf { !it.isShown && !activity.findViewById<View>(R.id.unfollowButton).isShown } }

        // The click happens after the follow-button check, on the count view found above.
        likeCount.performClick()
        try {
            awaitMain {
                // likeList may not exist yet, and then likers is null and the block yields null.
                val likers = activity.findViewById<RecyclerView>(R.id.likeList)?.also { it.laidOut() }
                // The list is returned only when every fan's name appears in some row, so one name
                // alone is not enough.
                likers?.takeIf { list -> fans.all { rowShowing(list, it.name) != null } }
            }
        } finally {
            println(StartHost.viewTree(activity.window.decorView))
        }
    }

    private fun RecyclerView.laidOut() {
        // These raw ints act as UNSPECIFIED measure specs with sizes 1080 and 1920.
        measure(1080, 1920)
        layout(0, 0, 1080, 1920)
    }

    /**
     * This returns the first laid-out child whose views contain the text, or null when nothing
     * matches.
     */
    private fun rowShowing(list: RecyclerView, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { shows(it, text) }

    /**
     * This recurses through the view groups. A TextView matches on a substring of its text, views
     * that are hidden are still checked, and other views never match.
     */
    private fun shows(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString().contains(text)
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }
}
