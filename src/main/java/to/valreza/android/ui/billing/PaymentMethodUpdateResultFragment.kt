/*
 * Confirms that the payment method was saved. The data-binding layout shows the view model's
 * status message (the hearts received with the new card, if any); close or back ends payment
 * management.
 */
package to.valreza.android.ui.billing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.navArgs
import app.databinding.PaymentMethodUpdateResultBinding

class PaymentMethodUpdateResultFragment : Fragment() {
    private var _binding: PaymentMethodUpdateResultBinding? = null
    private val binding get() = _binding!!

    /**
     * The saved card's result, passed by the card form's navigation action.
     */
    private val args: PaymentMethodUpdateResultFragmentArgs by navArgs()

    private val viewModel: PaymentMethodUpdateResultViewModel by viewModels {
        viewModelFactory {
            // The factory gives the view model the application and the result, which it turns into
            // the status message.
            initializer { PaymentMethodUpdateResultViewModel(requireActivity().application, args.updateResult) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PaymentMethodUpdateResultBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Finishing the activity ends all of payment management rather than going back to the card
        // form.
        binding.toolbar.setNavigationOnClickListener { requireActivity().finish() }
        // Same as the toolbar's back: the whole flow closes.
        binding.closeButton.setOnClickListener { requireActivity().finish() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the destroyed view is not kept alive by this fragment.
        _binding = null
    }
}
