/*
 * Shows a text bubble in a PopupWindow above or below an anchor view, with a small arrow aimed at
 * the anchor. A state field (INIT, SHOW_REQUESTED, SHOWN, DISMISSED) drives updateState.
 * updateState runs when show() is called, when a detached anchor attaches, and on every global
 * layout of the anchor's view tree while the lifecycle owner is started. Each run measures the
 * bubble, finds the anchor's window position and centers the bubble on the anchor, clamped to the
 * display width. It then creates and shows the popup, moves it, or marks it dismissed, while the
 * lifecycle hooks add and remove the layout listener and dismiss on destroy.
 */
package to.valreza.android.component

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import android.util.Size
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import kotlin.math.max
import kotlin.math.min

import to.valreza.android.utils.Log

import app.databinding.TooltipBinding

/**
 * Building an instance inflates and styles the bubble and registers it with the lifecycle owner at
 * once; nothing appears until show() is called.
 */
class ValrezaTooltip(
    private val context: Context,
    lifecycleOwner: LifecycleOwner,
    val text: String,
    isNewLabelVisible: Boolean = false,
    private val anchorView: View,
    private val direction: ValrezaTooltipDirection = ValrezaTooltipDirection.TOP,
    private val verticalOffset: Int? = null,
    private val dismissOnTouchOutside: Boolean = true,
    private val background: TooltipBackground? = null,
    onClickListener: ((ValrezaTooltip) -> Unit)? = null,
    /**
     * Invoked when the popup window is dismissed.
     */
    private val onDismiss: (() -> Unit)? = null,
) : DefaultLifecycleObserver {

    val newLabelVisible = isNewLabelVisible

    /**
     * Within this class only show(), dismiss(), updateState() and the popup's dismiss listener
     * change it, and updateState() acts only in SHOW_REQUESTED and SHOWN.
     */
    internal var state: ValrezaTooltipState = ValrezaTooltipState.INIT

    /**
     * Inflated without a parent, so calculateLocation() measures and lays out the root by hand
     * before its size is used for the popup.
     */
    private val binding: TooltipBinding = TooltipBinding.inflate(
        LayoutInflater.from(context)
    )

    /**
     * Created on the first move to SHOWN and reused when the tooltip is shown again after
     * dismissal.
     */
    var popupWindow: PopupWindow? = null

    /**
     * Kept in a field so the same instance can be removed in onStop() and in the popup's dismiss
     * listener.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { updateState() }

    /**
     * True between onStart() and onStop().
     */
    private var isStarted = false

    init {
        // A custom drawable replaces the bubble background, and a point color tints both arrows
        // because direction alone decides which one is visible.
        background?.let { tooltipBackground ->
            tooltipBackground.backgroundResId?.let { byter ->
                binding.bubble.background = context.resources.getDrawable(byter, null)
                // Clearing the tint lets the new drawable keep its own colors instead of any tint
                // set on the bubble.
                binding.bubble.backgroundTintList = null
            }
            tooltipBackground.pointColor?.let { byter ->
                binding.pointTop.imageTintList =
                    ColorStateList.valueOf(context.getColor(byter))
                binding.pointBottom.imageTintList =
                    ColorStateList.valueOf(context.getColor(byter))
            }
        }

        binding.newLabel.apply {
            visibility =
                if (isNewLabelVisible) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
        binding.bubbleTextView.text = text
        // TOP puts the bubble above the anchor, so the bottom arrow points down at it; BOTTOM
        // places it below with the top arrow showing.
        when (direction) {
            ValrezaTooltipDirection.TOP -> {
                binding.pointTop.visibility = View.GONE
                binding.pointBottom.visibility = View.VISIBLE
            }
            ValrezaTooltipDirection.BOTTOM -> {
                binding.pointTop.visibility = View.VISIBLE
                binding.pointBottom.visibility = View.GONE
            }
        }
        // If the owner is already started, registering dispatches onStart right away, so the
        // layout listener is attached during construction.
        lifecycleOwner.lifecycle.addObserver(this)

        // The listener receives this tooltip, so a click handler can dismiss it.
        onClickListener?.let {
            binding.bubble.setOnClickListener { _ ->
                it.invoke(this)
            }
        }
    }

    /**
     * Uses the context's display metrics; for example 5dp at density 3.0 gives 15px.
     */
    private fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
    }

    /**
     * Places the bubble's top edge on the anchor's bottom edge and centers it horizontally on the
     * anchor, clamped to between 0 and display width minus bubble width.
     */
    private fun calcBelowLocation(
        tooltipViewSize: Size,
        anchorViewRect: Rect,
        displaySize: Size,
    ): CalcLocationResult {
        val tooltipViewLocation = Point(
            (
                anchorViewRect.left - (tooltipViewSize.width - anchorViewRect.width()) / 2
                ).coerceIn(0..(displaySize.width - tooltipViewSize.width)),
            anchorViewRect.bottom,
        )

        val anchorPosition =
            Point(
                anchorViewRect.left,
                anchorViewRect.top,
            )
        // Calculate the middle point of the common rectangle.
        val startOfCommonRectX = max(anchorPosition.x, tooltipViewLocation.x)
        // Example: anchor left 100, width 40, bubble width 200, display 1080 gives x = 100 - 80 =
        // 20; the overlap runs from max(100, 20) = 100 to min(140, 220) = 140, its middle is 120,
        // and at density 3.0 the arrow offset is 120 - 15 - 20 = 85.
        val endOfCommonRectX = min(
            anchorPosition.x + anchorViewRect.width(),
            tooltipViewLocation.x + tooltipViewSize.width,
        )
        // Taking the middle of the horizontal overlap keeps the arrow over the anchor even when
        // clamping has pushed the bubble off center.
        val middleOfCommonRectX = startOfCommonRectX + (endOfCommonRectX - startOfCommonRectX) / 2

        return CalcLocationResult(
            tooltipLocation = tooltipViewLocation,
            pointRelativeLocationX = // Arrow start relative to the tooltip: common-range middle minus 5dp.
                (middleOfCommonRectX - dpToPx(5F) - tooltipViewLocation.x).toInt(),
        )
    }

    /**
     * Same horizontal centering and arrow offset as calcBelowLocation, but the bubble's bottom
     * edge meets the anchor's top; an anchor top of 500 and bubble height of 120 give y = 380.
     */
    private fun calcAboveLocation(
        tooltipViewSize: Size,
        anchorViewRect: Rect,
        displaySize: Size,
    ): CalcLocationResult {
        val tooltipViewLocation = Point(
            (
                anchorViewRect.left - (tooltipViewSize.width - anchorViewRect.width()) / 2
                ).coerceIn(0..(displaySize.width - tooltipViewSize.width)),
            anchorViewRect.top - tooltipViewSize.height,
        )

        val anchorPosition =
            Point(
                anchorViewRect.left,
                anchorViewRect.top,
            )
        val startOfCommonRectX = max(anchorPosition.x, tooltipViewLocation.x)
        val endOfCommonRectX = min(
            anchorPosition.x + anchorViewRect.width(),
            tooltipViewLocation.x + tooltipViewSize.width,
        )
        val middleOfCommonRectX = startOfCommonRectX + (endOfCommonRectX - startOfCommonRectX) / 2

        return CalcLocationResult(
            tooltipLocation = tooltipViewLocation,
            pointRelativeLocationX =
                (middleOfCommonRectX - dpToPx(5F) - tooltipViewLocation.x).toInt(),
        )
    }

    /**
     * Setting DISMISSED lets a later show() display the tooltip again; when the popup is showing,
     * dismissing it fires its listener, which removes the layout listener and calls onDismiss.
     */
    fun dismiss() {
        Log.debug(TAG, "dismiss")
        state = ValrezaTooltipState.DISMISSED
        popupWindow?.dismiss()
    }

    /**
     * The fresh Rect starts empty, so a zero width or height means no part of the anchor is
     * visible on screen, including when it is fully clipped or scrolled away.
     */
    private fun isAnchorVisible(): Boolean {
        val rect = Rect()
        anchorView.getGlobalVisibleRect(rect)
        return rect.width() != 0 && rect.height() != 0
    }

    /**
     * Measures the bubble with width at most the display width and unbounded height, then lays it
     * out at the origin so its measured size is settled. It reads the anchor's position in its
     * window and hands off to the above or below calculation according to direction.
     */
    fun calculateLocation(): CalcLocationResult {
        val tooltipView = binding.root
        // Display size comes from the system resources rather than the context; only the width
        // limits the measure and the horizontal clamp.
        val deviceDisplayWidth = Resources.getSystem().displayMetrics.widthPixels
        val deviceDisplayHeight = Resources.getSystem().displayMetrics.heightPixels

        val vgWidthSpec = View.MeasureSpec.makeMeasureSpec(
            deviceDisplayWidth,
            View.MeasureSpec.AT_MOST,
        )
        val vgHeightSpec = View.MeasureSpec.makeMeasureSpec(
            0,
            View.MeasureSpec.UNSPECIFIED,
        )
        tooltipView.measure(vgWidthSpec, vgHeightSpec)
        Log.debug(
            TAG,
            "tooltip measure, " +
                "width: ${tooltipView.measuredWidth}, " +
                "height: ${tooltipView.measuredHeight}, " +
                "deviceWidth: $deviceDisplayWidth, " +
                "deviceHeight: $deviceDisplayHeight",
        )
        tooltipView.layout(
            0,
            0,
            tooltipView.measuredWidth,
            tooltipView.measuredHeight,
        )

        // Calculate `anchorView` rect.
        val anchorViewScreenLocations = intArrayOf(0, 0)
        anchorView.getLocationInWindow(anchorViewScreenLocations)
        val anchorViewStartPoint =
            Point(anchorViewScreenLocations[0], anchorViewScreenLocations[1])

        return when (direction) {
            ValrezaTooltipDirection.BOTTOM ->
                calcBelowLocation(
                    tooltipViewSize = Size(tooltipView.measuredWidth, tooltipView.measuredHeight),
                    anchorViewRect = Rect(
                        anchorViewStartPoint.x,
                        anchorViewStartPoint.y,
                        anchorViewStartPoint.x + anchorView.width,
                        anchorViewStartPoint.y + anchorView.height,
                    ),
                    displaySize = Size(
                        deviceDisplayWidth,
                        deviceDisplayHeight,
                    ),
                )
            ValrezaTooltipDirection.TOP ->
                calcAboveLocation(
                    tooltipViewSize = Size(tooltipView.measuredWidth, tooltipView.measuredHeight),
                    anchorViewRect = Rect(
                        anchorViewStartPoint.x,
                        anchorViewStartPoint.y,
                        anchorViewStartPoint.x + anchorView.width,
                        anchorViewStartPoint.y + anchorView.height,
                    ),
                    displaySize = Size(
                        deviceDisplayWidth,
                        deviceDisplayHeight,
                    ),
                )
        }
    }

    /**
     * INIT and DISMISSED behave alike, though DISMISSED first restores the layout listener while
     * started: an attached anchor moves straight to SHOW_REQUESTED and
     * tries to show now, while a detached one waits for attachment. SHOW_REQUESTED and SHOWN
     * ignore the call, so repeated calls never stack listeners.
     */
    fun show() {
        Log.debug(TAG, "show, state: $state")
        when (state) {
            ValrezaTooltipState.INIT -> {
                // 如果anchor view已经可以了那么不需要加上Listener
                if (anchorView.isAttachedToWindow) {
                    // If the anchor is not yet visible, updateState leaves the state at
                    // SHOW_REQUESTED and the global layout listener retries on later layout
                    // passes.
                    state = ValrezaTooltipState.SHOW_REQUESTED
                    updateState()
                } else {
                    anchorView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            // The listener removes itself first so later detach and reattach
                            // cycles don't request a show again.
                            anchorView.removeOnAttachStateChangeListener(this)
                            state = ValrezaTooltipState.SHOW_REQUESTED
                            updateState()
                        }

                        override fun onViewDetachedFromWindow(v: View) {}
                    })
                }
            }
            ValrezaTooltipState.SHOW_REQUESTED -> {
            }
            ValrezaTooltipState.SHOWN -> {
            }
            ValrezaTooltipState.DISMISSED -> {
                if (isStarted) {
                    anchorView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
                    anchorView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
                }
                // 如果anchor view已经可以了那么不需要加上Listener
                if (anchorView.isAttachedToWindow) {
                    state = ValrezaTooltipState.SHOW_REQUESTED
                    updateState()
                } else {
                    anchorView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            anchorView.removeOnAttachStateChangeListener(this)
                            state = ValrezaTooltipState.SHOW_REQUESTED
                            updateState()
                        }

                        override fun onViewDetachedFromWindow(v: View) {}
                    })
                }
            }
        }
    }

    /**
     * Both arrows get the same start margin since only one is visible; reassigning layoutParams
     * makes the view request a new layout.
     */
    private fun setArrowMargin(leftPx: Int) {
        with(binding.pointTop) {
            val layoutParams = this.layoutParams as LinearLayout.LayoutParams
            layoutParams.marginStart = leftPx
            this.layoutParams = layoutParams
        }

        with(binding.pointBottom) {
            val layoutParams = this.layoutParams as LinearLayout.LayoutParams
            layoutParams.marginStart = leftPx
            this.layoutParams = layoutParams
        }
    }

    /**
     * Closes the popup and marks DISMISSED when the owner is destroyed, so the window does not
     * stay on screen after it.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        dismiss()
        super.onDestroy(owner)
    }

    /**
     * While started, every layout pass of the anchor's tree reruns updateState, which keeps the
     * popup following the anchor.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        isStarted = true
        Log.debug(TAG, "addOnGlobalLayoutListener")
        anchorView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * After stop the popup is no longer repositioned until onStart adds the listener again.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        isStarted = false
        Log.debug(TAG, "removeOnGlobalLayoutListener")
        anchorView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * Returns early while the anchor is detached, since placement needs its window; otherwise the
     * location is recomputed on every call before a branch is chosen.
     */
    fun updateState() {
        if (!anchorView.isAttachedToWindow) {
            Log.debug(TAG, "updateState, skip, $this")
            return
        }
        val result = calculateLocation()
        // First display: only a visible anchor moves SHOW_REQUESTED to SHOWN.
        if (state == ValrezaTooltipState.SHOW_REQUESTED && isAnchorVisible()) {
            state = ValrezaTooltipState.SHOWN
            // The popup is built once and sized to the measured bubble. It is non-focusable so
            // input stays with the underlying window, and it closes on outside touches only when
            // dismissOnTouchOutside is true.
            if (popupWindow == null) {
                val tooltipView = binding.root
                popupWindow = PopupWindow()
                popupWindow?.contentView = tooltipView
                popupWindow?.width = tooltipView.measuredWidth
                popupWindow?.height = tooltipView.measuredHeight
                popupWindow?.isFocusable = false
                popupWindow?.isOutsideTouchable = dismissOnTouchOutside
                // Any dismissal, including an outside touch, marks DISMISSED and removes the
                // layout listener so the tooltip stops tracking the anchor, then notifies onDismiss.
                popupWindow?.setOnDismissListener {
                    state = ValrezaTooltipState.DISMISSED
                    Log.debug(TAG, "removeOnGlobalLayoutListener, onDismissListener")
                    anchorView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
                    onDismiss?.invoke()
                }
            }
            // Destructuring follows CalcLocationResult's property order: location first, arrow
            // offset second.
            val (position, relativeX) = result
            setArrowMargin(relativeX)

            // verticalOffset shifts only y and defaults to 0; a computed y of 380 with offset -10
            // places the popup at 370.
            popupWindow?.showAtLocation(
                anchorView,
                Gravity.NO_GRAVITY,
                position.x,
                position.y + (verticalOffset ?: 0),
            )
            Log.debug(TAG, "updateState, show")
            return
        }
        // Later layout passes move and resize the showing popup; the height grows by 16dp, which
        // is 48px at density 3.0.
        if (state == ValrezaTooltipState.SHOWN && popupWindow?.isShowing == true && isAnchorVisible()) {
            val tooltipView = binding.root
            val (position, relativeX) = result

            setArrowMargin(relativeX)

            popupWindow?.update(
                position.x,
                position.y + (verticalOffset ?: 0),
                tooltipView.measuredWidth,
                tooltipView.measuredHeight + dpToPx(16F).toInt(),
            )
            Log.debug(TAG, "updateState, update")
            return
        }

        if (state == ValrezaTooltipState.SHOWN && popupWindow?.isShowing == true && !isAnchorVisible()) {
            state = ValrezaTooltipState.DISMISSED
            popupWindow?.dismiss()
            Log.debug(TAG, "updateState, dismiss")
            return
        }
    }

    companion object {
        const val TAG = "ValrezaTooltip"
    }
}
