/*
 * Turns a string resource id into text through the injected Context, formatting it only when
 * arguments are passed.
 */
package app.resources

import android.content.Context
import i.b1_2
import ps.a_2
import qq.b_2

class StringResolver @a_2 constructor(
    @b_2 val context: Context
) {
    fun formatString(@b1_2 stringRes: Int, vararg formatArgs: Any = emptyArray()): String {
        // With no arguments, the plain getString is used, so a literal percent sign in the
        // resource is never parsed as a format specifier.
        return if (formatArgs.isNotEmpty()) {
            context.getString(stringRes, *formatArgs)
        } else {
            context.getString(stringRes)
        }
    }
}
