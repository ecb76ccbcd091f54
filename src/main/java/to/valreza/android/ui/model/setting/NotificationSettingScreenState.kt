/*
 * Contract for the notification settings screen: the UI observes the section list flow and sends
 * user actions through onEvent.
 */
package to.valreza.android.ui.model.setting

import kotlinx.coroutines.flow.StateFlow
import to.valreza.android.api.model.NotificationSettings

interface NotificationSettingScreenState {
    val sectionListStateFlow: StateFlow<List<NotificationSettings>>
    fun onEvent(notificationSettingScreenIntent: NotificationSettingScreenIntent)
}
