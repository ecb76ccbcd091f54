/*
 * Wraps an intent in a TaskStackBuilder and, when a tab is given, tags the first intent with it
 * under the mainTab extra. Checks that fail are logged and the stack is returned anyway.
 */
package to.valreza.android.utils

import android.content.Context
import android.content.Intent
import androidx.core.app.TaskStackBuilder
import to.valreza.android.MainActivity
import to.valreza.android.ui.model.main.MainTab

internal fun Intent.stackWithMainActivity(
    context: Context,
    tab: MainTab? = null
): TaskStackBuilder {
    val stack = TaskStackBuilder.create(context)
    stack.addNextIntentWithParentStack(this)
    try {
        // addNextIntentWithParentStack adds the declared parents first, so index 0 is the root of
        // the parent chain; the check passes only when it targets MainActivity.
        val parentIntent = stack.editIntentAt(0) ?: throw IllegalStateException(
            "invalid parentActivity"
        )
        val clazz = parentIntent.component?.className
        if (clazz != MainActivity::class.java.name) {
            throw IllegalStateException("MainActivity is not a parent activity, parent: $clazz")
        }
        if (tab != null) {
            parentIntent.putExtra("mainTab", tab)
        }
    } catch (e: Exception) {
        Log.errorWithThrowable("stackWithMainActivity", "stackWithMainActivity failed", e)
    }
    return stack
}
