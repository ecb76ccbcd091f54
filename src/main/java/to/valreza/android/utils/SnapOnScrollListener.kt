/*
 * Reports the snapped item of a RecyclerView to a PositionCallback, either on every scroll frame
 * or only once scrolling settles to idle, depending on Behavior. Both scroll hooks funnel into
 * checkSnapPosition, which keeps the last reported position so the callback fires only when the
 * position changes.
 */
package to.valreza.android.utils

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

open class SnapOnScrollListener(
    private val snapHelper: SnapHelper,
    private val behavior: Behavior,
    private val listener: PositionCallback
) : RecyclerView.OnScrollListener() {

    /**
     * Starts as NO_POSITION so the first real snap position is always reported.
     */
    private var lastSnappedPosition = RecyclerView.NO_POSITION

    enum class Behavior {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE
    }

    fun checkSnapPosition(view: RecyclerView) {
        val position = snapHelper.getSnapPosition(view)
        if (lastSnappedPosition != position) {
            listener.onPosition(position)
            lastSnappedPosition = position
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE
            && newState == RecyclerView.SCROLL_STATE_IDLE
        ) {
            checkSnapPosition(recyclerView)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        if (behavior == Behavior.NOTIFY_ON_SCROLL) {
            checkSnapPosition(recyclerView)
        }
    }
}
