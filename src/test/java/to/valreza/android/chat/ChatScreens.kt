/*
 * Test helpers for the chat screens: a fan and a creator made in the backend replacement with the
 * fan signed in, and reading and clicking what a window shows, both its views and its Compose
 * content (through the semantics tree each Compose root keeps).
 */
package to.valreza.android.chat

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import to.valreza.android.ui.chatroom.ChatRoomActivity
import to.valreza.android.utils.IntentUtils
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import to.valreza.android.StartHost
import to.valreza.android.api.model.PublishMessageRequest
import to.valreza.android.api.model.UploadedItem
import to.valreza.android.repo.ValrezaRepository
import to.valreza.backend.BackendServer
import to.valreza.backend.Store

object ChatScreens {
    /**
     * A new fan holding the given hearts and a new creator who has written the fan a first message
     * (signed in as the creator, through the app's API); then the fan signs in, and the app syncs
     * the fan's rooms into its database as it does at each sign-in. Returns (fan, creator).
     * With uploads, the first message carries those media (as the creator's send-media screen
     * publishes them); with [messages] above one, that many such messages, one after another.
     */
    fun signInFanWithCreator(tag: String, hearts: Int = 0, uploads: List<UploadedItem>? = null, messages: Int = 1): Pair<Store.User, Store.User> {
        val store = BackendServer.shared().store
        val n = System.nanoTime()
        val fan = store.createUser("$tag-fan-$n@example.test", "secret123", "fan")
        fan.hearts = hearts
        val creator = store.createUser("$tag-creator-$n@example.test", "secret123", "fan")
        store.makeCreator(creator.uid)
        // as a profile edit sets it: the name, which the display name follows
        creator.name = "Creator Rin"
        creator.displayName = creator.name
        val room = store.dm(fan.uid, creator.uid)
        val repository = ValrezaRepository.getInstance()
        runBlocking { repository.logInByEmail(creator.email, "secret123") }
        // The session is posted to the main thread; the API uses it from then on.
        StartHost.settle()
        repeat(messages) { runBlocking { repository.api.publishMessage(room.cid, PublishMessageRequest("m$n$it", "l$n$it", if (uploads == null) "text" else "media", "see you at the show", uploads = uploads)) } }
        runBlocking { repository.logInByEmail(fan.email, "secret123") }
        StartHost.settle()
        return fan to creator
    }

    /** Runs the main looper with its clock moving, so Compose frames and delayed posts run too. */
    fun frames(ms: Long = 500) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat((ms / 16).toInt()) {
            looper.idleFor(Duration.ofMillis(16))
            Thread.sleep(2)
        }
    }

    fun <T : View> views(root: View, cls: Class<T>, out: MutableList<T> = mutableListOf()): List<T> {
        if (cls.isInstance(root)) out.add(cls.cast(root))
        if (root is ViewGroup) for (i in 0 until root.childCount) views(root.getChildAt(i), cls, out)
        return out
    }

    /**
     * The Compose nodes of each Compose root, laid out first: Robolectric draws no frames, and
     * Compose lays out content that changes inside a root of unchanged size only when it draws.
     */
    fun semanticsNodes(root: View): List<SemanticsNode> =
        views(root, View::class.java).filterIsInstance<ViewRootForTest>()
            .onEach { it.measureAndLayoutForTest() }
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }

    /** Every text the window shows: TextViews and Compose texts. */
    fun texts(root: View): List<String> =
        views(root, TextView::class.java).filter { it.isShown }.map { it.text.toString() } +
            semanticsNodes(root).flatMap { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                    listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
            }

    /** Runs the check; if it fails, prints what the window shows first (to see why). */
    fun <T> showingOnFailure(root: View, check: () -> T): T = try {
        check()
    } catch (e: AssertionError) {
        println(StartHost.viewTree(root) + texts(root))
        throw e
    }

    /** A finger pulling a list down far enough to refresh it. */
    fun pullDown(layout: View) {
        val t = SystemClock.uptimeMillis()
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_MOVE to 1000f, MotionEvent.ACTION_UP to 1000f)) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f, y, 0))
        }
    }

    /** Clicks a Compose node as a tap would (its click action). */
    fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Opens the DM room through the app's own chat room intent. */
    fun openRoom(cid: String): ChatRoomActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = IntentUtils.getInstance().getChatRoomIntentForCid(app, cid)
        return Robolectric.buildActivity(ChatRoomActivity::class.java, intent).setup().get()
    }

    /** The root views of every window shown (the activity, its dialogs and popups such as drop-down menus). */
    fun windowRoots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>
        return views.filterIsInstance<View>()
    }

    /** Whether the node or one of its descendants shows the text. */
    fun shows(node: SemanticsNode, text: String): Boolean =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            node.children.any { shows(it, text) }

    /** The innermost node with the action that shows the text, in any window. */
    fun nodeWith(action: SemanticsPropertyKey<*>, text: String): SemanticsNode? =
        windowRoots().flatMap { semanticsNodes(it) }.lastOrNull { it.config.contains(action) && shows(it, text) }
}
