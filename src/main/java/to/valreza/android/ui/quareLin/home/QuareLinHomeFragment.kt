/*
 * The home of the creator onboarding checklist ("QuareLin"): a Compose screen listing the four
 * steps (profile, welcome message, membership plan, first post) with their done state. The view
 * model reloads the steps on every resume; taps come back as side effects that either move within
 * this navigation graph through QuareLinHomeDirections or open another screen. Back pops the
 * graph, and finishes the hosting activity when nothing is left to pop.
 */
package to.valreza.android.ui.quareLin.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import to.valreza.android.ui.model.quareLin.home.QuareLinHomeUiIntent
import to.valreza.android.utils.navigateSafe

@AndroidEntryPoint
class QuareLinHomeFragment : Hilt_QuareLinHomeFragment() {

    private val viewModel: QuareLinHomeViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val uiState by viewModel.uiState.collectAsState()

                MaterialTheme {
                    QuareLinHomeScreen(
                        menuList = uiState.menuList,
                        isTooltipVisible = uiState.isTooltipVisible,
                        onIntent = viewModel::onIntent,
                        sideEffectFlow = viewModel.sideEffect,
                        setSideEffectHandled = viewModel::setSideEffectHandled,
                        messageEventFlow = viewModel.messageEvent,
                        setMessageEventHandled = viewModel::setMessageEventHandled,
                        onNavigateToBack = ::navigateToBack,
                        onNavigateToProfileEditor = { navigate(QuareLinHomeDirections.toProfileEditor()) },
                        onNavigateToWelcomeMessageEditor = {
                            navigate(QuareLinHomeDirections.toWelcomeMessageEditor())
                        },
                        onNavigateToMembershipPlanGenerator = {
                            navigate(QuareLinHomeDirections.toMembershipGenerator())
                        },
                        onNavigateToPostEditor = { navigate(QuareLinHomeDirections.toPostEditor()) },
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onIntent(QuareLinHomeUiIntent.OnResume)
    }

    private fun navigate(directions: NavDirections) {
        findNavController().navigateSafe(directions)
    }

    private fun navigateToBack() {
        if (!findNavController().popBackStack()) {
            activity?.finish()
        }
    }
}
