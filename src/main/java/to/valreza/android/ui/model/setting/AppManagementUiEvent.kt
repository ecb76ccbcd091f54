/*
 * One-shot events from the app management screen: restart the app, or open the clear-database
 * confirmation dialog.
 */
package to.valreza.android.ui.model.setting

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
sealed class AppManagementUiEvent {
    @StabilityInferred(parameters = 0)
    object RestartApp : AppManagementUiEvent()

    @StabilityInferred(parameters = 0)
    object OpenClearDbConfirmDialog : AppManagementUiEvent()
}
