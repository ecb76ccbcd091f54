/*
 * Stand-in for MPAndroidChart's chart data (not served by any registry): Entry is one point (x, y
 * and any attached data), LineDataSet a styled series of entries, LineData the series a chart
 * draws.
 */
package com.github.mikephil.charting.data

import android.graphics.Color
import com.github.mikephil.charting.components.YAxis

open class Entry(var x: Float, var y: Float) {
    var data: Any? = null
}

class LineDataSet(val entries: List<Entry>, val label: String) {
    var lineWidth = 1f
    var color = Color.BLACK
    var circleRadius = 4f
    var circleColor = Color.BLACK
        private set
    var highLightColor = Color.GRAY
    var axisDependency = YAxis.AxisDependency.LEFT
    var isDrawCirclesEnabled = true
        private set
    var isDrawCircleHoleEnabled = true
        private set
    var isDrawFilledEnabled = false
        private set
    var isHorizontalHighlightIndicatorEnabled = true
        private set
    var isDrawValuesEnabled = true
        private set

    fun setDrawCircles(enabled: Boolean) { isDrawCirclesEnabled = enabled }
    fun setDrawCircleHole(enabled: Boolean) { isDrawCircleHoleEnabled = enabled }
    fun setCircleColor(color: Int) { circleColor = color }
    fun setDrawFilled(filled: Boolean) { isDrawFilledEnabled = filled }
    fun setDrawHorizontalHighlightIndicator(enabled: Boolean) { isHorizontalHighlightIndicatorEnabled = enabled }
    fun setDrawValues(enabled: Boolean) { isDrawValuesEnabled = enabled }
}

class LineData(vararg dataSets: LineDataSet) {
    val dataSets: List<LineDataSet> = dataSets.toList()
}
