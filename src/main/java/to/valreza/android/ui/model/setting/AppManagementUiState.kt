/*
 * Screen state for app management; only a loading flag, false by default.
 */
package to.valreza.android.ui.model.setting

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class AppManagementUiState(
    val isLoading: Boolean = false
)
