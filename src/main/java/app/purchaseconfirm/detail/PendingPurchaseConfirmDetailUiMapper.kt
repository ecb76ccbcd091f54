/*
 * Turns a Valid pending purchase confirm detail result into display fields, resolving string
 * resources through the injected context. The payment date is formatted with the shared DateUtils
 * date-time formatter and prices with formatDecimal. A missing display name falls back to the
 * unknown-user string. Each status becomes a text and color pair, and any status not listed,
 * including null, leaves both text and color null.
 */
package app.purchaseconfirm.detail

import android.content.Context
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext
import to.valreza.android.R
import to.valreza.android.model.PendingPurchaseConfirmDetailDeliveryStatus
import to.valreza.android.model.PendingPurchaseConfirmDetailResult
import to.valreza.android.model.PendingPurchaseConfirmDetailStatus
import to.valreza.android.ui.model.pending.purchaseConfirm.detail.PendingPurchaseConfirmDetailUi
import to.valreza.android.utils.DateUtils
import to.valreza.android.utils.formatDecimal

class PendingPurchaseConfirmDetailUiMapper @Inject constructor(@ApplicationContext private val context: Context)
{
    /**
     * The formatted createdAt is inserted into a string resource format. vat stays
     * null when the result has no VAT.
     */
    fun toUi(item: PendingPurchaseConfirmDetailResult.Valid) = PendingPurchaseConfirmDetailUi.Valid(
            id = item.id,
            paymentMadeAt = context.getString(
                    R.string.pending_purchase_confirm_detail_payment_date_text,
                    DateUtils.getInstance().getDateTimeFormatter().format(item.createdAt)
            ),
            title = item.title,
            displayName = item.displayName ?: context.getString(R.string.text_unknown_user),
            price = item.price.price.formatDecimal(),
            currency = item.price.currency,
            thumbnailUrl = item.thumbnail.url,
            thumbnailWidth = item.thumbnail.width,
            thumbnailHeight = item.thumbnail.height,
            vat = item.price.vat?.let { it.formatDecimal() },
            itemShippedText = when (item.deliveryStatus) {
                // The four delivery statuses each map to their own string; the custom roulette
                // states use reward-sent wording instead of shipping wording.
                PendingPurchaseConfirmDetailDeliveryStatus.REWARD_SHIPPED -> context.getString(R.string.pending_item_shipping_status_shipped)
                PendingPurchaseConfirmDetailDeliveryStatus.REWARD_NOT_SHIPPED -> context.getString(R.string.pending_item_shipping_status_not_shipped)
                PendingPurchaseConfirmDetailDeliveryStatus.CUSTOM_ROULETTE_SENT -> context.getString(R.string.pending_item_custom_reward_status_sent)
                PendingPurchaseConfirmDetailDeliveryStatus.CUSTOM_ROULETTE_NOT_SENT -> context.getString(R.string.pending_item_custom_reward_status_not_sent)
                else -> null
            },
            itemShippedTextColorRes = when (item.deliveryStatus) {
                // Sent custom rewards share the shipped color and both unsent cases share red, so
                // the color only tells done apart from not done.
                PendingPurchaseConfirmDetailDeliveryStatus.CUSTOM_ROULETTE_SENT,
                PendingPurchaseConfirmDetailDeliveryStatus.REWARD_SHIPPED -> R.color.lightBlue
                PendingPurchaseConfirmDetailDeliveryStatus.CUSTOM_ROULETTE_NOT_SENT,
                PendingPurchaseConfirmDetailDeliveryStatus.REWARD_NOT_SHIPPED -> R.color.lightRed
                else -> null
            },
            purchaseConfirmText = when (item.purchaseConfirmStatus) {
                // These texts appear only when the detail mapper set a confirmation status, which
                // needs the reward to have shipped or been sent.
                PendingPurchaseConfirmDetailStatus.CONFIRMED_PURCHASE -> context.getString(R.string.pending_item_reward_receive_confirmed)
                PendingPurchaseConfirmDetailStatus.EXTEND_PURCHASE_CONFIRM_PERIOD -> context.getString(R.string.pending_item_reward_receive_extend_confirm_period)
                PendingPurchaseConfirmDetailStatus.STOP_PURCHASE_CONFIRM_PERIOD -> context.getString(R.string.pending_item_reward_receive_stop_confirm_period)
                PendingPurchaseConfirmDetailStatus.PURCHASE_CONFIRM_PENDING -> context.getString(R.string.pending_item_reward_receive_confirm_pending)
                else -> null
            },
            purchaseConfirmTextColorRes = when (item.purchaseConfirmStatus) {
                // Only a completed confirmation shows light blue; extended, stopped and pending
                // periods all show light red.
                PendingPurchaseConfirmDetailStatus.CONFIRMED_PURCHASE -> R.color.lightBlue
                PendingPurchaseConfirmDetailStatus.EXTEND_PURCHASE_CONFIRM_PERIOD,
                PendingPurchaseConfirmDetailStatus.STOP_PURCHASE_CONFIRM_PERIOD,
                PendingPurchaseConfirmDetailStatus.PURCHASE_CONFIRM_PENDING -> R.color.lightRed
                else -> null
            },
            shipmentCarrier = item.shipmentCarrier,
            shipmentTrackingNumber = item.shipmentTrackingNumber
    )
}
