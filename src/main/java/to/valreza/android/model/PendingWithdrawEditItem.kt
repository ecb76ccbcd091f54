/*
 * Describes an edit to a pending withdraw item, where every field except id defaults to null.
 */
package to.valreza.android.model

data class PendingWithdrawEditItem(
    val id:String,
    val rouletteWinHistoryId:String? = null,
    val storeProductId:String? = null,
    val shipmentCarrier:String? = null,
    val shipmentTrackingNumber:String? = null,
)
