/*
 * Sealed result of looking up one payment history item that awaits purchase confirmation; only
 * `Valid` holds the item, so a `NotFound` branch has no data to read.
 */
package to.valreza.android.data.model.payment.rewardReceivedConfirm

import to.valreza.android.model.PendingPurchaseConfirmListItem

/**
 * 구매확인 대기 중인 결제 이력 아이템 조회 결과.
 *
 * - [Valid] — 해당 결제 이력 아이템
 * - [NotFound] — 결제 이력 아이템 없음
 */
sealed class GetPaymentHistoryItemPendingPurchaseConfirmResult {
  data class Valid(val item: PendingPurchaseConfirmListItem) : GetPaymentHistoryItemPendingPurchaseConfirmResult()
  object NotFound : GetPaymentHistoryItemPendingPurchaseConfirmResult()
}
