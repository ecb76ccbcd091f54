/*
 * Models a history amount as either dollars kept as a Double or gold kept as a whole number,
 * picked by a currency string.
 */
package to.valreza.android.ui.model.withdraw

import kotlin.math.roundToInt

sealed class BalanceHistoryAmount {

    data class Usd(val value: Double): BalanceHistoryAmount()

    data class Gold(val value: Int): BalanceHistoryAmount()

    companion object {

        /**
         * Matching is exact and case-sensitive, and any other currency throws
         * IllegalStateException; gold rounds half up, so 2.5 becomes 3 and -2.5 becomes -2.
         */
        fun from(currency: String, amount: Double): BalanceHistoryAmount = when (currency) {
            "usd" -> Usd(amount)
            "gold" -> Gold(amount.roundToInt())
            else -> error("invalid currency, currency: $currency")
        }
    }
}
