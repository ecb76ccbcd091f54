/*
 * A dialog request the payment management home view model hands to its fragment: funcType names
 * which dialog to open (the charge sheet or the delete-card confirmation).
 */
package to.valreza.android.ui.billing

const val FUNC_TYPE_CHARGE_DIALOG = 0
const val FUNC_TYPE_DELETE_CARD_CONFIRM_DIALOG = 1

data class PaymentManagementHomeFunc(val funcType: Int)
