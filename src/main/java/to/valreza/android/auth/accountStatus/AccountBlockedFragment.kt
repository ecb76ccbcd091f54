/*
 * The blocked-account screen of AccountStatusActivity. It shows the block's code, reason and
 * release time through FragmentAccountBlockedBinding, whose buttons call AccountBlockedViewModel
 * (block history, help center, username copy). The view model is built from the block argument;
 * each OpenExternalBrowser event opens its Uri in the external browser and is then cleared.
 */
package to.valreza.android.auth.accountStatus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.FragmentAccountBlockedBinding
import to.valreza.android.ui.model.accountStatus.AccountBlockedUiStateEvent
import to.valreza.android.utils.ExternalBrowserHelper
import to.valreza.android.utils.valrezaLaunch

/**
 * Shows a blocked account from its navigation argument: the binding renders the view model's state
 * and sends button taps to it, while this class only turns the view model's browser events into an
 * opened browser. The binding is held from onCreateView to onDestroyView, and events are read only
 * while the view is at least started.
 */
class AccountBlockedFragment : Fragment() {

    /**
     * Lazy, so requireArguments runs on first use, once the fragment is attached with its
     * arguments; an earlier read would throw.
     */
    private val args by lazy { AccountBlockedFragmentArgs.fromBundle(requireArguments()) }

    /**
     * The factory is needed because the view model takes the application and the block argument,
     * which the default factory cannot supply; args.block is read only when the instance is first
     * created.
     */
    private val viewModel: AccountBlockedViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                AccountBlockedViewModel(requireActivity().application, args.block) as T
        }
    }

    private var binding: FragmentAccountBlockedBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAccountBlockedBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        // Without a lifecycle owner the binding does not observe LiveData from the view model, and
        // the layout would not follow later changes.
        binding.lifecycleOwner = viewLifecycleOwner
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            // Collection is cancelled when the view drops below STARTED and restarted on return,
            // so no browser opens while the screen is in the background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    when (event) {
                        is AccountBlockedUiStateEvent.OpenExternalBrowser -> {
                            ExternalBrowserHelper.openExternalBrowser(requireContext(), event.uri)
                            // Clearing sets the held event back to null, so a restarted collection
                            // does not open the same Uri again.
                            viewModel.clearEvent()
                        }
                        // Null is the cleared state, so there is nothing to handle.
                        null -> Unit
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the fragment from holding the destroyed view hierarchy
        // while it stays on the back stack.
        binding = null
    }
}
