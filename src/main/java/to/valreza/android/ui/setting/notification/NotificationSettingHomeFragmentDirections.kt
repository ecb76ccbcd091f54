/*
 * Supplies argument-free navigation actions from the notification settings home to the email,
 * celeb push and fan push settings destinations. The private constructor leaves only the companion
 * functions to callers, and each returns a fresh ActionOnlyNavDirections for
 * NavController.navigate.
 */
package to.valreza.android.ui.setting.notification

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import to.valreza.android.R

class NotificationSettingHomeFragmentDirections private constructor() {
  public companion object {
    public fun actionToNotificationSettingEmailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_notificationSettingHomeFragment_to_notificationSettingEmailFragment)

    public fun actionToNotificationSettingPushCelebFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_notificationSettingHomeFragment_to_notificationSettingPushCelebFragment)

    public fun actionToNotificationSettingPushFanFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_notificationSettingHomeFragment_to_notificationSettingPushFanFragment)
  }
}
