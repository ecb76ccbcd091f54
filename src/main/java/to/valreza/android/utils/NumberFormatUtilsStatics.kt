/*
 * NumberFormatUtils: the number formatters of NumberFormatUtils.kt called as plain functions
 * (NumberFormatUtils.formatInt(x)) instead of as extensions. Each one hands its argument to the
 * extension of the same kind, so both forms always format alike.
 */
package to.valreza.android.utils

import android.content.Context
import org.threeten.bp.Instant

object NumberFormatUtils {
    fun formatInt(value: Int) = value.formatInt()

    fun formatLong(value: Long) = value.formatLong()

    fun formatDecimal(value: Double, digit: Int = 2) = value.formatDecimal(digit)

    fun formatNumberPlain(value: Double) = value.formatNumberPlain()

    fun formatNumberAuto(value: Double, digit: Int = 2) = value.formatNumberAuto(digit)

    /** Whole amounts with grouping, others with two decimals, as formatNumberAuto. */
    fun formatNumber(value: Double) = value.formatNumberAuto()

    fun formatShortCount(value: Int) = value.formatShortCount()

    fun formatShortInt(value: Int) = value.formatShortInt()

    fun formatMillisClock(millis: Int) = millis.formatMillisClock()

    fun formatMillisClock(millis: Long) = millis.formatMillisClock()

    fun formatMillisClockLong(millis: Long) = millis.formatMillisClock()

    fun formatTimeLeft(instant: Instant, context: Context) = instant.formatTimeLeft(context)
}
