/*
 * Maps a balance history API response into a UI model. Most fields are copied directly, the
 * response body becomes the optional description, and currency plus amount are combined into a
 * typed BalanceHistoryAmount.
 */
package to.valreza.android.ui.model.withdraw

import org.threeten.bp.Instant

import to.valreza.android.api.model.withdraw.BalanceHistoryItemResponse

data class BalanceHistoryItem(
    val id: String,
    val title: String,
    val description: String? = null,
    val createdAt: Instant,
    val amount: BalanceHistoryAmount,
    val isHighlighted: Boolean
) {

    companion object {

        private const val TAG = "BalanceHistoryItem"

        /**
         * Throws whenever the response currency is neither "usd" nor "gold", because
         * BalanceHistoryAmount.from errors on any other value.
         */
        fun from(response: BalanceHistoryItemResponse): BalanceHistoryItem = BalanceHistoryItem(
            response.id,
            response.title,
            response.body,
            response.createdAt,
            BalanceHistoryAmount.from(response.currency, response.amount),
            response.isHighlighted
        )
    }
}
