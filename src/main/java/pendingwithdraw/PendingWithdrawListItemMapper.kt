/*
 * Turns one pending withdraw item into the card model the pending-withdraw home list shows, the
 * same way PendingPurchaseConfirmListUiMapper does for purchase confirmations: a pending state
 * label is red and a done one blue, the date goes through DateUtils' date-time formatter and the
 * amounts through NumberFormatUtils. The card carries no buttons: map gets only the item, and a
 * tap on the card opens the detail screen, where the item's action button is offered.
 */
package pendingwithdraw

import javax.inject.Inject
import to.valreza.android.R
import to.valreza.android.model.PendingWithdrawItem
import to.valreza.android.model.PendingWithdrawItemState
import to.valreza.android.ui.model.pending.withdraw.home.PendingWithdrawListItemUi
import to.valreza.android.utils.DateUtils
import to.valreza.android.utils.formatNumberAuto

class PendingWithdrawListItemMapper @Inject constructor() {
    fun map(item: PendingWithdrawItem): PendingWithdrawListItemUi {
        val (stateText, stateTextColorResId) = when (val state = item.state) {
            is PendingWithdrawItemState.Pending -> state.text to R.color.lightRed
            is PendingWithdrawItemState.Done -> state.text to R.color.lightBlue
            null -> null to null
        }
        return PendingWithdrawListItemUi(
            id = item.id,
            stateText = stateText,
            stateTextColorResId = stateTextColorResId,
            thumbnailUrl = item.thumbnailImage.url,
            thumbnailWidth = item.thumbnailImage.width,
            thumbnailHeight = item.thumbnailImage.height,
            topCaption = DateUtils.getInstance().getDateTimeFormatter().format(item.createdAt),
            title = item.title,
            currency = item.price.currency,
            price = item.price.price.formatNumberAuto(),
            vat = item.price.vat?.let { it.formatNumberAuto() },
            bottomCaption = item.body,
        )
    }
}
