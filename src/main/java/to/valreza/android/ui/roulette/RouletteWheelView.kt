/*
 * Draws a wheel of colored pie wedges, one per slice, with angles counted clockwise from the top.
 * setSliceList stores the list and onDraw reads it, reusing one Paint and one RectF for every
 * wedge.
 */
package to.valreza.android.ui.roulette

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import to.valreza.android.utils.ValrezaGlide

class RouletteWheelView(context: Context): View(context) {
    companion object {
        private const val TAG = "RouletteWheelView"
    }

    private var paint = Paint()
    private var rect = RectF()
    internal var sliceList: List<RouletteWheelSliceInternal>? = null
    init {
        paint.isAntiAlias = true
        paint.isDither = true
        paint.style = Paint.Style.FILL
        paint.textSize = ValrezaGlide.dpToPx(context, 16f)
    }

    // Rotates the angle so that 0 degrees points up instead of right
    private fun normalizeAngle(degree: Float): Float { return (degree + 270) % 360 }
    override fun onDraw(canvas: Canvas) {
        if (sliceList.isNullOrEmpty()) {
            // No slices - draw nothing (transparent)
            canvas.drawColor(Color.TRANSPARENT)
        } else {
            // The bounds are width by width, so the wedges stay circular whatever the view height.
            rect.set(0f, 0f, width.toFloat(), width.toFloat())
            for (slice in sliceList!!) {
                paint.color = slice.backgroundColor
                // The sweep is end minus start; a slice from 0 to 90 starts at 270, the top, and
                // sweeps 90 degrees clockwise to the right.
                canvas.drawArc(rect, normalizeAngle(slice.startAngle), slice.endAngle - slice.startAngle, true, paint)
            }
        }
    }

    fun setSliceList(sliceList: List<RouletteWheelSliceInternal>) {
        this.sliceList = sliceList
    }
}
