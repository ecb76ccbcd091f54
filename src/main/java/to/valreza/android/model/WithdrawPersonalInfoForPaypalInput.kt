/*
 * Pairs a name with a PayPal ID for a PayPal withdrawal.
 */
package to.valreza.android.model

data class WithdrawPersonalInfoForPaypalInput(
    val name: String,
    val paypalId: String
)
