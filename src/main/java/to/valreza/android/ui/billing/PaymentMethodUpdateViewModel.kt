/*
 * Holds the form state for updating a payment method: email, card-holder name and billing country
 * each feed a validation LiveData and a message LiveData. Each validation runs the latest input
 * through AuthInputValidator and keeps only the first error. The message turns that error into
 * text, or into an empty string when there is no error. The Stripe client secret is fetched on
 * demand through the shared repository's payment repository.
 */
package to.valreza.android.ui.billing

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import to.valreza.android.R
import to.valreza.android.auth.AuthInputValidator
import to.valreza.android.model.AuthUser
import to.valreza.android.model.InputValidationError
import to.valreza.android.model.PaymentManagementActivityTarget
import to.valreza.android.model.StripeBillingCountry
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.PaymentRepository

class PaymentMethodUpdateViewModel(
    private val app: Application,
    targetExtra: PaymentManagementActivityTarget? = null,
) : AndroidViewModel(app) {
    private val target = targetExtra
    private val repository = ValrezaRepository.getInstance()
    private val paymentRepository: PaymentRepository = repository.paymentRepository

    val authUser: LiveData<AuthUser> = repository.authUserLive

    val emailInput: MutableLiveData<String> = MutableLiveData()
    /**
     * A validator result with no errors gives null from firstOrNull. Derived LiveData only
     * recompute while observed, so nothing is validated before the first input arrives.
     */
    val emailValidation: LiveData<InputValidationError?> =
        emailInput.map { AuthInputValidator.validateEmail(app.applicationContext, it).firstOrNull() }
    val emailValidationMessage = emailValidation.map { it?.message ?: "" }


    val cardHolderNameInput: MutableLiveData<String> = MutableLiveData()
    val cardHolderNameValidation: LiveData<InputValidationError?> =
        cardHolderNameInput.map { AuthInputValidator.validateCardHolderName(app.applicationContext, it).firstOrNull() }
    val cardHolderNameValidationMessage = cardHolderNameValidation.map { it?.message ?: "" }

    private val billingCountryInput = MutableLiveData<StripeBillingCountry>()
    /**
     * Returns the same instance that selectBillingCountry writes to, so observers see every
     * selection.
     */
    val billingCountry get() = billingCountryInput
    val billingCountryValidation: LiveData<InputValidationError?> =
        billingCountryInput.map { AuthInputValidator.validateBillingCountry(app.applicationContext, it).firstOrNull() }
    val billingCountryValidationMessage = billingCountryValidation.map { it?.message ?: "" }

    val registerCardButtonText: LiveData<String> =
        MutableLiveData(app.getString(R.string.payment_management_update_register_card))
    /**
     * Starts as false. Nothing in this class changes it.
     */
    private val isSubmitting = MutableLiveData(false)
    val submitting get() = isSubmitting

    /**
     * Suspends while the payment repository creates a Stripe setup intent, then passes its client
     * secret through unchanged, which may be null.
     */
    suspend fun fetchClientSecret(): String? {
        return paymentRepository.createStripeSetupIntent()
    }

    fun selectBillingCountry(billingCountry: StripeBillingCountry) {
        // This is a LiveData value assignment, so it must run on the main thread.
        billingCountryInput.value = billingCountry
    }

    companion object {
        const val TAG = "PaymentMethodUpdateVM"
    }
}
