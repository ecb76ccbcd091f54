/*
 * Shows a report bottom sheet that lists three violation types under a report title, built on the
 * shared option dialog fragment. A class-wide shown flag is set after the dialog is shown and
 * cleared on dismiss, so repeated calls cannot stack a second copy on screen.
 */
package to.valreza.android.ui.dialog.report

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import to.valreza.android.R
import to.valreza.android.ui.dialog.OptionBottomDialogFragment
import to.valreza.android.ui.model.dialog.OptionBottomDialogInput
import to.valreza.android.ui.model.dialog.ReportViolationTypeListItem
import unnamed.DialogText

class ReportDialog : OptionBottomDialogFragment() {
    companion object {
        const val TAG = "ReportDialog"

        /**
         * This flag lives in the companion, so it is shared by every instance; show reads and sets
         * it under the companion's lock.
         */
        private var shown = false

        /**
         * Report options list.
         */
        private val INPUT = OptionBottomDialogInput(
            DialogText.TextRes(R.string.report),
            listOf<ReportViolationTypeListItem>(
                ReportViolationTypeListItem.Obscene(R.string.report_obscene),
                ReportViolationTypeListItem.Fake(R.string.report_fake_impersonating),
                ReportViolationTypeListItem.Hateful(R.string.report_hateful_inappropriate)
            )
        )

        /**
         * Shows a new report dialog unless one is already showing.
         *
         * @return The shown [ReportDialog], or null when one is already showing.
         */
        @Synchronized
        fun show(fragmentManager: FragmentManager): ReportDialog? {
            // While a report dialog is still up, no fragment is created and the caller gets null.
            if (shown) return null
            return ReportDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("OptionBottomDialog.input", INPUT)
                }
            }.also {
                it.show(fragmentManager, TAG)
                shown = true
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing the flag here lets the next show call open a new dialog.
        shown = false
    }
}
