/*
 * Builds an explicit intent that opens NotificationHandleActivity with the
 * NotificationHandlerTarget stored under the target extra; the receiving side must read that same
 * key.
 */
package to.valreza.android.utils

import android.content.Context
import android.content.Intent
import to.valreza.android.ui.model.notification.NotificationHandlerTarget
import to.valreza.android.ui.notification.NotificationHandleActivity

class NotificationIntents {
    companion object {
        fun createIntent(
            context: Context,
            target: NotificationHandlerTarget
        ): Intent =
            Intent(context, NotificationHandleActivity::class.java).apply {
                putExtra("target", target)
            }
    }
}
