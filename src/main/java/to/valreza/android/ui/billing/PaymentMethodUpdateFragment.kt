/*
 * The card form outside Korea (Stripe): the data-binding layout holds PaymentMethodUpdateViewModel's
 * e-mail and card holder inputs with their checks, the card itself is typed into Stripe's card
 * widget and the billing country is picked from the spinner. Submit checks every field, asks the
 * backend for a setup intent, confirms the card on it with Stripe and saves it through the
 * activity's PaymentManagementViewModel; the result screen follows. Errors show as a toast and
 * back returns to payment management.
 */
package to.valreza.android.ui.billing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentPaymentMethodUpdateBinding
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import com.stripe.android.confirmSetupIntent
import com.stripe.android.core.exception.StripeException
import com.stripe.android.model.Address
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.model.StripeBillingCountry
import to.valreza.android.utils.Log
import to.valreza.android.utils.StripeErrorMessages
import to.valreza.android.utils.Toaster
import to.valreza.android.utils.navigateSafe

/**
 * Collects a new card outside Korea and saves it in three steps that must run in order: the
 * backend's setup intent, Stripe's confirmation of the card on it, then the shared view model's
 * save.
 */
class PaymentMethodUpdateFragment : Fragment() {
    private var _binding: FragmentPaymentMethodUpdateBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it at any other time throws
     * through the `!!`.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so the card save and its result are shared with the other payment
     * management screens.
     */
    private val sharedViewModel: PaymentManagementViewModel by activityViewModels()
    private val viewModel: PaymentMethodUpdateViewModel by viewModels {
        // The factory hands the view model the application, which the default factory would not
        // supply to this constructor.
        viewModelFactory { initializer { PaymentMethodUpdateViewModel(requireActivity().application) } }
    }

    /**
     * One entry per ISO country code that Locale knows, named in the device's default locale. The
     * spinner adapter gets this same list, so a selected position indexes straight into it.
     */
    private val countries = Locale.getISOCountries()
        .map { StripeBillingCountry(it, Locale("", it).displayCountry) }
        .sortedBy { it.country }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPaymentMethodUpdateBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolBar.setNavigationOnClickListener { findNavController().popBackStack() }
        binding.countrySpinner.adapter = BillingCountryAdapter(requireContext(), countries)
        binding.countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // The position is only meaningful because the adapter was built from `countries` in
            // the same order.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) =
                viewModel.selectBillingCountry(countries[position])
            // With nothing selected, the last chosen billing country stays in the view model.
            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
        binding.submitButton.setOnClickListener { submit() }
    }

    private fun submit() {
        // An untouched input is checked as empty; the binding shows each check's message.
        viewModel.emailInput.value = viewModel.emailInput.value.orEmpty()
        viewModel.cardHolderNameInput.value = viewModel.cardHolderNameInput.value.orEmpty()
        // Null when the card widget's fields are incomplete; the widget marks them itself.
        val card = binding.cardInputWidget.paymentMethodCard
        // A non-null validation value carries that field's error, so any invalid field, or a
        // missing card, stops here before any network call.
        if (card == null || viewModel.emailValidation.value != null || viewModel.cardHolderNameValidation.value != null ||
            viewModel.billingCountryValidation.value != null) return
        // The billing details sent to Stripe carry the chosen country's code, the e-mail and the
        // card holder name.
        val billingDetails = PaymentMethod.BillingDetails(
            address = Address(country = viewModel.billingCountry.value?.countryCode),
            email = viewModel.emailInput.value,
            name = viewModel.cardHolderNameInput.value,
        )
        // Stays true for the whole chain; the finally block clears it on success, on failure and
        // on cancellation.
        viewModel.submitting.value = true
        // Launched in the view's scope, so leaving the screen cancels the chain partway.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // A null secret throws here, skips Stripe and the save, and ends in the generic
                // error branch with a default toast.
                val clientSecret = viewModel.fetchClientSecret() ?: throw IllegalStateException("no client secret")
                // PaymentConfiguration must already be initialised with the publishable key, or
                // getInstance throws and the generic branch handles it.
                val stripe = Stripe(requireContext(), PaymentConfiguration.getInstance(requireContext()).publishableKey)
                // Suspends until Stripe confirms the card on the setup intent; a refusal throws
                // StripeException, so saveCard runs only after a confirmed card.
                stripe.confirmSetupIntent(
                    ConfirmSetupIntentParams.create(PaymentMethodCreateParams.create(card, billingDetails), clientSecret)
                )
                val result = sharedViewModel.saveCard()
                // The saved result becomes the argument of the result screen.
                findNavController().navigateSafe(PaymentMethodUpdateNavDirections.toUpdateResultAction(result))
            } catch (e: CancellationException) {
                // Rethrown so that cancellation is neither logged nor toasted as a failure, while
                // finally still runs.
                throw e
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "failed to save card, api", e)
                // Shows the backend's description of the error, which may be null.
                Toaster.showError(e.apiError?.desc)
            } catch (e: StripeException) {
                Log.errorWithThrowable(TAG, "failed to save card, stripe", e)
                // Stripe's status code, message and error are turned into a message the user can
                // read.
                Toaster.showError(StripeErrorMessages.errorMessageTranslator.translate(e.statusCode, e.message, e.stripeError))
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "failed to save card", e)
                // Catches every other failure, including the missing client secret, and shows the
                // default error.
                Toaster.showError()
            } finally {
                viewModel.submitting.value = false
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the destroyed view is not held while the fragment lives on in
        // the back stack.
        _binding = null
    }

    companion object {
        const val TAG = "PaymentMethodUpdateFrag"
    }
}
