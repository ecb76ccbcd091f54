/*
 * Carries the payout details for a withdrawal confirmation dialog, with one subtype per payout
 * method. It is Parcelable, so it can be passed in a Bundle.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only the three nested subtypes below exist, so a when over them needs no else branch.
 */
sealed class WithdrawRequestConfirmDialogData : Parcelable {

    // paypal information
    @Parcelize
    data class Paypal(
        val name: String,
        val paypalId: String,
    ) : WithdrawRequestConfirmDialogData()

    // agency information
    @Parcelize
    data class Agency(
        val agency: String,
    ) : WithdrawRequestConfirmDialogData()

    // Bank information
    @Parcelize
    data class Bank(
        val accountHolder: String? = null,
        val accountHolderInEn: String,
        val bankName: String? = null,
        val bankCountry: String? = null,
        val accountNumber: String,
        val homeAddress: String? = null,
        val phoneNumber: String? = null,
    ) : WithdrawRequestConfirmDialogData()

}
