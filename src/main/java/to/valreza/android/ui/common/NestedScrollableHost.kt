/*
 * Lets a single scrollable child inside a ViewPager2 keep drags that run along the pager's own
 * axis, passing them to the pager only when the child can't scroll further. Every touch event
 * reaching onInterceptTouchEvent goes through updateParentDisallowIntercept. On down it blocks the
 * parent from intercepting and saves the touch point. On later moves it compares the offset from
 * that point with the touch slop to decide whether the parent may intercept again.
 */
package to.valreza.android.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * A layout for nested scrolling between host view and its child.
 *
 * Resolves conflicting scrolling in ViewPager2 and its children that scroll in same direction.
 */
class NestedScrollableHost @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

	/**
	 * Touch point saved on ACTION_DOWN; every later ACTION_MOVE measures its dx and dy from here,
	 * so a move with no earlier down is measured from the previous gesture's point.
	 */
	private var downX = 0f
	private var downY = 0f

	/**
	 * Distance in pixels a drag must exceed, after scaling, before any decision about the parent
	 * is made.
	 */
	private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

	// return the nested scrolling child of this layout.
	private val child: View? get() = if (childCount > 0) getChildAt(0) else null

	// return the parent view pager2 no matter how deep is the nested [NestedScrollableHost]s
	private val parentViewPager: ViewPager2?
		get() {
			// Walks up through every ancestor, so other layouts may sit between this host and the
			// pager; it yields null when no ViewPager2 is found.
			var v: View? = parent as? View
			while (v != null && v !is ViewPager2) {
				v = v.parent as? View
			}
			return v as?  ViewPager2
		}

	/**
	 * Check direction the child can scroll in the provided [orientation]
	 * compared to the nested scroll direction [delta].
	 *
	 * @param orientation One of [ViewPager2.ORIENTATION_HORIZONTAL] and [ViewPager2.ORIENTATION_VERTICAL].
	 * @param delta The direction of the scroll.
	 * @return Return `true` if the provided scroll direction is supported otherwise `false`.
	 */
	fun canScrollInOrientation(orientation: Int, delta: Float): Boolean {
		// The View API's direction is the opposite sign of the finger offset: a drag with delta 30
		// (finger moving right or down) checks direction -1, meaning the content can still scroll
		// back toward its start. A delta of 0 gives direction 0.
		val direction = -delta.sign.toInt()
		return when (orientation) {
			ViewPager2.ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(direction) ?: false
			ViewPager2.ORIENTATION_VERTICAL -> child?.canScrollVertically(direction) ?: false
			else -> throw IllegalArgumentException()
		}
	}

	/**
	 * Check and update whether the parent disallow intercept touch event or not.
	 *
	 * @param event Current touch event.
	 */
	fun updateParentDisallowIntercept(event: MotionEvent) {
		// Without a pager ancestor the event is left as it is.
		val parentViewPager = parentViewPager ?: return // no parent
		val orientation = parentViewPager.orientation

		// early return if child can't scroll in same direction as parent
		if (!canScrollInOrientation(orientation, -1f) &&
			!canScrollInOrientation(orientation, 1f)
		) {
			// A child that can't scroll either way along the pager's axis never blocks the pager,
			// and downX/downY are not updated.
			return
		}

		// Blocking at once on down is what lets this layout see the following moves before the
		// pager can take the gesture.
		if (event.action == MotionEvent.ACTION_DOWN) {
			downX = event.x
			downY = event.y
			// Disallow parent to intercept touch event, until we can
			// view and modify the event.
			parent.requestDisallowInterceptTouchEvent(true)
		}
		else if (event.action == MotionEvent.ACTION_MOVE) {
			val dx = event.x - downX
			val dy = event.y - downY
			val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

			// movement along the pager's axis counts half
			val scaleDx = if (isVpHorizontal) 0.5f else 1f
			// For a horizontal pager with a slop of 16, a drag of dx 40 and dy 30 gives absDx 20
			// and absDy 30, so it is treated as vertical.
			val scaleDy = if (isVpHorizontal) 1f else 0.5f
			val absDx = dx.absoluteValue * scaleDx
			val absDy = dy.absoluteValue * scaleDy
			// Below the slop the earlier disallow state stays as it was.
			if (absDx > touchSlop || absDy > touchSlop) {
				// True when the dominant scaled axis is not the pager's axis, so the pager may
				// intercept again.
				if (isVpHorizontal == (absDy > absDx)) {
					// vp and child scroll direction is different
					parent.requestDisallowInterceptTouchEvent(false)
				}
				else {
					// Uses the offset along the pager's axis, so the child keeps the gesture only
					// while it can still scroll that way; at its edge the pager gets it.
					if (canScrollInOrientation(orientation, if (isVpHorizontal) dx else dy)) {
						// vp and child scroll direction is same and it can scroll in that direction
						parent.requestDisallowInterceptTouchEvent(true)
					}
					else {
						// vp and child scroll direction is same and it can't scroll in that direction
						parent.requestDisallowInterceptTouchEvent(false)
					}
				}
			}
		}
	}

	/**
	 * Returns the FrameLayout default result, so this host itself never consumes the gesture; it
	 * only changes the parent's disallow flag.
	 */
	override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
		updateParentDisallowIntercept(e)
		return super.onInterceptTouchEvent(e)
	}

}
