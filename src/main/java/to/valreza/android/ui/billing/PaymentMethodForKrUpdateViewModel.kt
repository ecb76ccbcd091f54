/*
 * Tracks three agreement flags on a payment method update screen and derives whether all of them
 * are checked. Each flag can be set on its own, or all at once through setAgreed. isAllAgreed
 * recomputes whenever any flag changes. The submit button label is a fixed string resource.
 */
package to.valreza.android.ui.billing

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import to.valreza.android.R
import to.valreza.android.model.PaymentManagementActivityTarget
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.PaymentRepository
import to.valreza.android.utils.ValrezaTransformations
import to.valreza.android.utils.joinLiveData

class PaymentMethodForKrUpdateViewModel(
    private val application: Application,
    targetExtra: PaymentManagementActivityTarget? = null,
) : AndroidViewModel(application) {
    companion object {
        const val TAG = "PayMethodKrUpdateVM"
    }

    private val repository: ValrezaRepository = ValrezaRepository.getInstance()
    private val paymentRepository: PaymentRepository = repository.paymentRepository

    val firstAgreed = MutableLiveData(false)
    val secondAgreed = MutableLiveData(false)
    val thirdAgreed = MutableLiveData(false)
    /**
     * Joins the three flags into one value whose first, second and third parts follow firstAgreed,
     * secondAgreed and thirdAgreed in that order. The result is true only when all three are true,
     * so with flags (true, false, true) it is false.
     */
    val isAllAgreed: LiveData<Boolean> = ValrezaTransformations.joinLiveData(
        firstAgreed,
        secondAgreed,
        thirdAgreed
    )
        .map { it.first && it.second && it.third }
    /**
     * Loaded once at construction and never changed in this class.
     */
    val submitButtonText: LiveData<String> = MutableLiveData(
        application.getString(R.string.payment_method_update_kr_submit_button)
    )

    /**
     * Sets all three flags to the same value, so isAllAgreed then equals isAgreed. postValue can
     * be called from any thread, but the new values reach observers later on the main thread, not
     * right away.
     */
    fun setAgreed(isAgreed: Boolean) {
        firstAgreed.postValue(isAgreed)
        secondAgreed.postValue(isAgreed)
        thirdAgreed.postValue(isAgreed)
    }
}
