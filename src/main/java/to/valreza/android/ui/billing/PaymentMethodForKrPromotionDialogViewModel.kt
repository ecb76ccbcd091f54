/*
 * Lets a promotion dialog stay hidden by saving a future instant to the payment repository, then
 * tells the dialog to close. The one-day and one-year helpers add a fixed offset to the current
 * time and pass it to setHideUntil, which saves it in a coroutine tied to this view model. The
 * close result is always sent after the save attempt ends.
 */
package to.valreza.android.ui.billing

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.PaymentRepository
import to.valreza.android.ui.dialog.AlertDialogResultType
import to.valreza.android.utils.Log
import to.valreza.android.utils.SingleLiveEvent
import to.valreza.android.utils.valrezaLaunch

class PaymentMethodForKrPromotionDialogViewModel(app: Application) : AndroidViewModel(app) {
    companion object {
        const val TAG = "PmForKrPromotionVM"

        /**
         * 24 × 60 × 60 = 86,400 seconds.
         */
        const val ONE_DAY_IN_SECONDS = 24L * 60 * 60
        /**
         * 86,400 × 365 = 31,536,000 seconds, with no extra day for leap years.
         */
        const val ONE_YEAR_IN_SECONDS = ONE_DAY_IN_SECONDS * 365
    }

    private val repository: ValrezaRepository = ValrezaRepository.getInstance()
    private val paymentRepository: PaymentRepository = repository.paymentRepository

    /**
     * Kept private so only this view model can emit results, while observers see it read-only
     * through result.
     */
    private val resultEvent = SingleLiveEvent<AlertDialogResultType>()
    val result: LiveData<AlertDialogResultType> = resultEvent

    fun hideForOneDay() {
        setHideUntil(org.threeten.bp.Instant.now().plusSeconds(ONE_DAY_IN_SECONDS))
    }

    fun hideForOneYear() {
        setHideUntil(org.threeten.bp.Instant.now().plusSeconds(ONE_YEAR_IN_SECONDS))
    }

    /**
     * Public, so callers can pass any instant, not only the two preset offsets.
     */
    fun setHideUntil(until: org.threeten.bp.Instant) {
        viewModelScope.valrezaLaunch(context = Dispatchers.IO) {
            try {
                paymentRepository.setPaymentMethodForKrPromotionHideUntil(until)
            } catch (e: Exception) {
                // The failure is logged and not rethrown, so the dialog still closes without the
                // hide time saved.
                Log.errorWithThrowable(TAG, "failed to setHideUntil", e)
            } finally {
                // The dialog is closed whether or not saving succeeded
                resultEvent.postValue(AlertDialogResultType.CLOSE)
            }
        }
    }
}
