/*
 * Bundles the update and lookup delegates so a caller can receive both notification-setting
 * helpers as one value.
 */
package to.valreza.android.ui.delegate.setting.notification

import to.valreza.android.ui.delegate.setting.common.CreateNotificationSettingsDelegate

data class ManageNotificationSettingsDelegate(
    val updateNotificationSettingDelegate: UpdateNotificationSettingDelegate,
    val createNotificationSettingsDelegate: CreateNotificationSettingsDelegate,
)
