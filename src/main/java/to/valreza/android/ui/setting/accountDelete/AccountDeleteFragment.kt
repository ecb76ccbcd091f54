/*
 * The final step of deleting the account: the data-binding layout lists what will be lost (from
 * AccountDeleteViewModel) and an agreement check box that enables the delete button. A completed
 * deletion restarts at the auth screen; a blocked one opens the explanation screen; an error shows
 * as a toast.
 */
package to.valreza.android.ui.setting.accountDelete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentAccountDeleteBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import to.valreza.android.ui.model.setting.AccountDeleteUiStateEvent
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.Toaster
import to.valreza.android.utils.navigateSafe

class AccountDeleteFragment : Fragment() {
    private var _binding: FragmentAccountDeleteBinding? = null
    /**
     * The binding throws outside the window between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    private val viewModel: AccountDeleteViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAccountDeleteBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // The layout reads the list of what will be lost and the enabled state of the delete
        // button from this view model.
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back pops the stack directly and does not go through the view model.
        binding.backButton.setOnClickListener { findNavController().popBackStack() }
        // The tap toggles the view model's flag instead of reading isChecked, so the bound state
        // in the view model decides the check box and the delete button.
        binding.confirmCheckbox.setOnClickListener { viewModel.toggleAgreement() }
        binding.deleteButton.setOnClickListener { viewModel.requestAccountDelete() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection restarts each time the view reaches STARTED. The event is cleared
                // before handling so a restart does not repeat a navigation.
                viewModel.uiStateEventFlow.filterNotNull().collect { event ->
                    viewModel.clearUiStateEvent()
                    when (event) {
                        is AccountDeleteUiStateEvent.GoToLogin -> {
                            // The auth intent is started before this activity finishes, so the
                            // user lands on the auth screen.
                            startActivity(IntentUtils.getInstance().getAuthClearTaskIntent(requireContext()))
                            requireActivity().finish()
                        }
                        is AccountDeleteUiStateEvent.ShowErrorMessage -> Toaster.showError(event.message)
                        is AccountDeleteUiStateEvent.GoToAccountDeleteBlocked -> findNavController().navigateSafe(
                            AccountDeleteFragmentDirections.actionToAccountDeleteBlocked(event.info)
                        )
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped because the fragment can outlive its view.
        _binding = null
    }
}
