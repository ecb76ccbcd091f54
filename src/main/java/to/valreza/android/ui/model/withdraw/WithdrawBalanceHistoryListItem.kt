/*
 * Derives the text, colors and visibility flags for one balance history row from a
 * BalanceHistoryItem. Plain values are computed once at construction, while the amount strings
 * need a Context and are built on demand. Exactly one amount view is visible, matching the
 * amount's subtype, and the builder for the other subtype returns an empty string.
 */
package to.valreza.android.ui.model.withdraw

import android.content.Context

import to.valreza.android.R
import to.valreza.android.utils.DateUtils
import to.valreza.android.utils.formatNumberAuto
import to.valreza.android.utils.formatInt

import kotlin.math.abs

/**
 * Equality and hashCode compare only item, because the derived values are body properties rather
 * than constructor parameters.
 */
data class WithdrawBalanceHistoryListItem(private val item: BalanceHistoryItem) {

    val id = item.id
    val title = item.title

    /**
     * Highlighted rows use primaryRed and all others gray90; the amount color follows the same
     * flag.
     */
    val titleTextColorResId = if (item.isHighlighted) R.color.primaryRed else R.color.gray90
    val description = item.description
    val isDescriptionTextVisible = description.isNullOrBlank().not()
    /**
     * Formatted once with the shared DateUtils formatter, so the text does not change after
     * construction.
     */
    val createdAtText: String = DateUtils.getInstance().getDateTimeFormatter().format(item.createdAt)
    val isAmountTextVisible = item.amount is BalanceHistoryAmount.Usd
    val isGoldAmountTextVisible = item.amount is BalanceHistoryAmount.Gold

    val amountTextColorResId = if (item.isHighlighted.not()) R.color.gray90 else R.color.primaryRed

    fun buildAmountText(context: Context): String = when (item.amount) {
        is BalanceHistoryAmount.Usd -> context.getString(R.string.format_dollar_price_v2, item.amount.value.formatNumberAuto())
        else -> ""
    }

    fun buildGoldAmountText(context: Context): String = when (item.amount) {
        is BalanceHistoryAmount.Gold -> when {
            // The sign comes only from the format choice, and the number is always shown as an
            // absolute value; for example, -1500 uses the negative format with 1500.formatInt(),
            // while zero takes the plain format.
            item.amount.value < 0 -> context.getString(R.string.withdraw_balance_history_gold_amount_format_negative, abs(item.amount.value).formatInt())
            else -> context.getString(R.string.withdraw_balance_history_gold_amount_format, abs(item.amount.value).formatInt())
        }
        else -> ""
    }

    companion object {

        fun from(item: BalanceHistoryItem): WithdrawBalanceHistoryListItem = WithdrawBalanceHistoryListItem(item)
    }
}
