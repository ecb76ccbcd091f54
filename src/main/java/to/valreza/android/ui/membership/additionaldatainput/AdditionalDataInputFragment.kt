/*
 * Asks a subscriber for the extra data a membership plan needs (home address with postcode,
 * e-mail, Gmail), for the "targetUid" creator and the "dataTypes" ids of the arguments. The
 * data-binding layout holds the fields of MembershipPlanAdditionalDataInputViewModel; the postcode
 * button opens the postcode search, submit sends the data, and once it is saved the activity
 * returns RESULT_OK. Errors show as toasts.
 */
package to.valreza.android.ui.membership.additionaldatainput

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.MembershipPlanAdditionalDataInputFragmentBinding
import to.valreza.android.R
import to.valreza.android.model.MembershipPlanAdditionalDataType
import to.valreza.android.utils.Toaster
import to.valreza.android.utils.navigateSafe

class AdditionalDataInputFragment : Fragment() {
    private var _binding: MembershipPlanAdditionalDataInputFragmentBinding? = null
    private val binding get() = _binding!!

    private val args: AdditionalDataInputFragmentArgs by navArgs()

    // Kept by this screen's back stack entry, so the postcode search can hand its result to it.
    internal val viewModel: MembershipPlanAdditionalDataInputViewModel by viewModels(
        ownerProducer = { findNavController().getBackStackEntry(R.id.additionalDataInput) }
    ) {
        viewModelFactory {
            initializer {
                MembershipPlanAdditionalDataInputViewModel(
                    requireActivity().application,
                    args.targetUid,
                    args.dataTypes.mapNotNull { id ->
                        MembershipPlanAdditionalDataType.values().firstOrNull { it.id == id }
                    }.toSet()
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MembershipPlanAdditionalDataInputFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { requireActivity().finish() }
        binding.postcodeSearchButton.setOnClickListener {
            findNavController().navigateSafe(AdditionalDataInputDirections.actionToPostcodeSearch())
        }
        binding.submitButton.setOnClickListener { viewModel.requestUpdate() }
        viewModel.errorMessage.observe(viewLifecycleOwner) { Toaster.showError(it) }
        viewModel.dataChanged.observe(viewLifecycleOwner) {
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
