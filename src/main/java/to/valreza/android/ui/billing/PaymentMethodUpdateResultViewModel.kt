/*
 * Turns the outcome of a payment method update into an optional status message for the result
 * screen. The text is computed once in init from the constructor's result and exposed read-only
 * through statusMessage.
 */
package to.valreza.android.ui.billing

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import to.valreza.android.R
import to.valreza.android.model.PaymentManagementEventStatus
import to.valreza.android.model.PaymentManagementUpdateResult
import to.valreza.android.repo.ValrezaRepository

class PaymentMethodUpdateResultViewModel(
    app: Application,
    result: PaymentManagementUpdateResult
) : AndroidViewModel(app) {
    companion object {
        const val TAG = "PaymentMethodUpdateResultVM"
    }
    private val repository = ValrezaRepository.getInstance()

    private val mutableStatusMessage = MutableLiveData<String?>(null)
    val statusMessage: LiveData<String?> = mutableStatusMessage

    init {
        // Only a HEARTS_RECEIVED status with a positive count produces text; for example, 30
        // hearts fills the string with "30". Every other case leaves the value null.
        mutableStatusMessage.value = if (result.status==PaymentManagementEventStatus.HEARTS_RECEIVED && result.receivedHearts>0) {
            app.getString(R.string.payment_management_update_result_heart_received_desc, result.receivedHearts.toString())
        } else null
    }
}
