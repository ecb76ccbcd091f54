/*
 * What the story viewer tests share: a fan and followed creators with picture stories in the
 * backend replacement, the fan's start on the feed and a tap on the first entry of its stories
 * row, running the main looper with its clock, and drawing the window as the screen would (the
 * viewer's pages are laid out when it draws).
 */
package to.valreza.android.post

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.feed.FeedFragment
import to.valreza.backend.BackendServer
import to.valreza.backend.Store

object StoryScreens {

    fun fan(): Store.User =
        BackendServer.shared().store.createUser("story-fan-${UUID.randomUUID().toString().take(8)}@example.test", "secret123", "fan")

    /** A new creator whom [fan] follows, with a picture story; [sexualCeleb]: the creator's contents need the adult check. */
    fun storyOf(fan: Store.User, sexualCeleb: Boolean = false): Store.Story {
        val store = BackendServer.shared().store
        val creator = store.createUser("story-creator-${UUID.randomUUID().toString().take(8)}@example.test", "secret123", "celebrity")
        store.makeCreator(creator.uid)
        creator.sexualCeleb = sexualCeleb
        fan.following.add(creator.uid)
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.MAGENTA) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        return store.createStory(creator.uid, png, 90, 160)
    }

    /** [fan] starts the app signed in and taps the first entry of the feed's stories row; the viewer opens. */
    fun openStoryFromFeed(fan: Store.User): FragmentActivity {
        runBlocking { ValrezaRepository.getInstance().logInByEmail(fan.email, "secret123") }
        StartHost.settle()
        val main = StartHost.launch() as FragmentActivity
        val feed = waitFor { PostScreens.fragments(main).filterIsInstance<FeedFragment>().firstOrNull()?.view }
        val list = feed.findViewById<RecyclerView>(R.id.allFeedList)
        // The row holds the followed creators' story entries (a fan has no own entry).
        val entry = waitFor { laidOut(list).findViewById<View>(R.id.listComposeView)?.let { composeRoot(it) }?.let { clickables(it).firstOrNull() } }
        entry.config[SemanticsActions.OnClick].action!!.invoke()
        val nav = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        waitFor { nav.currentDestination?.id?.takeIf { it == R.id.storyViewer } }
        return main
    }

    /** Runs the main looper with its clock (frames, delays) until [value] gives something. */
    fun <T> waitFor(value: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            Thread.sleep(20)
        }
        fail("the state did not change")
        throw AssertionError()
    }

    fun laidOut(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list
    }

    /** [root] laid out and drawn once, as the screen would show it (Compose lays out a pager's pages then). */
    fun drawn(root: View): View {
        root.forceLayout()
        root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, root.width, root.height)
        root.draw(Canvas(Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
        return root
    }

    /** The unmerged semantics root of the first Compose view under [view]. */
    fun composeRoot(view: View): SemanticsNode? {
        if (view is RootForTest) return view.semanticsOwner.unmergedRootSemanticsNode
        if (view is ViewGroup) for (i in 0 until view.childCount) composeRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    /** The outermost clickable nodes under [node]. */
    fun clickables(node: SemanticsNode): List<SemanticsNode> =
        if (node.config.getOrNull(SemanticsActions.OnClick) != null) listOf(node) else node.children.flatMap { clickables(it) }
}
