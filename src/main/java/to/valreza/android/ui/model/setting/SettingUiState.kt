/*
 * Holds the settings loading flag and current navigation destination, and derives from the
 * destination whether the settings toolbar shows.
 */
package to.valreza.android.ui.model.setting

import to.valreza.android.R

/**
 * A null navDestination differs from every listed ID, so the toolbar is visible until a
 * destination is set; the flag is fixed at construction.
 */
data class SettingUiState(
    val isLoading: Boolean,
    val navDestination: Int? = null
) {

    // The setting toolbar is hidden on these destinations
    val isSettingToolbarVisible = navDestination != R.id.accountDeleteBlockedFragment &&
            navDestination != R.id.accountDeleteFragment &&
            navDestination != R.id.accountInfoEditFragment &&
            navDestination != R.id.settingInconvenienceReportFragment &&
            navDestination != R.id.paidPostConfigFragment &&
            navDestination != R.id.appManagementFragment &&
            navDestination != R.id.settingCreatorProfileEditor &&
            navDestination != R.id.settingWelcomeMessageEditor &&
            navDestination != R.id.settingPolicyWebViewFragment
}
