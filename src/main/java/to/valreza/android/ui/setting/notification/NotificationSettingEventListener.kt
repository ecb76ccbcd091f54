/*
 * Callback through which the home screen reports which notification type row was tapped.
 */
package to.valreza.android.ui.setting.notification

import to.valreza.android.model.SettingNotificationType

interface NotificationSettingEventListener {
    fun onNotificationTypeSelected(type: SettingNotificationType)
}
