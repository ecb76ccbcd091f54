/*
 * Suspends while collecting uiState, handing every state to a UiStateCollector bound to the
 * fragment.
 */
package to.valreza.android.ui.membership

internal suspend fun collectUiState(
    fragment: MembershipPlanDetailFragment
) {
    fragment.viewModel.uiState.collect(UiStateCollector(fragment))
}
