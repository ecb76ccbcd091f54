/*
 * Holds the dialog's three checkbox flags plus an optional alert; derived flags are recomputed on
 * every read.
 */
package to.valreza.android.ui.model.privacyPolicyDialog

import to.valreza.android.model.SimpleUiStateAlert

data class PrivacyPolicyDialogUiState(
    val alertMessage: SimpleUiStateAlert? = null,
    val checkedService: Boolean,
    val checkedPrivacy : Boolean,
    val checkedMarketing: Boolean,
) {
    val allChecked : Boolean get() = (
        checkedService &&
        checkedPrivacy &&
        checkedMarketing
    )

    /**
     * Confirm needs service and privacy checked; marketing may stay unchecked.
     */
    val isConfirmButtonEnabled : Boolean get() = (
        checkedService &&
        checkedPrivacy
    )
}
