/*
 * Finds the activity a context belongs to by unwrapping context wrappers (a themed or Compose
 * context around it); gives null for a context with no activity, such as the application.
 */
package contextutil

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

fun Context.findActivity(): Activity? {
    var context: Context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
