/*
 * Starts a coroutine in the receiver scope that submits every adapterItems emission from the
 * fragment's view model to the other-plan list adapter.
 */
package to.valreza.android.ui.membership

import kotlinx.coroutines.CoroutineScope
import to.valreza.android.utils.valrezaLaunch

internal fun CoroutineScope.launchAdapterCollector(
    fragment: MembershipPlanDetailFragment,
    adapter: MembershipPlanDetailOtherPlanListAdapter
) {
    valrezaLaunch {
        fragment.viewModel.otherMembershipPlans.collect { items ->
            adapter.submitList(items)
        }
    }
}
