/*
 * Turns bank withdrawal request data into the confirm dialog's UI state by formatting each field
 * through a string resource from the injected Context. Because mutate copies the given state,
 * nothing is reset.
 */
package to.valreza.android.ui.model.withdraw.withdrawInputConfirmDialog

import android.content.Context
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext
import to.valreza.android.R
import to.valreza.android.model.WithdrawRequestConfirmDialogData

class WithdrawInputConfirmDialogUiStateReducer @Inject constructor(
    @ApplicationContext private val context: Context,
) {

    /**
     * A null optional field (country, name, address, phone) formats its resource with "" and sets
     * its visibility flag false. For example, bankName = null gives the bank name text built from
     * "" and isBankNameLayoutVisible = false. The holder text joins both names as "holder (holder
     * in English)".
     */
    fun mutate(
        state: WithdrawInputConfirmDialogUiState,
        data: WithdrawRequestConfirmDialogData.Bank
    ): WithdrawInputConfirmDialogUiState =
        state.copy(
            accountHolderText = context.getString(
                R.string.withdraw_confirm_kr_dialog_account_holder,
                "${data.accountHolder} (${data.accountHolderInEn})"
            ),
            bankCountryText = context.getString(
                R.string.withdraw_confirm_kr_dialog_bank_country,
                data.bankCountry ?: ""
            ),
            isBankCountryLayoutVisible = data.bankCountry != null,
            bankNameText = context.getString(
                R.string.withdraw_confirm_kr_dialog_bank_name,
                data.bankName ?: ""
            ),
            isBankNameLayoutVisible = data.bankName != null,
            accountNumberText = context.getString(
                R.string.withdraw_confirm_kr_dialog_account_number,
                data.accountNumber
            ),
            homeAddressText = context.getString(
                R.string.withdraw_confirm_kr_dialog_address,
                data.homeAddress ?: ""
            ),
            isHomeAddressLayoutVisible = data.homeAddress != null,
            phoneNumberText = context.getString(
                R.string.withdraw_confirm_kr_dialog_phone_number,
                data.phoneNumber ?: ""
            ),
            isPhoneNumberLayoutVisible = data.phoneNumber != null,
        )
}
