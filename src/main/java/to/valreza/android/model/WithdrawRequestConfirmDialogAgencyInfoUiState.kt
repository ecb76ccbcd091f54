/*
 * Formats the agency from the confirm dialog's agency data into a localized line, taking the
 * Context on each call.
 */
package to.valreza.android.model

import android.content.Context
import to.valreza.android.R

data class WithdrawRequestConfirmDialogAgencyInfoUiState(
    val data: WithdrawRequestConfirmDialogData.Agency,
) {
    fun getAgencyName(context: Context): String {
        return context.getString(
            R.string.withdraw_request_confirm_dialog_info_agency_name,
            data.agency
        )
    }
}
