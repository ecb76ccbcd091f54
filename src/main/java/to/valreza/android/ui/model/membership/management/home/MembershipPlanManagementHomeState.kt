/*
 * The UI collects uiState and sideEffect, forwards user actions to onIntent, and acknowledges a
 * consumed effect through setSideEffectHandled.
 */
package to.valreza.android.ui.model.membership.management.home

import kotlinx.coroutines.flow.StateFlow

interface MembershipPlanManagementHomeState {
    val uiState: StateFlow<MembershipPlanManagementHomeUiState>
    val sideEffect: StateFlow<MembershipPlanManagementHomeSideEffect?>

    fun onIntent(intent: MembershipPlanManagementHomeUiIntent)
    fun setSideEffectHandled()
}
