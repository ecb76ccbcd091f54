/*
 * Shows the popular creators of the "target" argument's type from the membership management home,
 * drawn by PopularCreatorListScreen from its view model (which reads the same "target" argument
 * from the saved state). Back returns to the plan list.
 */
package to.valreza.android.ui.membership.management.popularCreatorList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import to.valreza.android.ui.quareLin.popularCreatorList.PopularCreatorListScreen
import to.valreza.android.ui.quareLin.popularCreatorList.PopularCreatorListScreenViewModel

class MembershipPlanManagementPopularCreatorListFragment : PopularCreatorListFragmentHilt() {

    private val viewModel: PopularCreatorListScreenViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PopularCreatorListScreen(
                    state = viewModel,
                    onNavigateToBack = { findNavController().popBackStack() },
                )
            }
        }
}
