/*
 * The card form in Korea (Payple): card number, expiry, birth date and the password's first two
 * digits, and the three agreements of PaymentMethodForKrUpdateViewModel, whose check boxes the
 * data-binding layout keeps in step (agree-all sets all three); each agreement's policy opens in
 * the browser. Submit is enabled once all are agreed and hands the inputs to the activity's
 * PaymentManagementViewModel, which checks and saves the card; its result opens the result
 * screen and its errors show as a toast. Back returns to payment management.
 */
package to.valreza.android.ui.billing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import app.databinding.PaymentMethodForKrUpdateFragmentBinding
import to.valreza.android.utils.ExternalBrowserHelper
import to.valreza.android.utils.Toaster
import to.valreza.android.utils.ValrezaUrl
import to.valreza.android.utils.navigateSafe

class PaymentMethodForKrUpdateFragment : Fragment() {
    private var _binding: PaymentMethodForKrUpdateFragmentBinding? = null
    private val binding get() = _binding!!

    private val sharedViewModel: PaymentManagementViewModel by activityViewModels()
    private val viewModel: PaymentMethodForKrUpdateViewModel by viewModels {
        viewModelFactory { initializer { PaymentMethodForKrUpdateViewModel(requireActivity().application) } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PaymentMethodForKrUpdateFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.paymentMethodForKrUpdateViewModel = viewModel
        binding.paymentManagementViewModel = sharedViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        binding.agreeAllCheckbox.setOnClickListener { viewModel.setAgreed(binding.agreeAllCheckbox.isChecked) }
        val urls = ValrezaUrl.getInstance()
        binding.viewFinancialPolicyButton.setOnClickListener { open(urls.eftPaypleUrl) }
        binding.viewAutoChargePolicyButton.setOnClickListener { open(urls.apTosUrl) }
        binding.viewPrivacyPolicyButton.setOnClickListener { open(urls.apPpPaypleUrl) }
        binding.submitButton.setOnClickListener {
            sharedViewModel.requestSaveKrCard(
                binding.cardNumberEditText.cardNumber,
                binding.cardExpiryEditText.expiryDate,
                binding.birthEditText.text?.toString(),
                binding.passwordEditText.text?.toString(),
            )
        }
        sharedViewModel.updateResult.observe(viewLifecycleOwner) {
            findNavController().navigateSafe(
                PaymentMethodUpdateFragmentDirections.actionPaymentMethodForKrUpdateToPaymentMethodUpdateResult(it)
            )
        }
        sharedViewModel.errorMessage.observe(viewLifecycleOwner) { Toaster.showError(it) }
    }

    private fun open(url: String) = ExternalBrowserHelper.openExternalBrowserUrl(requireContext(), url)

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
