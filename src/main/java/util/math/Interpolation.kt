/*
 * Linear interpolation for Float, Int and Long. Fractions outside 0..1 extrapolate beyond start or
 * stop.
 */
package util.math

import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * Linearly interpolate between [start] and [stop] with [fraction] fraction between them.
 */
fun lerpFloat(start: Float, stop: Float, fraction: Float): Float =
    (1 - fraction) * start + fraction * stop

/**
 * Linearly interpolate between [start] and [stop] with [fraction] fraction between them.
 */
fun lerpInt(start: Int, stop: Int, fraction: Float): Int {
    // The delta is scaled in Double and rounded, with halves rounding up, before it is added. For
    // example, lerpInt(0, 10, 0.25f) turns 2.5 into 3.
    return start + ((stop - start).toDouble() * fraction).roundToInt()
}

/**
 * Linearly interpolate between [start] and [stop] with [fraction] fraction between them.
 */
fun lerpLong(start: Long, stop: Long, fraction: Float): Long {
    return start + ((stop - start).toDouble() * fraction).roundToLong()
}
