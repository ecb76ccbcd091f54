/*
 * Wraps the single ID card image uploaded for PayPal withdrawals.
 */
package to.valreza.android.model

import to.valreza.android.ui.model.media.SelectedMedia

data class WithdrawPersonalInfoForPaypalUpload(
    val idCard: SelectedMedia
)
