/*
 * Valid's purchaseConfirmStatus holds one of these states, or null by default.
 */
package to.valreza.android.model

// 購入確認期間のステータス
enum class PendingPurchaseConfirmDetailStatus {
    CONFIRMED_PURCHASE, // 購入確認済
    PURCHASE_CONFIRM_PENDING, // 購入確認保留
    EXTEND_PURCHASE_CONFIRM_PERIOD, // 購入確認期間延長済
    STOP_PURCHASE_CONFIRM_PERIOD, // 購入確認期間停止済
}
