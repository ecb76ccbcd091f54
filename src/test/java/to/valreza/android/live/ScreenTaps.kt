/*
 * Test helper for the live, roulette, call and charge screens: a finger's tap on a view. The view
 * must lie wholly inside its window, and a touch at its center, sent to the window's root as the
 * system sends it, must press that view (not another control drawn over it); a tap then lifts the
 * finger there, so the view's own click runs as the user's would. A Compose node is tapped the same
 * way at its center; what the tap does shows that it reached the node.
 */
package to.valreza.android.live

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

object ScreenTaps {

    /** Checks the view lies wholly on screen and a finger on its center presses it; lifts the finger off it. */
    fun reachable(view: View) = touch(view, MotionEvent.ACTION_CANCEL)

    /** Taps the view at its center once reachable(view) holds. */
    fun tap(view: View) = touch(view, MotionEvent.ACTION_UP)

    /** Taps the Compose node at its center, sent to the window's root; the node must lie wholly inside the window. */
    fun tap(root: View, node: SemanticsNode) {
        val b = node.boundsInWindow
        assertTrue("the node lies wholly on screen: $b", b.left >= 0 && b.top >= 0 && b.right <= root.width && b.bottom <= root.height && !b.isEmpty)
        val t = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, b.center.x, b.center.y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, b.center.x, b.center.y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }

    /** Whether the view lies wholly on screen with no other shown text or control over any part of it. */
    fun clear(view: View): Boolean {
        if (!onScreen(view)) return false
        val mine = Rect().also { view.getGlobalVisibleRect(it) }
        fun others(v: View): List<View> =
            if (v === view || !v.isShown) emptyList()
            else (if ((v is android.widget.TextView && v.text.isNotEmpty()) || v.isClickable) listOf(v) else emptyList()) +
                ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { others(g.getChildAt(it)) } } ?: emptyList())
        return others(view.rootView).none { other ->
            val r = Rect()
            var p = view.parent
            while (p is View && p !== other) p = p.parent
            p !== other && other.getGlobalVisibleRect(r) && Rect.intersects(r, mine)
        }
    }

    /** Whether the view shows and lies wholly inside its window. */
    fun onScreen(view: View): Boolean {
        val r = Rect()
        val loc = IntArray(2).also { view.getLocationInWindow(it) }
        val root = view.rootView
        return view.isShown && view.width > 0 && view.height > 0 && view.getGlobalVisibleRect(r) &&
            loc[0] >= 0 && loc[1] >= 0 && loc[0] + view.width <= root.width && loc[1] + view.height <= root.height
    }

    private fun touch(view: View, last: Int) {
        val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrElse { view.toString() }
        assertTrue("$name lies wholly on screen", onScreen(view))
        val loc = IntArray(2).also { view.getLocationInWindow(it) }
        val x = loc[0] + view.width / 2f
        val y = loc[1] + view.height / 2f
        val root = view.rootView
        val t = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // A view inside a scrolling parent is pressed only after the tap timeout.
        if (!view.isPressed) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + 10L))
        val pressed = view.isPressed
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, last, x, y, 0))
        if (last == MotionEvent.ACTION_UP) shadowOf(Looper.getMainLooper()).idle()
        assertTrue("a finger on $name presses it (no other control covers it)", pressed)
    }
}
