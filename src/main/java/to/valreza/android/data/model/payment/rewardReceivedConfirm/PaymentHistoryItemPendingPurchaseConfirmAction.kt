package to.valreza.android.data.model.payment.rewardReceivedConfirm

/** 결제 이력 아이템 구매확인 액션. */
sealed class PaymentHistoryItemPendingPurchaseConfirmAction {
  /** 확인: 대상 결제 이력의 `paymentHistoryId` 를 담는다. */
  data class Confirm(val paymentHistoryId: String) : PaymentHistoryItemPendingPurchaseConfirmAction()
}
