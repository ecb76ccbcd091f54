/*
 * Immutable snapshot of the main screen that derives bottom navigation setup and create-layout
 * visibility from the user and screening info.
 */
package to.valreza.android.ui.model.main

import to.valreza.android.model.AuthUser
import to.valreza.android.model.ScreeningInfo

data class MainUiState(
    private val me: AuthUser? = null,
    val selectedTab: MainTab? = null,
    private val screeningInfo: ScreeningInfo? = null,
) {
    private val isCreator: Boolean? = me?.isCeleb
    private val isScreened: Boolean? = screeningInfo?.isScreened

    /**
     * Stays null until both me and screeningInfo are present.
     */
    val bottomNavSetupData: BottomNavSetupData? = if (isCreator != null && isScreened != null) {
        BottomNavSetupData(isCreator, isScreened)
    } else {
        null
    }

    /**
     * Stays false while either input is missing.
     */
    val isCreateLayoutVisible: Boolean = (isCreator == true) && (isScreened == false)
}
