/*
 * A creator among a post's likers: the like list shows a liking creator with a follow
 * button, as the viewer does not follow them yet; the tap makes the backend hold the follow and
 * the row shows its unfollow button instead.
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

/**
 * The test reads and changes the shared backend's store directly. It logs in through the app's
 * repository and then checks the same store objects for the result.
 */
@RunWith(RobolectricTestRunner::class)
class PostLikeListFollowTest {
    @Test
    fun creatorFollowsALikingCreatorFromTheLikeList() {
        val store = BackendServer.shared().store
        val creator = store.createUser("likes-owner@example.test", "secret123", "fan")
        store.makeCreator(creator.uid)
        // Both users are made creators, and the test then expects a follow button on the liker's
        // row in the like list.
        val liker = store.createUser("liking-creator@example.test", "secret123", "fan")
        store.makeCreator(liker.uid)
        val post = Store.Post().apply {
            id = "likedpost2"
            author = creator.uid
            content = "A post another creator likes"
            createdAt = System.currentTimeMillis()
            updatedAt = createdAt
            // The liker is put into likes before the post is stored, so the wall's like count for
            // this post reads "1".
            likes.add(liker.uid)
        }
        store.posts[post.id] = post
        // runBlocking waits for the login call to return before StartHost.settle runs.
        runBlocking { ValrezaRepository.getInstance().logInByEmail("likes-owner@example.test", "secret123") }
        StartHost.settle()

        val app = ApplicationProvider.getApplicationContext<Application>()
        val activity = Robolectric.buildActivity(PostActivity::class.java, IntentUtils.getInstance().getWallIntent(app, creator.uid)).setup().get()
        val wall = activity.findViewById<RecyclerView>(R.id.postList)
        // The block yields null until the post's row shows a like count of "1". It measures and
        // lays out the list on each try so that the list's children can be searched.
        awaitMain { wall.laidOut(); rowShowing(wall, post.content)?.findViewById<TextView>(R.id.likeCount)?.takeIf { it.text.toString() == "1" } }
            .performClick()

        // The finally prints the view tree whether or not the wait succeeds, so a failed wait
        // still leaves the screen in the output.
        val row = try {
            // likeList can be null before the like list is on screen, and the ?.let then keeps the
            // block's result null.
            awaitMain { activity.findViewById<RecyclerView>(R.id.likeList)?.let { it.laidOut(); rowShowing(it, liker.name) } }
        } finally {
            println(StartHost.viewTree(activity.window.decorView))
        }
        awaitMain { row.findViewById<View>(R.id.followButton).takeIf { it.isShown } }.performClick()
        // This checks the same creator object the store holds, so it passes only once the follow
        // has reached the store's user.
        awaitMain { true.takeIf { liker.uid in creator.following } }
        // Both parts must hold: the unfollow button is shown and the follow button is not.
        awaitMain { row.findViewById<View>(R.id.unfollowButton).takeIf { it.isShown && !row.findViewById<View>(R.id.followButton).isShown } }
    }

    private fun RecyclerView.laidOut() {
        // Raw ints serve as measure specs here. With the two mode bits zero, 1080 means
        // UNSPECIFIED with size 1080.
        measure(1080, 1920)
        layout(0, 0, 1080, 1920)
    }

    /**
     * This searches only the children currently laid out, and returns null when the list has none
     * or no child matches.
     */
    private fun rowShowing(list: RecyclerView, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { shows(it, text) }

    /**
     * A TextView matches when its text contains the given text anywhere, and hidden views are
     * searched too.
     */
    private fun shows(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString().contains(text)
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }
}
