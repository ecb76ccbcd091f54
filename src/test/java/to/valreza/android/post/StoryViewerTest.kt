/*
 * Watching a story (job 28): a fan who follows a creator with a story starts the app signed in,
 * taps the creator in the feed's stories row, and the story viewer opens on the creator's story;
 * the fan likes it with the viewer's like button and the backend holds the like.
 */
package to.valreza.android.post

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.feed.FeedFragment
import to.valreza.backend.BackendServer

// Real drawing: the viewer's pages are laid out when the window draws.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class StoryViewerTest {

    @Test
    fun fanWatchesAndLikesAFollowedCreatorsStory() {
        val store = BackendServer.shared().store
        val tag = UUID.randomUUID().toString().take(8)
        val creator = store.createUser("story-creator-$tag@example.test", "secret123", "celebrity")
        store.makeCreator(creator.uid)
        val fan = store.createUser("story-fan-$tag@example.test", "secret123", "fan")
        fan.following.add(creator.uid)
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.MAGENTA) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val story = store.createStory(creator.uid, png, 90, 160)
        runBlocking { ValrezaRepository.getInstance().logInByEmail(fan.email, "secret123") }
        StartHost.settle()
        val app = ApplicationProvider.getApplicationContext<Application>()

        val main = StartHost.launch() as FragmentActivity
        val feed = waitFor { fragments(main).filterIsInstance<FeedFragment>().firstOrNull()?.view }
        val list = feed.findViewById<RecyclerView>(R.id.allFeedList)
        // The row holds the followed creator's story entry (a fan has no own entry).
        val entry = waitFor { laidOut(list).findViewById<View>(R.id.listComposeView)?.let { composeRoot(it) }?.let { clickables(it).firstOrNull() } }
        entry.config[SemanticsActions.OnClick].action!!.invoke()

        val nav = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        waitFor { nav.currentDestination?.id?.takeIf { it == R.id.storyViewer } }
        // The like button sits beside the send-message button in the viewer's bottom bar.
        val like = waitFor { likeButton(drawn(main.window.decorView), app.getString(R.string.story_viewer_send_message_button)) }
        like.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { story.likes.contains(fan.uid).takeIf { it } }
    }

    /** Runs the main looper with its clock (frames, delays) until [value] gives something. */
    private fun <T> waitFor(value: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            Thread.sleep(20)
        }
        fail("the state did not change")
        throw AssertionError()
    }

    private fun fragments(activity: FragmentActivity): List<Fragment> {
        fun all(list: List<Fragment>): List<Fragment> = list + list.flatMap { all(it.childFragmentManager.fragments) }
        return all(activity.supportFragmentManager.fragments)
    }

    private fun laidOut(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list
    }

    /** [root] laid out and drawn once, as the screen would show it (Compose lays out a pager's pages then). */
    private fun drawn(root: View): View {
        root.forceLayout()
        root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, root.width, root.height)
        root.draw(Canvas(Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
        return root
    }

    /** The unmerged semantics root of the first Compose view under [view]. */
    private fun composeRoot(view: View): SemanticsNode? {
        if (view is RootForTest) return view.semanticsOwner.unmergedRootSemanticsNode
        if (view is ViewGroup) for (i in 0 until view.childCount) composeRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    /** The outermost clickable nodes under [node]. */
    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        if (node.config.getOrNull(SemanticsActions.OnClick) != null) listOf(node) else node.children.flatMap { clickables(it) }

    /** The other clickable node in the row of the button showing [label], in any Compose root under [view]. */
    private fun likeButton(view: View, label: String): SemanticsNode? {
        if (view is RootForTest) {
            val button = buttons(view.semanticsOwner.unmergedRootSemanticsNode).lastOrNull { label in texts(it) } ?: return null
            var row = button.parent
            while (row != null) {
                clickables(row).firstOrNull { it.id != button.id }?.let { return it }
                row = row.parent
            }
            return null
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) likeButton(view.getChildAt(i), label)?.let { return it }
        return null
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /** Every clickable node under [node]. */
    private fun buttons(node: SemanticsNode): List<SemanticsNode> =
        (if (node.config.getOrNull(SemanticsActions.OnClick) != null) listOf(node) else emptyList()) + node.children.flatMap { buttons(it) }
}
