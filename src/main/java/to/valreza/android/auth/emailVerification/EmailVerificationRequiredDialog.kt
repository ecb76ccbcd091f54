/*
 * Shows a confirm bottom sheet asking the user to verify their email, and allows only one at a
 * time through a flag shared by every instance. show checks the flag, opens the sheet and sets the
 * flag; onDismiss clears it. onCreate fills the base sheet's title, body, icon and button texts
 * and stacks the buttons vertically.
 */
package to.valreza.android.auth.emailVerification

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import to.valreza.android.R
import to.valreza.android.ui.dialog.ConfirmBottomSheetDialogFragment

class EmailVerificationRequiredDialog : ConfirmBottomSheetDialogFragment() {
    companion object {
        private const val TAG = "EmailVerificationRequiredDialog"

        private var isShowing = false

        fun show(fragmentManager: FragmentManager): EmailVerificationRequiredDialog? {
            synchronized(this) {
                if (!isShowing) {
                    Unit
                } else {
                    // Callers get null while a sheet is already up and must handle that case.
                    return null
                }
            }

            return EmailVerificationRequiredDialog().apply {
                show(fragmentManager, TAG)
                isShowing = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        title = getString(R.string.email_verification_required_dialog_title)
        body = getString(R.string.email_verification_required_dialog_description)
        icon = R.drawable.ic_mail_exclamation
        positiveText = getString(R.string.email_verification_required_dialog_verify_button)
        negativeText = getString(R.string.email_verification_required_dialog_cancel_button)
        isButtonLayoutVertical = true
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing the flag here lets the next show call open a new sheet.
        isShowing = false
    }
}
