package to.valreza.android.repo

import to.valreza.android.api.model.NotificationSettings
import to.valreza.android.api.model.UserSetting
import to.valreza.android.model.SettingNotificationType

/**
 * 알림 관련 유저 설정값 관리
 */
interface NotificationSettingsRepository {

    /**
     * [type]에 해당하는 알람 설정 리스트 조회
     */
    suspend fun getNotificationSettings(type: SettingNotificationType): List<NotificationSettings>

    /**
     * 유저 설정값 수정 요청을 보낸다. [pendingUserSetting]에 명시된 &lt;셋팅이름, 값&gt; 만큼 한번에 요청을 보낸다.
     */
    suspend fun updatePendingUserSettings(pendingUserSetting: Map<String, Boolean>)

    /**
     * 설정값을 한개만 업데이트 한다.
     * @param pendingUserSetting 업데이트 할 설정
     */
    suspend fun updateUserSetting(pendingUserSetting: UserSetting)
}
