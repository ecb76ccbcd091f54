/*
 * Explains why the account can't be deleted yet (remaining subscriptions and what to do first),
 * drawn by AccountDeleteBlockedScreen from the "accDeleteBlockedInfo" argument. Confirm and back
 * return to the account info screen; contact us opens the help page in the browser.
 */
package to.valreza.android.ui.setting.accountDelete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import to.valreza.android.R
import to.valreza.android.ui.model.setting.AccountDeleteBlockedUiStateEvent
import to.valreza.android.utils.ExternalBrowserHelper

class AccountDeleteBlockedFragment : Fragment() {
    private val args: AccountDeleteBlockedFragmentArgs by navArgs()
    private val viewModel: AccountDeleteBlockedViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view tree, not with the fragment, so
            // it does not outlive the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Confirm and back both call navigateBack, so both lead to the same navigation
                // event.
                AccountDeleteBlockedScreen(
                    info = args.accDeleteBlockedInfo,
                    onConfirmButtonClicked = viewModel::navigateBack,
                    onContactUsClicked = viewModel::openExternalBrowser,
                    onBackButtonClicked = viewModel::navigateBack,
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and starts again each time the view returns to
            // STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // clearEvent runs before the event is handled, so restarting the collection does
                // not replay an event that was already handled.
                viewModel.events.filterNotNull().collect { event ->
                    viewModel.clearEvent()
                    // If the helper returns no intent, nothing is started and the tap has no
                    // effect. The navigate-back branch pops everything above
                    // accountInfoEditFragment and keeps that screen, since inclusive is false.
                    when (event) {
                        is AccountDeleteBlockedUiStateEvent.RunExternalBrowser ->
                            ExternalBrowserHelper.getExternalBrowserIntentOrNull(requireContext(), event.url)
                                ?.let { startActivity(it) }
                        is AccountDeleteBlockedUiStateEvent.NavigateBackToAccountInfo ->
                            findNavController().popBackStack(R.id.accountInfoEditFragment, false)
                    }
                }
            }
        }
    }
}
