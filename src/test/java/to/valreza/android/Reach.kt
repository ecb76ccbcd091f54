/*
 * Test helper: what a user's finger can reach on a window. A view is brought into sight as a user
 * would (its scrolling parents scroll to it), then it must be shown whole inside its window with
 * no other text, image or control drawn over it; a tap is then a finger's touch at its centre, sent
 * to the window, so a view lying over it would take the touch instead. For a Compose node the same
 * check runs on its bounds in the window.
 */
package to.valreza.android

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

object Reach {

    /** Scrolls the view into sight, checks that it lies whole on its window, uncovered, and taps it. */
    fun tap(view: View) {
        reachable(view)
        val (x, y) = IntArray(2).also(view::getLocationInWindow).let { it[0] + view.width / 2f to it[1] + view.height / 2f }
        val root = view.rootView
        val t = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // past the tap timeout, so that a view in a scrolling parent shows itself pressed too
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
        assertTrue("the finger's touch at ${name(view)}'s centre reaches it", view.isPressed)
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, y, 0))
        StartHost.settle()
    }

    /** Scrolls the view into sight and checks that it lies whole on its window and nothing is drawn over it; returns it. */
    fun <T : View> reachable(view: T): T {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("${name(view)} is shown", view.isShown && view.width > 0 && view.height > 0)
        val shown = Rect()
        assertTrue("${name(view)} lies whole on the screen: ${rectOf(view)} in ${rectOf(view.rootView)}",
            view.getGlobalVisibleRect(shown) && shown.width() == view.width && shown.height() == view.height)
        uncovered(view, shown)
        return view
    }

    /** Checks that the Compose node, shown in [window], lies whole on it and that no view drawn after its Compose view covers it. */
    fun reachable(node: SemanticsNode, window: View) {
        val host = tree(window.rootView).first { it is RootForTest && it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).any { n -> n.id == node.id } }
        // Robolectric draws no frames: the Compose view is laid out first, then the node read again
        (host as ViewRootForTest).measureAndLayoutForTest()
        val b = host.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).first { it.id == node.id }.boundsInWindow
        val rect = Rect(b.left.toInt(), b.top.toInt(), b.right.toInt(), b.bottom.toInt())
        val screen = Rect(0, 0, host.rootView.width, host.rootView.height)
        assertTrue("the node ${node.config} lies whole on the screen: $rect in $screen", !rect.isEmpty && screen.contains(rect))
        uncovered(host, rect)
    }

    /** No text, image or control of the window, drawn after [view] and not inside it, overlaps [rect]. */
    private fun uncovered(view: View, rect: Rect) {
        val all = tree(view.rootView)
        val over = all.drop(all.indexOf(view) + 1).firstOrNull { other ->
            val r = Rect()
            draws(other) && !isInside(other, view) && other.isShown && other.getGlobalVisibleRect(r) && Rect.intersects(r, rect)
        }
        assertTrue("${name(view)} is not covered, but ${over?.let(::name)} lies over it", over == null)
    }

    /** A view that draws something a finger or an eye meets: a text, image or control, or a plain view or container with a background. */
    private fun draws(v: View): Boolean =
        v.alpha > 0f && if (v is ViewGroup || v.javaClass == View::class.java) v.background.let { it != null && !(it is ColorDrawable && it.alpha == 0) } else true

    /** The views under [root] in drawing order (each before its children, siblings in turn). */
    private fun tree(root: View, out: MutableList<View> = mutableListOf()): List<View> {
        out.add(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) tree(root.getChildAt(i), out)
        return out
    }

    private fun isInside(v: View, parent: View): Boolean {
        var p: View? = v
        while (p != null) {
            if (p === parent) return true
            p = p.parent as? View
        }
        return false
    }

    private fun rectOf(v: View): Rect = IntArray(2).also(v::getLocationInWindow).let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }

    private fun name(v: View): String {
        val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        return v.javaClass.simpleName + (id?.let { "#$it" } ?: "") + ((v as? android.widget.TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: "")
    }
}
