/*
 * The start of the withdraw flow: the creator's gold history with the withdrawable amount, drawn
 * by WithdrawGoldHistoryScreen from WithdrawGoldHistoryViewModel. The withdraw button moves on to
 * the balance screen; back closes the activity.
 */
package to.valreza.android.ui.withdraw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import to.valreza.android.ui.withdraw.goldHistory.WithdrawGoldHistoryScreen
import to.valreza.android.utils.navigateSafe

class WithdrawGoldHistoryFragment : WithdrawGoldHistoryFragmentBase() {

    private val viewModel: WithdrawGoldHistoryViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            WithdrawGoldHistoryScreen(
                state = viewModel,
                onNavigateToWithdrawScreen = {
                    findNavController().navigateSafe(WithdrawGoldHistoryDirections.toWithdrawBalance())
                },
                onBackButtonClicked = { requireActivity().finish() }
            )
        }
    }
}
