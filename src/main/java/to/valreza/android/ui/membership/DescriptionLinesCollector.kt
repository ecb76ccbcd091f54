/*
 * Applies each emitted plan detail state to the description view by setting its maximum line count
 * to the state's descriptionLines value.
 */
package to.valreza.android.ui.membership

import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.ui.model.subscription.membershipDetail.MembershipPlanDetailUiState

class DescriptionLinesCollector(
    private val fragment: MembershipPlanDetailFragment
) : FlowCollector<MembershipPlanDetailUiState> {

    override suspend fun emit(state: MembershipPlanDetailUiState) {
        fragment.binding.descriptionContent.maxLines = state.descriptionLines
    }
}
