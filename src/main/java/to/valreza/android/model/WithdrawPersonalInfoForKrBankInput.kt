/*
 * Bundles the details collected for a Korean bank withdrawal, including the holder's name in
 * Korean and in English and two selected images.
 */
package to.valreza.android.model

import to.valreza.android.ui.model.media.SelectedMedia

data class WithdrawPersonalInfoForKrBankInput(
    val accountHolderInKo: String,
    val accountHolderInEn: String,
    val email: String,
    val homeAddress: String,
    val bank: WithdrawBank,
    val accountNumber: String,
    val phoneNumber: String,
    val idCard: SelectedMedia,
    val bankBook: SelectedMedia,
)
