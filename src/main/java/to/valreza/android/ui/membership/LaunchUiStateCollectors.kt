/*
 * Launches UI state and owner profile collection as separate coroutines, because each collect
 * suspends and would otherwise hold up the other.
 */
package to.valreza.android.ui.membership

import kotlinx.coroutines.CoroutineScope
import to.valreza.android.utils.valrezaLaunch

internal fun CoroutineScope.launchUiStateCollectors(fragment: MembershipPlanDetailFragment) {
    valrezaLaunch { collectUiState(fragment) }
    valrezaLaunch { collectOwnerProfile(fragment) }
}
