/*
 * Immutable state for the purchase-method dialog, with the subscription method selected by
 * default. The selection flags and the price text are computed once at construction, so a new
 * selection needs a new instance.
 */
package to.valreza.android.ui.model.post.purchaseMethodSelectDialog

import android.content.Context

import to.valreza.android.R
import to.valreza.android.data.model.account.MyCurrency
import to.valreza.android.model.PostPurchaseMethod
import to.valreza.android.model.PostPurchaseMethodSelectDialogData
import to.valreza.android.model.Profile
import to.valreza.android.utils.formatInt
import to.valreza.android.utils.formatNumberPlain

data class PurchaseMethodSelectDialogUiState(
    private val myCurrency: MyCurrency? = null,
    private val data: PostPurchaseMethodSelectDialogData,

    private val authorProfile: Profile? = null,
    val selectedPurchaseMethod: PostPurchaseMethod = data.subscriptionMethod,
) {
    val authorProfileImageUrl = authorProfile?.safeProfileUrl

    val isSubscriptionMethodSelected = selectedPurchaseMethod is PostPurchaseMethod.Subscription
    val isPaymentMethodSelected = selectedPurchaseMethod is PostPurchaseMethod.Payment

    val paymentPriceText = data.paymentMethod.price.formatInt()

    /**
     * Scales the payment price by a fixed factor and puts it into a template. For KRW, a price of
     * 10 becomes formatInt(1600). For any other non-null currency, 10 becomes
     * formatNumberPlain(1.3). A null currency inserts an empty string.
     */
    fun buildPaymentPriceInCurrencyText(context: Context): String{
        val price = data.paymentMethod.price

        val converted = when {
            myCurrency == MyCurrency.KRW -> {
                context.getString(R.string.format_krw_price_symbol, (price * 160).formatInt())
            }
            myCurrency != null -> {
                context.getString(R.string.format_dollar_price_symbol, (price * 0.13).formatNumberPlain())
            }
            else ->
                ""
        }

        return context.getString(R.string.post_purchase_method_select_payment_price_in_currency, converted)
    }
}
