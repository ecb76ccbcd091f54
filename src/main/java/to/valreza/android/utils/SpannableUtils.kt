/*
 * String.format for styled text: fills the format specifiers of a template (%s, %1$s, %d, ...)
 * while keeping the spans of the template and of any CharSequence argument given for an s
 * specifier, so a colored or bold argument stays colored or bold in the result. Other arguments
 * are formatted as String.format would. buildSpannableString and highlight are the names some call
 * sites use for the same thing.
 */
package to.valreza.android.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString

object SpannableUtils {
    private val specifier = Regex("%(\\d+\\$)?([-#+ 0,(<]*)?(\\d+)?(\\.\\d+)?([tT])?([a-zA-Z%])")

    fun format(template: CharSequence, vararg args: Any?): Spanned {
        val out = SpannableStringBuilder(template)
        var start = 0
        var nextArg = 0
        while (start < out.length) {
            val match = specifier.find(out, start) ?: break
            val (position, _, _, _, _, conversion) = match.destructured
            val replacement: CharSequence = when (conversion) {
                "%" -> "%"
                "n" -> "\n"
                else -> {
                    val arg = args[if (position.isEmpty()) nextArg++ else position.dropLast(1).toInt() - 1]
                    if (conversion == "s" && arg is CharSequence) arg
                    else String.format(match.value.replaceFirst(position, ""), arg)
                }
            }
            out.replace(match.range.first, match.range.last + 1, replacement)
            start = match.range.first + replacement.length
        }
        return SpannedString(out)
    }

    fun buildSpannableString(template: CharSequence, vararg args: Any?): Spanned = format(template, *args)

    fun highlight(template: CharSequence, vararg args: Any?): Spanned = format(template, *args)
}
