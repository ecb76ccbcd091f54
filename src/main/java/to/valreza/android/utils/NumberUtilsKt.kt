/*
 * Small numeric helpers for rounding to even values, fixed-decimal text and human-readable byte
 * sizes, each written as an extension on Int or Float.
 */
package to.valreza.android.utils

import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * Only positive odd values are lowered, so 7 becomes 6 and 8 stays 8.
 */
fun Int.floorToEven() = if (this % 2 == 1) this - 1 else this

fun Float.formatDecimals(digits: Int) = "%.${digits}f".format(this)

fun Float.roundToEven() = (this / 2).roundToInt() * 2

/**
 *  获取字节大小格式化为KB MG等字符串
 */
fun Int.formatByteSize(): String {
    if (this <= 0) return "0 B"
    val units = arrayOf("B", "KB", "MB", "GB", "TB")
    // The log base 1024 picks the unit, so 1536 gives about 1.06, truncated to 1, which prints
    // "1.5KB". An Int's maximum of about 2 GB never goes past "GB".
    val digitGroups = (log10(this.toDouble()) / log10(1024.0)).toInt()
    return DecimalFormat("#,##0.#").format(this / 1024.0.pow(digitGroups.toDouble())) + units[digitGroups]
}
