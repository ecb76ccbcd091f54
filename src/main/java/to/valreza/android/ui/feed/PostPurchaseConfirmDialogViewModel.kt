/*
 * Fetches the current user's payment method once at creation for a post purchase confirmation
 * dialog. It exposes that method alongside the repository's signed-in user LiveData. The author
 * uid is only stored here and plays no part in loading.
 */
package to.valreza.android.ui.feed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.model.PaymentMethod
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch

class PostPurchaseConfirmDialogViewModel(
    app: Application,
    val authorUid: String,
) : AndroidViewModel(app) {

    companion object {
        const val TAG = "PpConfirmVM"
    }

    private val repo = ValrezaRepository.getInstance()
    private val paymentRepository = repo.paymentRepository

    private val _paymentMethod = MutableLiveData<PaymentMethod?>(null)
    val paymentMethodLiveData = _paymentMethod as LiveData<PaymentMethod?>
    val authUser = repo.authUserLiveData

    private suspend fun getPaymentMethod() {
        val method = paymentRepository.getPaymentMethod()
        // postValue hands the value to observers asynchronously, so this method can return before
        // the new value is visible.
        _paymentMethod.postValue(method)
        return
    }

    fun loadData() {
        viewModelScope.valrezaLaunch(Dispatchers.Main) {
            try {
                getPaymentMethod()
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "failed to loadData, api", e)
                return@valrezaLaunch
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "failed to loadData", e)
                ValrezaSentry.capture(e)
                return@valrezaLaunch
            }
        }
    }

    init {
        loadData()
    }
}
