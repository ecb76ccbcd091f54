/*
 * Builds the visible wheel from a RouletteWheelView that is given the slices, plus one rotated
 * TextView label per slice placed on a circle around the center (r, r). Each populate call
 * replaces all child views. isReady returns true only after populate has run at least once.
 */
package to.valreza.android.ui.roulette

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import kotlin.math.cos
import kotlin.math.sin
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.Log

class RouletteWheelLayout(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {
    companion object {
        const val TAG = "RouletteWheelLayout"
    }

    /**
     * Radius of 130 dp converted to pixels. Labels are placed relative to a center at (r, r).
     */
    private val r: Float = ValrezaGlide.dpToPx(context, 130F)

    private var ready: Boolean = false

    fun populate(sliceList: List<RouletteWheelSliceInternal>) {
        removeAllViews()
        val context = context
        RouletteWheelView(context).also {
            it.sliceList = sliceList
            addView(it)
        }
        val cr = 0.7
        val missMeFontSize = 12F
        sliceList.forEach {

            // With a single slice, the middle angle would be 180, which is the bottom, so the
            // label is put at the top instead.
            val isOnlyOneSlice = sliceList.size == 1
            val theta = if (isOnlyOneSlice) {
                0F
            } else {
                // Label sits at the middle angle of its slice.
                (it.startAngle + it.endAngle) / 2
            }
            val radian = theta / 180 * Math.PI
            // Angles run clockwise from the top, and labels sit at 0.7 of the radius. For example,
            // theta 90 gives x = 1.7r and y = r.
            val px = (r * (1 + sin(radian) * cr)).toInt()
            val py = (r * (1 - cos(radian) * cr)).toInt()
            val pieceHeight = r / 2
            Log.info(TAG, "r: $r, theta: $theta, radian: $radian, x: $px, y: $py")
            TextView(context).also { textView ->
                textView.apply {
                    text = it.text
                    setTextColor(it.textColor)
                    textSize = missMeFontSize
                    typeface = Typeface.DEFAULT_BOLD
                    setShadowLayer(4f, 4f, 4f, Color.GRAY)
                    maxLines = 3
                    ellipsize = TextUtils.TruncateAt.END
                    layoutParams = FrameLayout.LayoutParams(
                        pieceHeight.toInt(), pieceHeight.toInt()
                    ).apply {
                        // The label box is r/2 square, and subtracting half its size centers the
                        // box on the computed point.
                        setMargins(
                            (px - (pieceHeight / 2)).toInt(),
                            (py - (pieceHeight / 2)).toInt(),
                            0,
                            0
                        )
                    }
                    gravity = Gravity.CENTER
                    // Rotating by theta lines the label up with its slice.
                    rotation = theta
                    elevation = ValrezaGlide.dpToPx(textView.context, 4f)
                    this@RouletteWheelLayout.addView(this)
                }
            }
        }
        invalidate()
        ready = true
    }

    fun isReady(): Boolean {
        return ready
    }
}
