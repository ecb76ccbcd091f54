/*
 * Formats countdowns, clock durations, plain and grouped numbers, short k/m/b counts and currency
 * prices as display strings. String.format calls use the default locale, so separators follow the
 * device settings.
 */
package to.valreza.android.utils

import android.content.Context
import org.threeten.bp.Instant
import to.valreza.android.R
import to.valreza.android.model.MembershipPlanCurrency

fun Instant.formatTimeLeft(context: Context): String? {
    // Whole seconds remaining; the result is null once the instant is reached or passed.
    val timeLeft = this.epochSecond - Instant.now().epochSecond
    return if (timeLeft > 0) {
        val dayLeft = (timeLeft / (24 * 3600)).toInt()
        // Example: 90061 seconds gives dayLeft 1 and a remainder of 3661, which formats as the
        // plural day text followed by "01:01:01".
        val day = timeLeft % (24 * 3600)
        val dayString = if (dayLeft > 0) {
            context.resources.getQuantityString(R.plurals.text_left_days, dayLeft, dayLeft) + " "
        } else ""
        val hourLeft = day / 3600
        val minuteLeft = day % 3600 / 60
        val secondLeft = day % 60
        "${dayString}${String.format("%02d:%02d:%02d", hourLeft, minuteLeft, secondLeft)}"
    } else null
}

/**
 * 0.5 -> "0.5"
 * 0.0 -> "0"
 * 2.0 -> "2"
 * 3.5 -> "3.5"
 */
fun Double.formatNumberPlain(): String {
    // A remainder of zero modulo 1 marks a whole number, which prints without ".0".
    return if (this % 1 == 0.0) {
        this.toInt().toString()
    } else {
        this.toString()
    }
}

/**
 * 1234567.0 -> "1,234,567"
 * 0.5 -> "0.50"
 */
fun Double.formatNumberAuto(digit: Int = 2): String {
    return if (this % 1 == 0.0) {
        this.toInt().formatInt()
    } else {
        this.formatDecimal(digit)
    }
}

/**
 * Float form of formatNumberAuto: 1234.0f -> "1,234", 0.5f -> "0.50".
 */
fun Float.formatNumberAuto(digit: Int = 2): String = toDouble().formatNumberAuto(digit)

fun Int.formatInt(): String {
    return String.format("%,d", this)
}

fun Double.formatDecimal(digit: Int = 2): String {
    // digit sets the decimal places and the comma adds grouping, e.g. 1234.5 with digit 2 gives
    // "1,234.50".
    return String.format("%,.${digit}f", this)
}

fun Long.formatLong(): String {
    return String.format("%,d", this)
}

// ex: 1234000000 -> "1.2b"
fun Long.formatShortLong(): String {
    // Thresholds are checked from largest to smallest, so 1500 gives "1.5k" and 999 gives "999".
    // Negative values fall through to plain toString.
    return when {
        (this / 1e9) >= 1 -> "%.1f".format(this / 1e9) + "b"
        (this / 1e6) >= 1 -> "%.1f".format(this / 1e6) + "m"
        (this / 1e3) >= 1 -> "%.1f".format(this / 1e3) + "k"
        else -> this.toString()
    }
}

// ex: 1234000000 -> "1.2b"
fun Int.formatShortInt() = this.toLong().formatShortLong()

// ex: 1000 -> "1.0k"
fun Int.formatShortCount() = this.formatShortInt()

// ex: 1234000000.0 -> "1.2b"
fun Double.formatShortDouble(): String {
    return when {
        (this / 1e9) >= 1 -> "%.1f".format(this / 1e9) + "b"
        (this / 1e6) >= 1 -> "%.1f".format(this / 1e6) + "m"
        (this / 1e3) >= 1 -> "%.1f".format(this / 1e3) + "k"
        else -> formatDecimal()
    }
}

/** A heart price, grouped like formatInt, e.g. 1234 -> "1,234". */
fun formatPrice(hearts: Int): String = hearts.formatInt()

fun Int.formatPrice(currency: MembershipPlanCurrency): String {
    return when (currency) {
        MembershipPlanCurrency.KRW -> "₩${this.formatInt()}"
        MembershipPlanCurrency.USD -> "US$${this.formatInt()}"
        MembershipPlanCurrency.TWD -> "NT$${this.formatInt()}"
    }
}

fun Int.formatMillisClock(): String {
    val msDuration = this
    // Hours are shown only when the duration reaches one hour. For example, 3723000 ms gives hour
    // 1, remainder 123000, minute 2 and second 3, which prints as "01:02:03". 65000 ms prints as
    // "01:05". Leftover milliseconds are dropped.
    return if (msDuration / (60 * 60 * 1000) > 0) {
        val hour = msDuration / (60 * 60 * 1000)
        val msWithinHour = msDuration % (60 * 60 * 1000)
        val minute = msWithinHour / (60 * 1000)
        val second = msWithinHour % (60 * 1000) / 1000
        String.format("%02d:%02d:%02d", hour, minute, second)
    } else {
        val minute = msDuration / (60 * 1000)
        val second = msDuration % (60 * 1000) / 1000
        String.format("%02d:%02d", minute, second)
    }
}
fun Long.formatMillisClock(): String {
    val msDuration = this
    // Same arithmetic as the Int version, done on Long durations.
    return if (msDuration / (60 * 60 * 1000) > 0) {
        val hour = msDuration / (60 * 60 * 1000)
        val msWithinHour = msDuration % (60 * 60 * 1000)
        val minute = msWithinHour / (60 * 1000)
        val second = msWithinHour % (60 * 1000) / 1000
        String.format("%02d:%02d:%02d", hour, minute, second)
    } else {
        val minute = msDuration / (60 * 1000)
        val second = msDuration % (60 * 1000) / 1000
        String.format("%02d:%02d", minute, second)
    }
}
