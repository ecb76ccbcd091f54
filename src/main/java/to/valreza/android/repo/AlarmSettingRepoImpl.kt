/*
 * Forwards notification-setting reads and writes to the shared ValrezaApi singleton and runs each
 * call on the injected IO dispatcher. Callers can therefore call these methods from the main
 * thread. No exceptions are caught, so API failures reach the caller.
 */
package to.valreza.android.repo

import app.di.factory.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.model.NotificationSettings
import to.valreza.android.api.model.UserSetting
import to.valreza.android.model.SettingNotificationType

class AlarmSettingRepoImpl @Inject constructor(
    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher
) : NotificationSettingsRepository {
    private val api: ValrezaApi = ValrezaApi.getInstance()

    override suspend fun getNotificationSettings(type: SettingNotificationType): List<NotificationSettings> {
        return withContext(ioDispatcher) {
            // Sends the type's type value and returns the API's list as it comes back.
            api.getNotiSettings(type.type)
        }
    }

    /**
     * This overload sends only the setting keys in the map, each with its boolean value.
     */
    override suspend fun updatePendingUserSettings(pendingUserSetting: Map<String, Boolean>) {
        withContext(ioDispatcher) {
            api.updateUserSetting(pendingUserSetting)
        }
    }

    /**
     * This overload sends a whole UserSetting object instead of a map of keys.
     */
    override suspend fun updateUserSetting(pendingUserSetting: UserSetting) {
        withContext(ioDispatcher) {
            api.updateUserSetting(pendingUserSetting)
        }
    }
}
