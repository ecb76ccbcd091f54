/*
 * Describes what the pending purchase confirmation detail screen shows: either a Loading
 * placeholder or a Valid item whose values are already strings ready for display.
 */
package to.valreza.android.ui.model.pending.purchaseConfirm.detail

sealed class PendingPurchaseConfirmDetailUi {
    object Loading : PendingPurchaseConfirmDetailUi()

    /**
     * The nullable fields can be absent for an item, such as the thumbnail and its size, or the
     * shipping carrier and tracking number.
     */
    data class Valid(
        val id: String,
        val paymentMadeAt: String,
        val displayName: String,
        val title: String,
        val price: String, // 金額
        val currency: String, // ￥ or $など
        val vat: String?, // 消費税
        val thumbnailUrl: String?, // サムネイルURL
        val thumbnailWidth: Int?, // 横幅
        val thumbnailHeight: Int?, // 縦幅
        val itemShippedText: String?,
        val itemShippedTextColorRes: Int?, // 色味
        val purchaseConfirmText: String? ,
        val purchaseConfirmTextColorRes: Int? , // 色味
        val shipmentCarrier: String?, // 発送業者
        val shipmentTrackingNumber: String? , // アイテムを送付した際の問い合わせ用番号
    ) : PendingPurchaseConfirmDetailUi()
}
