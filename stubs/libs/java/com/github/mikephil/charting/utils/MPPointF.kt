/*
 * Stand-in for MPAndroidChart's MPPointF (not served by any registry): a point in pixels.
 */
package com.github.mikephil.charting.utils

class MPPointF(@JvmField var x: Float = 0f, @JvmField var y: Float = 0f)
