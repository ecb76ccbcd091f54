/*
 * Turns the confirm dialog's bank data into localized lines, and each method fills one string
 * resource with one field.
 */
package to.valreza.android.model

import android.content.Context
import to.valreza.android.R

data class WithdrawRequestConfirmDialogBankInfoUiState(
    val data: WithdrawRequestConfirmDialogData.Bank,
) {
    fun getBankCountry(context: Context): String? {
        // Returns null instead of a formatted line when there is no country, so the caller can
        // leave that line out.
        return data.bankCountry?.let {
            context.getString(
                R.string.withdraw_request_confirm_dialog_info_bank_country,
                it
            )
        }
    }

    fun getBankName(context: Context): String? {
        return data.bankName?.let {
            context.getString(
                R.string.withdraw_request_confirm_dialog_info_bank_name,
                it
            )
        }
    }

    fun getBankAccountHolderName(context: Context): String {
        // Both name forms go into the resource, so a holder A whose English name is B becomes "A
        // (B)".
        return context.getString(
            R.string.withdraw_request_confirm_dialog_info_account_holder,
            data.accountHolder?.let { it + " (" + data.accountHolderInEn + ")" } ?: data.accountHolderInEn
        )
    }

    fun getBankAccountNumber(context: Context): String {
        return context.getString(
            R.string.withdraw_request_confirm_dialog_info_account_number,
            data.accountNumber
        )
    }
}
