/*
 * Turns a string resource id into text through the injected Context, formatting it only when
 * arguments are passed.
 */
package app.resources

import android.content.Context
import androidx.annotation.StringRes
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

class StringResolver @Inject constructor(
    @ApplicationContext val context: Context
) {
    fun formatString(@StringRes stringRes: Int, vararg formatArgs: Any = emptyArray()): String {
        // With no arguments, the plain getString is used, so a literal percent sign in the
        // resource is never parsed as a format specifier.
        return if (formatArgs.isNotEmpty()) {
            context.getString(stringRes, *formatArgs)
        } else {
            context.getString(stringRes)
        }
    }
}
