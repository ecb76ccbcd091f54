/*
 * Static factories for the navigation actions that leave the settings home destination. Each one
 * wraps a single R.id action in ActionOnlyNavDirections, which carries no arguments. Passing the
 * result to NavController.navigate follows that action exactly as the navigation graph defines it.
 */
package to.valreza.android.ui.setting

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import to.valreza.android.R

/**
 * The factories live in a companion object, so callers write SettingHomeDirections.toX() without
 * creating an instance.
 */
class SettingHomeDirections {
    companion object {
        /**
         * Every call builds a new directions object. If the current destination does not define
         * this action id, NavController.navigate throws IllegalArgumentException. So these should
         * be used only while the settings home fragment is showing.
         */
        fun toAccountInfoEdit(): NavDirections = ActionOnlyNavDirections(R.id.action_settingHomeFragment_to_accountInfoEditFragment)
        fun toAppManagement(): NavDirections = ActionOnlyNavDirections(R.id.action_settingHomeFragment_to_appManagementFragment)
        fun toBlockSetting(): NavDirections = ActionOnlyNavDirections(R.id.action_settingHomeFragment_to_blockSettingFragment)
        fun toChangePassword(): NavDirections = ActionOnlyNavDirections(R.id.action_settingHomeFragment_to_changePasswordFragment)
        fun toChatSetting(): NavDirections = ActionOnlyNavDirections(R.id.action_settingHomeFragment_to_chatSettingFragment)
        fun toLiveCallCelebSettingMenu(): NavDirections = ActionOnlyNavDirections(R.id.action_settingHomeFragment_to_liveCallCelebSettingMenuFragment)
        fun toLiveCallFanSetting(): NavDirections = ActionOnlyNavDirections(R.id.action_settingHomeFragment_to_liveCallFanSettingFragment)
        fun toNotificationSettingHome(): NavDirections = ActionOnlyNavDirections(R.id.action_settingHomeFragment_to_notificationSettingHomeFragment)
        fun toSnsAccountAuth(): NavDirections = ActionOnlyNavDirections(R.id.action_settingHomeFragment_to_SNSAccountAuthFragment)
        fun toSecuritySetting(): NavDirections = ActionOnlyNavDirections(R.id.action_settingHomeFragment_to_securitySettingFragment)
        fun toCreatorProfileEditor(): NavDirections = ActionOnlyNavDirections(R.id.action_settingHomeFragment_to_settingCreatorProfileEditor)
        fun toFollowMessage(): NavDirections = ActionOnlyNavDirections(R.id.action_settingHomeFragment_to_settingFollowMessageFragment)
        fun toInconvenienceReport(): NavDirections = ActionOnlyNavDirections(R.id.action_settingHomeFragment_to_settingInconvenienceReportFragment)
        fun toPolicyWebView(): NavDirections = ActionOnlyNavDirections(R.id.action_settingHomeFragment_to_settingPolicyWebViewFragment)
        fun toProfileFan(): NavDirections = ActionOnlyNavDirections(R.id.action_settingHomeFragment_to_settingProfileFanFragment)
        fun toSwitchToCelebGraph(): NavDirections = ActionOnlyNavDirections(R.id.action_settingHomeFragment_to_switchToCelebGraph)
        /**
         * Adding a destination needs both a new factory here and a matching action in the graph's
         * settings home fragment.
         */
        fun toWatermarkConfig(): NavDirections = ActionOnlyNavDirections(R.id.action_settingHomeFragment_to_watermarkConfigFragment)
    }
}
