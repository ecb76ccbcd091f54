/*
 * UI state for the withdraw-balance screen: an optional alert and an optional external link, both
 * null in INIT.
 */
package to.valreza.android.model

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class WithdrawBalanceUiState(
    val alertMessage: SimpleUiStateAlert? = null,
    val openExternalLinkData: Uri? = null
) {
    companion object {
        val INIT = WithdrawBalanceUiState()
    }
}
