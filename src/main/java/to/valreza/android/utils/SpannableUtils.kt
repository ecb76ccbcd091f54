/*
 * Fills the positional placeholders (%1$s, %2$s, ...) of a string resource read with getText
 * without losing spans: the template's own styling stays and each argument keeps its spans, which
 * String.format would drop. Argument n replaces every %n$s in the template; a template without a
 * placeholder comes back unchanged. buildSpannableString is the same call under the name the chat
 * media text uses.
 */
package to.valreza.android.utils

import android.text.SpannableStringBuilder

object SpannableUtils {

    fun format(template: CharSequence, vararg args: CharSequence): CharSequence {
        val result = SpannableStringBuilder(template)
        args.forEachIndexed { index, arg ->
            val placeholder = "%${index + 1}\$s"
            var start = result.indexOf(placeholder)
            while (start >= 0) {
                result.replace(start, start + placeholder.length, arg)
                start = result.indexOf(placeholder, start + arg.length)
            }
        }
        return result
    }

    fun buildSpannableString(template: CharSequence, vararg args: CharSequence): CharSequence =
        format(template, *args)
}
