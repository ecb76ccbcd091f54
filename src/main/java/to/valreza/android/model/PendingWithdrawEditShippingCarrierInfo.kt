/*
 * Pairs a shipping carrier's company name with its company code.
 */
package to.valreza.android.model

data class PendingWithdrawEditShippingCarrierInfo(
    val companyName:String,
    val companyCode:String
)
