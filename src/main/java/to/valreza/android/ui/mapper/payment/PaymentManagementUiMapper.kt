/*
 * Builds the list card model for one payment history entry, turning domain fields into display
 * text and wiring the caller's callbacks into buttons without invoking any of them. It first
 * assembles the option list for the "more" dialog from the purchase confirm status. It then picks
 * a primary and secondary button, but only when the item carries a confirm-received action.
 * Finally it copies the display fields, formatting the date and amounts.
 */
package to.valreza.android.ui.mapper.payment

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import to.valreza.android.R
import to.valreza.android.model.PaymentHistoryItem
import to.valreza.android.model.PaymentHistoryItemActionButton
import to.valreza.android.model.PaymentHistoryItemClickAction
import to.valreza.android.model.PaymentHistoryItemPurchaseConfirmStatus
import to.valreza.android.model.PaymentHistoryItemState
import to.valreza.android.ui.model.itemCard.ItemCardButton
import to.valreza.android.ui.model.payment.PaymentManagementHistoryItemCardUi
import to.valreza.android.ui.model.pending.purchaseConfirm.PurchaseConfirmOptionDialogDataButton
import to.valreza.android.utils.DateUtils
import to.valreza.android.utils.formatNumberAuto

class PaymentManagementUiMapper @Inject constructor(
    @ApplicationContext private val context: Context
) {
    fun mapFrom(
        item: PaymentHistoryItem,
        confirmPurchaseButtonAction: () -> Unit,
        extendPurchaseButtonAction: () -> Unit,
        stopPurchaseButtonAction: () -> Unit,
        moreButtonAction: (List<PurchaseConfirmOptionDialogDataButton>) -> Unit,
        onItemClickAction: () -> Unit,
    ): PaymentManagementHistoryItemCardUi {

        // Pending maps to lightRed and Done to lightBlue; any other state subtype yields null, so
        // no badge color is set.
        fun PaymentHistoryItemState.getAccentColorResId(): Int? =
            when (this) {
                is PaymentHistoryItemState.Pending -> R.color.lightRed
                is PaymentHistoryItemState.Done -> R.color.lightBlue
                else -> null
            }

        // Confirm is always the first entry and the others are appended after it, so the dialog
        // order is confirm, extend, stop.
        val buttons = mutableListOf(
            PurchaseConfirmOptionDialogDataButton(
                title = context.getString(R.string.pending_purchase_confirm_option_dialog_menu_confirm),
                // drawable resource id
                iconRes = 2131231413,
                onClickAction = confirmPurchaseButtonAction
            )
        ).apply {
            // Extend is offered only while neither an extension nor a stop has been requested. For
            // example, EXTEND_REQUESTED leaves confirm and stop. A null status passes both checks
            // and keeps all three options.
            if (item.purchaseConfirmStatus !in listOf(
                    PaymentHistoryItemPurchaseConfirmStatus.EXTEND_REQUESTED,
                    PaymentHistoryItemPurchaseConfirmStatus.STOP_REQUESTED
                )
            ) {
                add(
                    PurchaseConfirmOptionDialogDataButton(
                        title = context.getString(R.string.pending_purchase_confirm_option_dialog_menu_extend_period),
                        iconRes = R.drawable.ic_calender,
                        onClickAction = extendPurchaseButtonAction
                    )
                )
            }
            // Once a stop is requested, the list is reduced to confirm alone.
            if (item.purchaseConfirmStatus != PaymentHistoryItemPurchaseConfirmStatus.STOP_REQUESTED) {
                add(
                    PurchaseConfirmOptionDialogDataButton(
                        title = context.getString(R.string.pending_purchase_confirm_option_dialog_menu_stop_confirm),
                        iconRes = R.drawable.ic_block,
                        onClickAction = stopPurchaseButtonAction
                    )
                )
            }
        }

        // Any action button other than ConfirmProductReceived, including null, leaves both buttons
        // null.
        val (primaryButton: ItemCardButton.PrimaryButton?, secondaryButton: ItemCardButton.SecondaryButton?) = when (item.actionButton) {
            is PaymentHistoryItemActionButton.ConfirmProductReceived -> {
                val primaryButton = ItemCardButton.PrimaryButton(
                    onClick = confirmPurchaseButtonAction,
                    text = item.actionButton.buttonText
                )
                // With a stop requested, the dialog would hold only confirm, which the primary
                // button already triggers, so no more button is produced.
                val secondaryButton = when (item.purchaseConfirmStatus) {
                    PaymentHistoryItemPurchaseConfirmStatus.STOP_REQUESTED -> {
                        null
                    }
                    else -> {
                        // The lambda captures the buttons list built above, so the dialog receives
                        // exactly the options computed for this item.
                        ItemCardButton.SecondaryButton(
                            onClick = { moreButtonAction(buttons) },
                            iconRes = R.drawable.ic_more_white,
                            iconTintRes = R.color.gray100
                        )
                    }
                }
                Pair(primaryButton, secondaryButton)
            }
            else -> Pair(null, null)
        }

        // vat stays null when there is no VAT. itemClickAction is set only for
        // NavigateToItemDetail and is null otherwise. The date is formatted with the shared
        // DateUtils formatter.
        return PaymentManagementHistoryItemCardUi(
            id = item.id,
            stateText = item.state?.text,
            stateTextColorResId = item.state?.getAccentColorResId(),
            thumbnailUrl = item.thumbnail.url,
            thumbnailWidth = item.thumbnail.width,
            thumbnailHeight = item.thumbnail.height,
            topCaption = DateUtils.getInstance().getDateTimeFormatter().format(item.createdAt),
            title = item.title,
            price = item.price.price.formatNumberAuto(),
            vat = item.price.vat?.let { it.formatNumberAuto() },
            currency = item.price.currency,
            bottomCaption = item.description,
            itemClickAction = if (item.itemClickAction is PaymentHistoryItemClickAction.NavigateToItemDetail)
                onItemClickAction
            else
                null,
            primaryButton = primaryButton,
            secondaryButton = secondaryButton
        )
    }
}
