/*
 * Turns one payment history record of the gold balance into the row the withdraw gold history
 * list shows: its title, body, thumbnail, date and amount with VAT and currency.
 */
package mapper

import javax.inject.Inject
import to.valreza.android.api.model.payment.PaymentHistoryItemResponse
import to.valreza.android.ui.model.withdraw.goldHistory.WithdrawGoldHistoryItem
import to.valreza.android.ui.model.withdraw.goldHistory.WithdrawGoldHistoryThumbnail

class BalanceHistoryMapper @Inject constructor() {
    fun map(response: PaymentHistoryItemResponse): WithdrawGoldHistoryItem = WithdrawGoldHistoryItem(
        id = response.id,
        thumbnail = WithdrawGoldHistoryThumbnail(
            url = response.thumbnailImage.url,
            width = response.thumbnailImage.width,
            height = response.thumbnailImage.height,
        ),
        createdAt = response.createdAt,
        title = response.title,
        price = response.amount,
        currency = response.currency,
        vat = response.vat,
        desc = response.body,
    )
}
