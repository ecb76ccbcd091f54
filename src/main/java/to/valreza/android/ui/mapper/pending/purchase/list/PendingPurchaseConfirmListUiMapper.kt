/*
 * Turns one pending purchase-confirmation item into the UI model a list card displays. mapFrom
 * picks a label color from the status label, builds the option-dialog buttons that the confirm
 * status allows, and chooses the card's buttons from the item's action button. The callbacks
 * passed in are stored on the buttons and are not called here. The more button hands the option
 * list to moreButtonAction only when it is tapped. Text comes from the injected Context, and dates
 * and prices are formatted through DateUtils and NumberFormatUtils.
 */
package to.valreza.android.ui.mapper.pending.purchase.list

import android.content.Context
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext
import to.valreza.android.R
import to.valreza.android.model.PendingPurchaseConfirmListItem
import to.valreza.android.model.PendingPurchaseConfirmListItemActionButton
import to.valreza.android.model.PendingPurchaseConfirmListItemPurchaseConfirmStatus
import to.valreza.android.model.PendingPurchaseConfirmListItemStatusLabel
import to.valreza.android.ui.model.itemCard.ItemCardButton
import to.valreza.android.ui.model.pending.purchaseConfirm.PurchaseConfirmOptionDialogDataButton
import to.valreza.android.ui.model.pending.purchaseConfirm.home.PendingPurchaseConfirmListItemUi
import to.valreza.android.utils.DateUtils
import to.valreza.android.utils.formatNumberAuto

class PendingPurchaseConfirmListUiMapper @Inject constructor(
    @ApplicationContext private val context: Context
) {
    fun mapFrom(
        item: PendingPurchaseConfirmListItem,
        confirmPurchaseButtonAction: () -> Unit,
        extendPurchaseButtonAction: () -> Unit,
        stopPurchaseButtonAction: () -> Unit,
        moreButtonAction: (List<PurchaseConfirmOptionDialogDataButton>) -> Unit,
        itemClickAction: () -> Unit
    ): PendingPurchaseConfirmListItemUi {
        // A null statusLabel, or any label other than Pending or Done, falls to else, so the card
        // gets no label color.
        val statusLabelColor: Int? = when(item.statusLabel) {
            is PendingPurchaseConfirmListItemStatusLabel.Pending -> R.color.lightRed
            is PendingPurchaseConfirmListItemStatusLabel.Done -> R.color.lightBlue
            else -> null
        }

        val confirmPurchaseOptionButtonUi = PurchaseConfirmOptionDialogDataButton(
            title = context.getString(R.string.pending_purchase_confirm_option_dialog_menu_confirm),
            iconRes = R.drawable.ic_purchase,
            onClickAction = confirmPurchaseButtonAction
        )

        // The confirm option is always first, followed by extend and then stop, so the dialog
        // order is fixed. For example, EXTEND_REQUESTED gives [confirm, stop], STOP_REQUESTED
        // gives [confirm], and any other status gives all three.
        val optionDialogButtonsList = mutableListOf(confirmPurchaseOptionButtonUi)

        // Removes extending period option if already requested
        if(item.purchaseConfirmStatus != PendingPurchaseConfirmListItemPurchaseConfirmStatus.EXTEND_REQUESTED
            && item.purchaseConfirmStatus != PendingPurchaseConfirmListItemPurchaseConfirmStatus.STOP_REQUESTED) {
            // This option is skipped both when an extension is already requested and when a stop
            // is requested.
            val extendButtonUi = PurchaseConfirmOptionDialogDataButton(
                title = context.getString(R.string.pending_purchase_confirm_option_dialog_menu_extend_period),
                iconRes = R.drawable.ic_calender,
                onClickAction = extendPurchaseButtonAction
            )
            optionDialogButtonsList.add(extendButtonUi)
        }

        // Removes stopping confirm option
        if(item.purchaseConfirmStatus != PendingPurchaseConfirmListItemPurchaseConfirmStatus.STOP_REQUESTED) {
            val stopButtonUi = PurchaseConfirmOptionDialogDataButton(
                title = context.getString(R.string.pending_purchase_confirm_option_dialog_menu_stop_confirm),
                iconRes = R.drawable.ic_block,
                onClickAction = stopPurchaseButtonAction
            )
            optionDialogButtonsList.add(stopButtonUi)
        }

        // Only a ConfirmPurchase action button produces card buttons. Every other action button
        // yields null to null, so the card shows neither button.
        val (primaryButton, secondaryButton) =
            when (item.actionButton) {
                is PendingPurchaseConfirmListItemActionButton.ConfirmPurchase -> {
                    // The primary button reuses the same confirm callback as the dialog's confirm
                    // option, so both paths trigger one action.
                    val primary = ItemCardButton.PrimaryButton(
                        text = (item.actionButton as PendingPurchaseConfirmListItemActionButton.ConfirmPurchase).buttonText,
                        onClick = confirmPurchaseButtonAction
                    )
                    // The more button opens the option list built above.
                    val secondary = when (item.purchaseConfirmStatus) {
                        // With a stop requested, that list would hold only the confirm option,
                        // which the primary button already covers, so no more button is shown.
                        PendingPurchaseConfirmListItemPurchaseConfirmStatus.STOP_REQUESTED -> null
                        else -> ItemCardButton.SecondaryButton(
                            onClick = { moreButtonAction(optionDialogButtonsList) },
                            iconRes = R.drawable.ic_more_white,
                            iconTintRes = R.color.gray100
                        )

                    }
                    primary to secondary
                }

                else -> null to null
            }

        // The status text is null when statusLabel is null. VAT is formatted only when present and
        // otherwise stays null.
        return PendingPurchaseConfirmListItemUi(
            id = item.paymentHistoryId,
            stateText = item.statusLabel?.statusText,
            stateTextColorResId = statusLabelColor,
            thumbnailUrl = item.thumbnail.url,
            thumbnailWidth = item.thumbnail.width,
            thumbnailHeight = item.thumbnail.height,
            topCaption = DateUtils.getInstance().getDateTimeFormatter().format(item.createdAt),
            title = item.title,
            price = item.price.price.formatNumberAuto(),
            vat = item.price.vat?.let { it.formatNumberAuto() },
            currency = item.price.currency,
            bottomCaption = item.description,
            itemClickAction = itemClickAction,
            primaryButton = primaryButton,
            secondaryButton = secondaryButton
        )
    }
}
