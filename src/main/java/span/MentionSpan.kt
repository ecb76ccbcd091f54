/*
 * Shows the server's mention placeholder (for example the tag a notice message carries where the
 * reader's name goes) as the mention label, drawn in textColor in place of the placeholder text.
 * textColor starts as the theme's primary text color of the given context.
 */
package span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import kotlin.math.roundToInt

class MentionSpan(
    context: Context,
    val tag: String,
    val label: String,
) : ReplacementSpan() {

    var textColor: Int = context.obtainStyledAttributes(intArrayOf(android.R.attr.textColorPrimary)).run {
        try {
            getColor(0, 0)
        } finally {
            recycle()
        }
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        fm?.let { paint.getFontMetricsInt(it) }
        return paint.measureText(label).roundToInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        val oldColor = paint.color
        paint.color = textColor
        canvas.drawText(label, x, y.toFloat(), paint)
        paint.color = oldColor
    }
}
