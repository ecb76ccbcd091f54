/*
 * Stand-in for MPAndroidChart's LineChart (not served by any registry): draws the series of its
 * LineData as lines over the left axis range, with the axis labels and grid lines, the area under
 * the line and the dots as each data set asks, and on touch highlights the nearest entry with a
 * vertical line and the marker view.
 */
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.highlight.Highlight

class LineChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    /**
     * Description and legend are kept but never drawn here, unlike the library.
     */
    val description = Description()
    val legend = Legend()
    val xAxis = XAxis()
    val axisLeft = YAxis()
    /**
     * Never drawn here, unlike an enabled right axis in the library; every set is scaled on the
     * left axis, whatever its axis dependency.
     */
    val axisRight = YAxis()
    var extraTopOffset = 0f
    var extraBottomOffset = 0f
    var data: LineData? = null
        set(value) {
            field = value
            highlighted = null
            invalidate()
        }

    private var marker: MarkerView? = null
    private var noDataText = "No chart data available."
    private var noDataTextColor = 0
    private var highlightPointEnabled = false
    private var highlightPointRadius = 4f
    private var highlighted: Entry? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val density = resources.displayMetrics.density

    /**
     * These four switches do nothing here; the library draws the grid background and borders,
     * allows pinch scaling and clips values as asked.
     */
    fun setDrawGridBackground(enabled: Boolean) {}
    fun setDrawBorders(enabled: Boolean) {}
    fun setScaleEnabled(enabled: Boolean) {}
    fun setClipValuesToContent(enabled: Boolean) {}
    fun setHighlightPointEnabled(enabled: Boolean) { highlightPointEnabled = enabled }
    fun setHighlightPointRadius(radius: Float) { highlightPointRadius = radius }
    fun setMarker(marker: MarkerView?) { this.marker = marker }
    fun setNoDataText(text: String) { noDataText = text }
    fun setNoDataTextColor(color: Int) { noDataTextColor = color }

    private fun entries(): List<Entry> = data?.dataSets?.flatMap { it.entries }.orEmpty()

    /**
     * With no set minimum or maximum, the range is the data's exact extremes, where the library
     * adds ten percent of space at the top and bottom.
     */
    private fun yMin() = axisLeft.axisMinimum.takeUnless { it.isNaN() } ?: (entries().minOfOrNull { it.y } ?: 0f)
    private fun yMax() = axisLeft.axisMaximum.takeUnless { it.isNaN() } ?: (entries().maxOfOrNull { it.y } ?: 1f)
    private fun xMin() = entries().minOfOrNull { it.x } ?: 0f
    private fun xMax() = entries().maxOfOrNull { it.x } ?: 1f

    private val left get() = paddingLeft + 48 * density
    private val right get() = width - paddingRight - 8 * density
    private val top get() = paddingTop + extraTopOffset * density
    private val bottom get() = height - paddingBottom - (extraBottomOffset + 16) * density

    private fun px(x: Float) = if (xMax() == xMin()) (left + right) / 2 else left + (x - xMin()) / (xMax() - xMin()) * (right - left)
    private fun py(y: Float) = if (yMax() == yMin()) bottom else bottom - (y - yMin()) / (yMax() - yMin()) * (bottom - top)

    override fun onDraw(canvas: Canvas) {
        val sets = data?.dataSets.orEmpty()
        if (entries().isEmpty()) {
            paint.color = noDataTextColor
            paint.textAlign = Paint.Align.CENTER
            canvas.drawText(noDataText, width / 2f, height / 2f, paint)
            return
        }
        drawAxis(canvas)
        for (set in sets) {
            val points = set.entries.sortedBy { it.x }
            val line = Path()
            points.forEachIndexed { i, e -> if (i == 0) line.moveTo(px(e.x), py(e.y)) else line.lineTo(px(e.x), py(e.y)) }
            if (set.isDrawFilledEnabled && points.isNotEmpty()) {
                val fill = Path(line).apply { lineTo(px(points.last().x), bottom); lineTo(px(points.first().x), bottom); close() }
                paint.style = Paint.Style.FILL
                paint.color = set.color
                paint.alpha = 0x55
                canvas.drawPath(fill, paint)
                paint.alpha = 0xFF
            }
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = set.lineWidth * density
            paint.color = set.color
            canvas.drawPath(line, paint)
            paint.style = Paint.Style.FILL
            if (set.isDrawCirclesEnabled) {
                paint.color = set.circleColor
                points.forEach { canvas.drawCircle(px(it.x), py(it.y), set.circleRadius * density, paint) }
            }
            highlighted?.takeIf { it in points }?.let { e ->
                paint.color = set.highLightColor
                paint.strokeWidth = density
                // Only a vertical line is drawn; the library also draws a horizontal one unless
                // the set turns it off, and also draws values and circle holes.
                canvas.drawLine(px(e.x), top, px(e.x), bottom, paint)
                if (highlightPointEnabled) {
                    paint.color = set.circleColor
                    canvas.drawCircle(px(e.x), py(e.y), highlightPointRadius * density, paint)
                }
                marker?.let { m ->
                    m.refreshContent(e, Highlight(e.x, e.y, px(e.x), py(e.y)))
                    m.draw(canvas, px(e.x), py(e.y))
                }
            }
        }
    }

    private fun drawAxis(canvas: Canvas) {
        paint.style = Paint.Style.FILL
        paint.strokeWidth = density
        if (axisLeft.isEnabled) {
            paint.textSize = axisLeft.textSize * density
            paint.textAlign = Paint.Align.RIGHT
            val count = axisLeft.labelCount.coerceAtLeast(2)
            for (i in 0 until count) {
                val value = yMin() + (yMax() - yMin()) * i / (count - 1)
                if (axisLeft.isDrawGridLinesEnabled) {
                    paint.color = axisLeft.gridColor
                    canvas.drawLine(left, py(value), right, py(value), paint)
                }
                paint.color = axisLeft.textColor
                canvas.drawText(axisLeft.valueFormatter.getFormattedValue(value, axisLeft), left - 4 * density, py(value), paint)
            }
        }
        if (xAxis.isEnabled) {
            paint.textSize = xAxis.textSize * density
            paint.color = xAxis.textColor
            val count = xAxis.labelCount.coerceAtLeast(2)
            for (i in 0 until count) {
                val value = xMin() + (xMax() - xMin()) * i / (count - 1)
                paint.textAlign = when {
                    xAxis.isAvoidFirstLastClippingEnabled && i == 0 -> Paint.Align.LEFT
                    xAxis.isAvoidFirstLastClippingEnabled && i == count - 1 -> Paint.Align.RIGHT
                    else -> Paint.Align.CENTER
                }
                val y = if (xAxis.position == XAxis.XAxisPosition.BOTTOM) bottom + paint.textSize + 4 * density else top - 4 * density
                canvas.drawText(xAxis.valueFormatter.getFormattedValue(value, xAxis), px(value), y, paint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (entries().isEmpty()) return false
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            highlighted = entries().minByOrNull { Math.abs(px(it.x) - event.x) }
            invalidate()
        }
        return true
    }
}
