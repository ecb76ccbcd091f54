/*
 * Stand-in for MPAndroidChart's IAxisValueFormatter (not served by any registry): turns an axis
 * value into its label.
 */
package com.github.mikephil.charting.formatter

import com.github.mikephil.charting.components.AxisBase

fun interface IAxisValueFormatter {
    fun getFormattedValue(value: Float, axis: AxisBase?): String
}
