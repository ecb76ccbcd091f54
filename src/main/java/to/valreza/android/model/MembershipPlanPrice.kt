/*
 * Holds a plan price as a currency and amount, parcelable, and renders it as localized text with
 * the number in bold. The currency picks both the format string and how the number is formatted.
 * The formatted number is then found in the result so the bold span covers it.
 */
package to.valreza.android.model

import android.content.Context
import android.graphics.Typeface
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import kotlinx.parcelize.Parcelize
import to.valreza.android.R
import to.valreza.android.utils.formatDecimal
import to.valreza.android.utils.formatInt

@Parcelize
data class MembershipPlanPrice(
    val currency: MembershipPlanCurrency,
    val amount: Double,
) : Parcelable {

    fun toFormattedString(context: Context, withSymbol: Boolean = false): CharSequence {
        val (formatRes, amountValue) = when (currency) {
            // TWD truncates to an integer and ignores withSymbol.
            MembershipPlanCurrency.TWD -> R.string.format_tw_dollar_price to amount.toInt().formatInt()
            MembershipPlanCurrency.KRW -> {
                val format = if (withSymbol) {
                    R.string.format_krw_price_symbol
                } else {
                    R.string.format_krw_price_v2
                }
                format to amount.formatDecimal(digit = 0)
            }
            MembershipPlanCurrency.USD -> {
                // True for whole amounts such as 5.0, which then print without decimals; 4.99 goes
                // through formatDecimal instead.
                val int = amount % 1 == 0.0
                val format = if (withSymbol) {
                    R.string.format_dollar_price_symbol
                } else {
                    R.string.format_dollar_price_v2
                }
                format to if (int) {
                    amount.formatDecimal(digit = 0)
                } else {
                    amount.formatDecimal()
                }
            }
        }
        val priceString = context.getString(formatRes, amountValue)
        val spannableString = SpannableString(priceString)
        // Takes the first occurrence of the number, so the span still lands on it when the format
        // puts a symbol before it.
        val startIndex = priceString.indexOf(amountValue)
        val endIndex = startIndex + amountValue.length
        // The bold span is skipped when the number is not found, because
        // indexOf then gives -1.
        if (startIndex >= 0 && endIndex != startIndex) {
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        return spannableString
    }

}
