/*
 * Turns PayPal payout details into localized dialog lines by inserting each raw value into a
 * format string resource.
 */
package to.valreza.android.model

import android.content.Context
import to.valreza.android.R

data class WithdrawRequestConfirmDialogPaypalInfoUiState(
    val data: WithdrawRequestConfirmDialogData.Paypal
) {
    /**
     * The text is resolved from resources at call time, so it follows the Context's current
     * locale.
     */
    fun getName(context: Context): String {
        return context.getString(
            R.string.withdraw_request_confirm_dialog_info_paypal_name,
            data.name
        )
    }

    fun getPaypalId(context: Context): String {
        return context.getString(
            R.string.withdraw_request_confirm_dialog_info_paypal_id,
            data.paypalId
        )
    }
}
