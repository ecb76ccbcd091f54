/*
 * Attaches a snap helper to a RecyclerView, along with a touch listener that decides for each
 * gesture whether the parent may take over touches and a scroll listener that reports snap
 * position changes. attachSnapHelper returns that scroll listener. Callers keep it and pass it
 * back to detachSnapHelper, which removes that scroll listener and its touch listener.
 */
package to.valreza.android.utils

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import java.util.WeakHashMap
import kotlin.math.abs

@StabilityInferred(parameters = 0)
class RecyclerSnapUtils {
    companion object {
        private val touchListeners =
            WeakHashMap<SnapOnScrollListener, RecyclerView.OnItemTouchListener>()

        fun attachSnapHelper(
            context: Context,
            recyclerView: RecyclerView,
            onSnapPositionChangedListener: PositionCallback
        ): SnapOnScrollListener {
            // SnapHelper.attachToRecyclerView throws IllegalStateException if the view already has
            // an OnFlingListener, so any existing one must be cleared first.
            recyclerView.onFlingListener = null
            val snapHelper: SnapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(recyclerView)
            val snapOnScrollListener = SnapOnScrollListener(
                snapHelper,
                SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
                onSnapPositionChangedListener
            )
            // These locals are captured by the listener below, so they persist across events.
            // lastX/lastY are updated on every intercepted event; startX/startY are updated only
            // on ACTION_DOWN.
            var lastX = 0f
            var lastY = 0f
            var startX = 0f
            var startY = 0f
            val touchSlop = ViewConfiguration.get(context).scaledPagingTouchSlop.toFloat()
            // Keep the parent from intercepting while the drag is mainly horizontal
            val touchListener = object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    when (e.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // On touch down the parent is blocked straight away, so it cannot take
                            // the gesture before a direction is known.
                            rv.parent.requestDisallowInterceptTouchEvent(true)
                            startX = e.x
                            startY = e.y
                        }
                        MotionEvent.ACTION_MOVE -> {
                            val dxLast = abs(e.x - lastX)
                            val dyLast = abs(e.y - lastY)
                            val dxStart = abs(e.x - startX)
                            val dyStart = abs(e.y - startY)
                            // Once the total distance from the down point passes the slop,
                            // direction is judged from the total movement; before that, from the
                            // latest step. Example: slop 16, dxStart 20, dyStart 5 gives 25 > 16
                            // and 20 > 5, so the parent stays blocked.
                            if (dxStart + dyStart > touchSlop) {
                                rv.parent.requestDisallowInterceptTouchEvent(dxStart > dyStart)
                            } else {
                                rv.parent.requestDisallowInterceptTouchEvent(dxLast > dyLast)
                            }
                        }
                    }
                    // Recorded after the direction check, so the next MOVE measures its step from
                    // this event.
                    lastX = e.x
                    lastY = e.y
                    // Returning false never intercepts, so the RecyclerView still handles every
                    // event itself and onTouchEvent is not called.
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
            }
            recyclerView.addOnItemTouchListener(touchListener)
            touchListeners[snapOnScrollListener] = touchListener
            recyclerView.addOnScrollListener(snapOnScrollListener)
            return snapOnScrollListener
        }

        fun detachSnapHelper(recyclerView: RecyclerView, snapListener: SnapOnScrollListener) {
            recyclerView.removeOnScrollListener(snapListener)
            touchListeners.remove(snapListener)?.let { recyclerView.removeOnItemTouchListener(it) }
        }
    }
}
