/*
 * An image view that places its drawable with its own matrix each time its frame is set. The
 * drawable is scaled up to cover the view only when the view is larger in some dimension, then
 * centred horizontally and aligned to the bottom. Every constructor forces the MATRIX scale type
 * so that imageMatrix takes effect.
 */
package to.valreza.android.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

class BottomCropImageView : AppCompatImageView {

    constructor(context: Context) : super(context) {
        scaleType = ImageView.ScaleType.MATRIX
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        scaleType = ImageView.ScaleType.MATRIX
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        scaleType = ImageView.ScaleType.MATRIX
    }

    override fun setFrame(frameLeft: Int, frameTop: Int, frameRight: Int, frameBottom: Int): Boolean {
        drawable?.let {
            val viewWidth = frameRight.toFloat() - frameLeft
            val viewHeight = frameBottom.toFloat() - frameTop
            val drawableWidth = it.intrinsicWidth.toFloat()
            val drawableHeight = it.intrinsicHeight.toFloat()

            // Example: a 200x300 view and a 100x100 drawable give scale max(2, 3) = 3, so the
            // drawable becomes 300x300 with dx = (200-300)/2 = -50 and dy = 0.
            val scale = if (viewWidth > drawableWidth || viewHeight > drawableHeight) {
                maxOf(viewWidth / drawableWidth, viewHeight / drawableHeight)
            } else {
                // The drawable is never shrunk. If it is larger than the view on both sides, it
                // keeps its size, and a negative dy crops its top.
                1f
            }
            val scaledDrawableWidth = drawableWidth * scale
            val scaledDrawableHeight = drawableHeight * scale
            val dx = (viewWidth - scaledDrawableWidth) / 2
            val dy = viewHeight - scaledDrawableHeight
            val matrix = imageMatrix
            // setScale resets the matrix, so the transform does not build up over repeated frames.
            matrix.setScale(scale, scale, 0f, 0f)
            matrix.postTranslate(dx, dy)
            // Assigning the matrix back makes the view apply the changed values.
            imageMatrix = matrix
        }
        return super.setFrame(frameLeft, frameTop, frameRight, frameBottom)
    }
}
