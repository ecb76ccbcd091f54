/*
 * Paid-post config screen state: a loading flag and an app-only visibility flag.
 */
package to.valreza.android.ui.model.setting.paidPost

data class PaidPostConfigUiState(
    val isLoading: Boolean = false,
    val isPaidPostVisibleOnlyOnApp: Boolean = false
)
