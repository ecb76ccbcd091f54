/*
 * Holds the heart price typed into the paid access dialog. The binding passes every text change to
 * setPrice: an empty field is not filled, zero is ERROR_ZERO, a number too large for an Int is
 * ERROR_RANGE; otherwise price holds the number and the error is cleared.
 */
package to.valreza.android.ui.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PaidAccessConfigViewModel : ViewModel() {

    private val priceStateFilledMutable = MutableLiveData(false)
    val priceStateFilled: LiveData<Boolean> = priceStateFilledMutable

    private val priceStateErrorMutable = MutableLiveData<PriceFieldErrorState?>(null)
    val priceStateError: LiveData<PriceFieldErrorState?> = priceStateErrorMutable

    private val priceMutable = MutableLiveData<Int?>(null)
    val price: LiveData<Int?> = priceMutable

    @Suppress("UNUSED_PARAMETER")
    fun setPrice(text: CharSequence?, count: Int) {
        val digits = text?.toString()?.trim().orEmpty()
        priceStateFilledMutable.value = digits.isNotEmpty()
        val price = digits.toIntOrNull()
        priceMutable.value = price?.takeIf { it > 0 }
        priceStateErrorMutable.value = when {
            digits.isEmpty() -> null
            price == null -> PriceFieldErrorState.ERROR_RANGE
            price == 0 -> PriceFieldErrorState.ERROR_ZERO
            else -> null
        }
    }
}
