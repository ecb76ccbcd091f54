/*
 * Backs the e-mail notification settings screen. On creation it loads the e-mail sections from the
 * repository into sectionListStateFlow and remembers each option's loaded state. A toggle goes
 * through the update delegate, which rewrites the matching options in the list. savePendingSettings
 * sends only the options whose state now differs from the loaded one; the fragment calls it when
 * the screen stops. A failed load leaves the list empty and a failed save keeps the differences for
 * the next call; both are logged.
 */
package to.valreza.android.ui.setting.notification

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import to.valreza.android.api.model.NotificationSettings
import to.valreza.android.model.SettingNotificationType
import to.valreza.android.repo.NotificationSettingsRepository
import to.valreza.android.ui.delegate.setting.notification.ManageNotificationSettingsDelegate
import to.valreza.android.ui.model.setting.NotificationSettingScreenIntent
import to.valreza.android.ui.model.setting.NotificationSettingScreenState
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch

@HiltViewModel
class NotificationSettingEmailViewModel @Inject constructor(
    app: Application,
    private val alarmSettingRepo: NotificationSettingsRepository,
    private val manageNotificationSettingsDelegate: ManageNotificationSettingsDelegate,
) : AndroidViewModel(app), NotificationSettingScreenState {

    companion object {
        private const val TAG = "NotiSettingEmailVM"
    }

    private val mutableSectionList = MutableStateFlow<List<NotificationSettings>>(emptyList())
    override val sectionListStateFlow: StateFlow<List<NotificationSettings>> = mutableSectionList.asStateFlow()

    /**
     * Option states as loaded or last saved; savePendingSettings compares against these.
     */
    private var savedOptStates: Map<String, Boolean> = emptyMap()

    init {
        viewModelScope.valrezaLaunch {
            try {
                mutableSectionList.value = alarmSettingRepo.getNotificationSettings(SettingNotificationType.NOTI_EMAIL)
                savedOptStates = manageNotificationSettingsDelegate.createNotificationSettingsDelegate.createOptStates(mutableSectionList)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "failed to load e-mail settings", e)
            }
        }
    }

    override fun onEvent(notificationSettingScreenIntent: NotificationSettingScreenIntent) {
        when (notificationSettingScreenIntent) {
            is NotificationSettingScreenIntent.NotificationCheckedChangeIntent ->
                manageNotificationSettingsDelegate.updateNotificationSettingDelegate.updateNotificationSetting(
                    notificationSettingScreenIntent, mutableSectionList, viewModelScope
                )
        }
    }

    /**
     * Runs in the process's scope: the fragment calls it as it stops, and going back clears this
     * view model (and would cancel its scope) while the request is still on its way.
     */
    fun savePendingSettings() {
        ProcessLifecycleOwner.get().lifecycleScope.valrezaLaunch {
            val optStates = manageNotificationSettingsDelegate.createNotificationSettingsDelegate.createOptStates(mutableSectionList)
            val pending = optStates.filter { (key, enabled) -> savedOptStates[key] != enabled }
            if (pending.isEmpty()) return@valrezaLaunch
            try {
                alarmSettingRepo.updatePendingUserSettings(pending)
                savedOptStates = optStates
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "failed to save e-mail settings", e)
            }
        }
    }
}
