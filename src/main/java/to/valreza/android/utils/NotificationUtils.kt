/*
 * Reports whether the app may show notifications. Before Android O it asks
 * NotificationManagerCompat. From O on, app-level notifications must be on and no channel may be
 * blocked.
 */
package to.valreza.android.utils

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat

fun isNotificationEnabled(context: Context): Boolean {
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        NotificationManagerCompat.from(context).areNotificationsEnabled()
    } else {
        val mgr = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (!mgr.areNotificationsEnabled()) return false
        // all() returns true when the app has no channels, so an enabled app with zero channels
        // counts as enabled.
        mgr.notificationChannels.all { it.importance != NotificationManager.IMPORTANCE_NONE }
    }
}
