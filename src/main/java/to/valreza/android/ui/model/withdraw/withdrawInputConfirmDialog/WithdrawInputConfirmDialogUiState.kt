/*
 * Display text for each account detail row of the withdrawal confirm dialog, with visibility flags
 * for the optional rows. Account holder and account number carry no flag. Every text defaults to
 * empty and every flag to hidden.
 */
package to.valreza.android.ui.model.withdraw.withdrawInputConfirmDialog

data class WithdrawInputConfirmDialogUiState(
    val accountHolderText: String = "",
    val bankCountryText: String = "",
    val isBankCountryLayoutVisible: Boolean = false,
    val bankNameText: String = "",
    val isBankNameLayoutVisible: Boolean = false,
    val accountNumberText: String = "",
    val homeAddressText: String = "",
    val isHomeAddressLayoutVisible: Boolean = false,
    val phoneNumberText: String = "",
    val isPhoneNumberLayoutVisible: Boolean = false,
)
