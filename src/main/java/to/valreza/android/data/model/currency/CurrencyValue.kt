/*
 * Models a money amount as either whole won (Krw) or dollars and cents (Usd), both parcelable.
 * Each is built from an Int or a Double and rendered through buildFormattedString, whose flags add
 * digit grouping, a currency sign and, for Krw, a unit suffix. Each variant compares only with its
 * own kind.
 */
package to.valreza.android.data.model.currency

import android.os.Parcelable
import androidx.annotation.IntRange
import kotlinx.parcelize.Parcelize
import kotlin.math.floor
import kotlin.math.roundToInt
import to.valreza.android.utils.formatInt

sealed class CurrencyValue : Parcelable {

    abstract fun buildFormattedString(
        isCommaEnabled: Boolean = false,
        isSymbolEnabled: Boolean = false,
        isUnitEnabled: Boolean = false
    ): String

    @Parcelize
    data class Krw(val value: Int) : CurrencyValue(), Comparable<Krw> {

        /**
         * Rounds a Double to the nearest whole won, so 1500.5 becomes 1501.
         */
        constructor(value: Double) : this(value.roundToInt())

        override fun buildFormattedString(
            isCommaEnabled: Boolean,
            isSymbolEnabled: Boolean,
            isUnitEnabled: Boolean
        ): String {
            var result = value.toString()

            // Grouping replaces the plain digits first, and the sign and suffix are then wrapped
            // around whichever form was chosen.
            if (isCommaEnabled) {
                result = value.formatInt()
            }

            if (isSymbolEnabled) {
                result = "\u20A9$result"
            }

            if (isUnitEnabled) {
                result += "원"
            }

            return result
        }

        /**
         * The sign of the difference gives the order: 1000 against 500 returns 500.
         */
        override fun compareTo(other: Krw): Int = value - other.value
    }

    @Parcelize
    data class Usd(
        val dollar: Int,
        @IntRange(from = 0, to = 99) val cent: Int
    ) : CurrencyValue(), Comparable<Usd> {

        /**
         * Splits a Double into its floor and the rounded remainder in hundredths, so 12.34 gives
         * dollar 12 and cent 34.
         */
        constructor(value: Double) : this(
            dollar = floor(value).toInt() + ((value - floor(value)) * 100).roundToInt() / 100,
            cent = ((value - floor(value)) * 100).roundToInt() % 100
        )

        /**
         * Rebuilds the amount from whole cents: dollar 3 and cent 5 give 305 / 100 = 3.05.
         */
        val value = (dollar * 100 + cent).toDouble() / 100

        override fun buildFormattedString(
            isCommaEnabled: Boolean,
            isSymbolEnabled: Boolean,
            isUnitEnabled: Boolean
        ): String {
            // Trailing zero cents are dropped: 0 cents shows no fraction, 50 shows .5 and 5 shows
            // .05.
            val centString = when {
                cent == 0 -> null
                cent % 10 == 0 -> String.format("%01d", cent / 10)
                else -> String.format("%02d", cent)
            }

            var result =
                if (isCommaEnabled) {
                    dollar.formatInt() + (if (centString != null) ".$centString" else "")
                } else {
                    dollar.toString() + (if (centString != null) ".$centString" else "")
                }

            if (isSymbolEnabled) {
                result = "$ $result"
            }

            return result
        }

        /**
         * Compares totals in cents, so 1.50 against 1.05 gives 150 - 105 = 45.
         */
        override fun compareTo(other: Usd): Int =
            (dollar * 100 + cent) - (other.dollar * 100 + other.cent)
    }
}
