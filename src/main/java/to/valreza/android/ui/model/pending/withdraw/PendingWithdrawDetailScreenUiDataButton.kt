/*
 * Pairs a button style and label with the click callback it runs.
 */
package to.valreza.android.ui.model.pending.withdraw

data class PendingWithdrawDetailScreenUiDataButton(
    val buttonType: PendingWithdrawDetailScreenUiDataButtonType,
    val buttonText: String,
    val onButtonClicked: () -> Unit,
)
