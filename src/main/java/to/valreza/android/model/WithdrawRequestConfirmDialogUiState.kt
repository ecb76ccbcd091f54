/*
 * Wraps one payout method's data for the confirmation dialog. Exactly one of the three nested UI
 * states is non-null, matching the data's subtype. The description text is chosen by that same
 * subtype.
 */
package to.valreza.android.model

import android.content.Context
import to.valreza.android.R

data class WithdrawRequestConfirmDialogUiState(
    val data: WithdrawRequestConfirmDialogData,
) {
    /**
     * These are set once at construction. For example, Paypal data leaves this null and only
     * paypalInfoUiState is built.
     */
    val bankInfoUiState: WithdrawRequestConfirmDialogBankInfoUiState? =
        if (data is WithdrawRequestConfirmDialogData.Bank) {
            WithdrawRequestConfirmDialogBankInfoUiState(data = data)
        } else null

    val agencyInfoUiState: WithdrawRequestConfirmDialogAgencyInfoUiState? =
        if (data is WithdrawRequestConfirmDialogData.Agency) {
            WithdrawRequestConfirmDialogAgencyInfoUiState(data = data)
        } else null

    val paypalInfoUiState: WithdrawRequestConfirmDialogPaypalInfoUiState? =
        if (data is WithdrawRequestConfirmDialogData.Paypal) {
            WithdrawRequestConfirmDialogPaypalInfoUiState(data = data)
        } else null

    /**
     * The when is exhaustive over the sealed subtypes, so a new payout method will not compile
     * here until it gets a description string.
     */
    fun getDescription(context: Context): String {
        return context.getString(
            when (data) {
                is WithdrawRequestConfirmDialogData.Bank ->
                    R.string.withdraw_request_confirm_dialog_desc_bank
                is WithdrawRequestConfirmDialogData.Agency ->
                    R.string.withdraw_request_confirm_dialog_desc_agency
                is WithdrawRequestConfirmDialogData.Paypal ->
                    R.string.withdraw_request_confirm_dialog_desc_paypal
            }
        )
    }
}
