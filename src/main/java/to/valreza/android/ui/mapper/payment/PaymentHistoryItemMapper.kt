/*
 * Converts a payment history API response into the domain item, translating the server's string
 * type codes into domain types. An unknown item state type aborts the mapping, while an unknown
 * action button type is silently dropped. The click action and the purchase confirm status are
 * both derived from optional nested objects, and each becomes null when its source is missing.
 */
package to.valreza.android.ui.mapper.payment

import javax.inject.Inject
import to.valreza.android.api.model.payment.PaymentHistoryItemResponse
import to.valreza.android.api.model.payment.PaymentHistoryItemResponseItemState
import to.valreza.android.model.PaymentHistoryItem
import to.valreza.android.model.PaymentHistoryItemActionButton
import to.valreza.android.model.PaymentHistoryItemClickAction
import to.valreza.android.model.PaymentHistoryItemPrice
import to.valreza.android.model.PaymentHistoryItemPurchaseConfirmStatus
import to.valreza.android.model.PaymentHistoryItemState
import to.valreza.android.model.PaymentHistoryItemThumbnail

class PaymentHistoryItemMapper @Inject constructor() {
    fun mapFrom(response: PaymentHistoryItemResponse): PaymentHistoryItem {
        // error() throws IllegalStateException, so a single unexpected state type makes the whole
        // mapFrom call fail rather than yielding a null state.
        fun mapToState(response: PaymentHistoryItemResponseItemState): PaymentHistoryItemState =
            when (response.type) {
                "pending" -> PaymentHistoryItemState.Pending(response.text)
                "done" -> PaymentHistoryItemState.Done(response.text)
                else -> error("invalid itemState.type: ${response.type}")
            }

        return PaymentHistoryItem(
            id = response.id,
            title = response.title,
            description = response.body,
            createdAt = response.createdAt,

            thumbnail = PaymentHistoryItemThumbnail(
                url = response.thumbnailImage.url,
                width = response.thumbnailImage.width,
                height = response.thumbnailImage.height
            ),
            price = PaymentHistoryItemPrice(
                price = response.amount,
                vat = response.vat,
                currency = response.currency
            ),
            actionButton = response.actionButton?.let { actionButton ->
                when (actionButton.type) {
                    "purchase-confirmation" -> PaymentHistoryItemActionButton.ConfirmProductReceived(
                        id = actionButton.entityId,
                        buttonText = actionButton.text
                    )
                    else -> null // 지정된 값 이외 버튼은 무시함
                }
            },
            state = response.itemState?.run(::mapToState),
            itemClickAction = run {
                // 배송 정보 또는 룰렛 커스텀 보상 전송 정보가 있는 경우에만 상세 화면으로 이동합니다.

                val shippingInfo = response.shippingInfo
                val rouletteCustomRewardSentStateButtonInfo = response.rouletteCustomRewardSentStateButtonInfo

                // Only presence is checked, not the value. Any non-null shipped or sent value
                // enables navigation; when both are null, the click action is null.
                when {
                    shippingInfo?.shipped != null -> PaymentHistoryItemClickAction.NavigateToItemDetail
                    rouletteCustomRewardSentStateButtonInfo?.sent != null -> PaymentHistoryItemClickAction.NavigateToItemDetail
                    else -> null
                }
            },
            purchaseConfirmStatus = response.purchaseConfirmation?.run payment_confirmation@{
                // Stop takes precedence over delay, and delay over unconfirmed. For example, if
                // both stop and delay are requested, the result is STOP_REQUESTED. A confirmed
                // purchase with no requests maps to null, the same as a missing
                // purchaseConfirmation.
                when {
                    this@payment_confirmation.stopRequestedAutoConfirmation -> PaymentHistoryItemPurchaseConfirmStatus.STOP_REQUESTED
                    this@payment_confirmation.delayRequestedAutoConfirmation -> PaymentHistoryItemPurchaseConfirmStatus.EXTEND_REQUESTED
                    !this@payment_confirmation.confirmed -> PaymentHistoryItemPurchaseConfirmStatus.PENDING
                    else -> null
                }
            }
        )
    }
}
