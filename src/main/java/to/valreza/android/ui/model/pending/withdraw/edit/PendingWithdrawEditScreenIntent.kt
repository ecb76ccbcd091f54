/*
 * User actions sent from the edit screen: tracking number edits, carrier choice by name, and
 * invoice submission.
 */
package to.valreza.android.ui.model.pending.withdraw.edit

import androidx.compose.ui.text.input.TextFieldValue

sealed class PendingWithdrawEditScreenIntent {
    /**
     * Carries the whole TextFieldValue, so cursor and selection travel with the text.
     */
    data class OnTrackingNumberInputChanged(val value: TextFieldValue) : PendingWithdrawEditScreenIntent()
    data class OnCarrierSelected(val name: String) : PendingWithdrawEditScreenIntent()
    object OnSubmitShippingInvoice : PendingWithdrawEditScreenIntent()
}
