/*
 * Suspends while collecting the view model's uiState, handing each state to a
 * DescriptionLinesCollector.
 */
package to.valreza.android.ui.membership

internal suspend fun collectDescriptionLines(
    fragment: MembershipPlanDetailFragment
) {
    fragment.viewModel.uiState.collect(DescriptionLinesCollector(fragment))
}
