/*
 * Status label for a payment history item: the subclass marks the state, and the abstract `text`
 * lets callers read the string without checking which subclass they have.
 */
package to.valreza.android.data.model.payment.rewardReceivedConfirm

/**
 * 결제 이력 아이템의 status 라벨 문구.
 * - [Pending] — 구매확인 대기 상태
 * - [Done] — 완료 상태
 */
sealed class PaymentHistoryItemPendingPurchaseConfirmStatusLabel {
  abstract val text: String

  data class Pending(override val text: String) : PaymentHistoryItemPendingPurchaseConfirmStatusLabel()
  data class Done(override val text: String) : PaymentHistoryItemPendingPurchaseConfirmStatusLabel()
}
