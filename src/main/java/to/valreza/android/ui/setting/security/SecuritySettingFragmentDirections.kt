/*
 * Supplies the navigation actions that leave the security settings screen. Each function wraps one
 * fixed action id in ActionOnlyNavDirections, so no arguments travel with the navigation.
 */
package to.valreza.android.ui.setting.security

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import to.valreza.android.R

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class SecuritySettingFragmentDirections private constructor() {
  companion object {
    public fun actionToPaidPostConfig(): NavDirections =
        ActionOnlyNavDirections(R.id.action_securitySettingFragment_to_paidPostConfigFragment)

    public fun actionToWatermarkConfig(): NavDirections =
        ActionOnlyNavDirections(R.id.action_securitySettingFragment_to_watermarkConfigFragment)

    public fun actionToChangePassword(): NavDirections =
        ActionOnlyNavDirections(R.id.action_securitySettingFragment_to_changePasswordFragment)

    public fun actionToLogoutAllDevices(): NavDirections =
        ActionOnlyNavDirections(R.id.action_securitySettingFragment_to_logoutAllDevicesFragment)
  }
}
