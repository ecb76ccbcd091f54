/*
 * Scales its drawable through the image matrix, which ImageView only applies under
 * ScaleType.MATRIX, so the image covers the padded view area, recomputing after every layout. The
 * scale comes from comparing aspect ratios by cross-multiplying. The matrix has no translation, so
 * the image stays anchored at its top-left and any overflow extends past the right or bottom edge.
 */
package to.valreza.android.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 上寄せで中央クロップを行う ImageView
 */
class TopCropImageView : AppCompatImageView {

    constructor(context: Context) : super(context) {
        scaleType = ScaleType.MATRIX
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        scaleType = ScaleType.MATRIX
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        scaleType = ScaleType.MATRIX
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        applyTopCropMatrix()
    }

    private fun applyTopCropMatrix() {
        val dw = drawable ?: return

        val viewWidth = width - paddingLeft - paddingRight
        val viewHeight = height - paddingTop - paddingBottom
        val drawableWidth = dw.intrinsicWidth
        val drawableHeight = dw.intrinsicHeight

        val scale: Float
        // Example: a 400x200 drawable in a 100x100 view gives 40000 > 20000, so scale = 100 / 200
        // = 0.5, drawing 200x100.
        if (drawableWidth * viewHeight > drawableHeight * viewWidth) {
            // 横長: 一番短い辺（上下）をView端にあわせる
            scale = viewHeight.toFloat() / drawableHeight
        } else {
            // 縦長: 左右をView端にあわせる
            scale = viewWidth.toFloat() / drawableWidth
        }

        val matrix = imageMatrix
        matrix.setScale(scale, scale)
        imageMatrix = matrix
    }
}
