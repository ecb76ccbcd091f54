/*
 * Stand-in for MPAndroidChart's chart components (not served by any registry): the axes with their
 * range, labels, grid and formatter, the description and legend switches, and MarkerView, a view
 * inflated from a layout and drawn at the highlighted point.
 */
package com.github.mikephil.charting.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

open class ComponentBase {
    var isEnabled = true
    var textSize = 10f
    var textColor = Color.BLACK
}

class Description : ComponentBase()

class Legend : ComponentBase()

open class AxisBase : ComponentBase() {
    var gridColor = Color.GRAY
    var granularity = 1f
    var axisMinimum = Float.NaN
    var axisMaximum = Float.NaN
    var labelCount = 6
        private set
    var isForceLabelsEnabled = false
        private set
    var isDrawGridLinesEnabled = true
        private set
    var isDrawAxisLineEnabled = true
        private set
    /**
     * Labels default to the float's plain text here, where the library's default formatter rounds
     * to a number of decimals that suits the axis range.
     */
    var valueFormatter: IAxisValueFormatter = IAxisValueFormatter { value, _ -> value.toString() }

    fun setDrawGridLines(enabled: Boolean) { isDrawGridLinesEnabled = enabled }
    fun setDrawAxisLine(enabled: Boolean) { isDrawAxisLineEnabled = enabled }

    fun setLabelCount(count: Int, force: Boolean) {
        labelCount = count
        isForceLabelsEnabled = force
    }
}

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM }

    var position = XAxisPosition.TOP
    var isAvoidFirstLastClippingEnabled = false
        private set

    fun setAvoidFirstLastClipping(enabled: Boolean) { isAvoidFirstLastClippingEnabled = enabled }
}

class YAxis : AxisBase() {
    enum class AxisDependency { LEFT, RIGHT }
}

open class MarkerView(context: Context, layoutResource: Int) : RelativeLayout(context) {
    var chartView: LineChart? = null

    init {
        val inflated = LayoutInflater.from(context).inflate(layoutResource, this)
        inflated.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    /** Measures and lays the marker out for its new content. */
    open fun refreshContent(e: Entry?, highlight: Highlight?) {
        measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        layout(0, 0, measuredWidth, measuredHeight)
    }

    open fun getOffset(): MPPointF = MPPointF()

    /**
     * Moves the marker by getOffset alone; the library also shifts it so that it stays inside the
     * chart.
     */
    fun draw(canvas: Canvas, posX: Float, posY: Float) {
        val offset = getOffset()
        val save = canvas.save()
        canvas.translate(posX + offset.x, posY + offset.y)
        draw(canvas)
        canvas.restoreToCount(save)
    }
}
