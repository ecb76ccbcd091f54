/*
 * Edits the free plan, that is who may send the creator messages: the data-binding layout holds
 * the allow switch, free-message count and paid-message price of MembershipFreePlanDesignViewModel;
 * the paid and free message radios set the view model's choice. Submit saves the DM condition and
 * a success closes the screen; the view model's messages show as snackbars.
 */
package to.valreza.android.ui.membership.management

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentMembershipFreePlanDesignBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import to.valreza.android.utils.SnackBarView

class MembershipFreePlanDesignFragment : Fragment() {
    private var _binding: FragmentMembershipFreePlanDesignBinding? = null
    private val binding get() = _binding!!

    private val viewModel: MembershipFreePlanDesignViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMembershipFreePlanDesignBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { close() }
        binding.submitButton.setOnClickListener { viewModel.submit() }
        // The binding checks the one radio that matches the view model's choice.
        binding.paidMessageRadio.setOnClickListener { viewModel.setPaidMessage(true) }
        binding.freeMessageRadio.setOnClickListener { viewModel.setPaidMessage(false) }
        viewModel.submitSuccessLive.observe(viewLifecycleOwner) { if (it) close() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiMessageEvent.filterNotNull().collect { event ->
                viewModel.setMessageEventHandled()
                event.message?.let { SnackBarView.create(binding.root, it).show() }
            }
        }
    }

    // Started directly as the activity's first screen there is nothing to go back to.
    private fun close() {
        if (!findNavController().popBackStack()) requireActivity().finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
