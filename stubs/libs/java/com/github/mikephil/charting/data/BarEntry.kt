/*
 * Stand-in for MPAndroidChart's BarEntry (not served by any registry): one bar at x with its value
 * y, or a stacked bar with its values (y is then their sum), whose negative values add up to
 * negativeSum (a positive number).
 */
package com.github.mikephil.charting.data

class BarEntry private constructor(x: Float, y: Float, val yVals: FloatArray?) : Entry(x, y) {
    constructor(x: Float, y: Float) : this(x, y, null)
    constructor(x: Float, yVals: FloatArray) : this(x, yVals.sum(), yVals)

    val negativeSum: Float = -(yVals?.filter { it < 0f }?.sum() ?: 0f)
}
