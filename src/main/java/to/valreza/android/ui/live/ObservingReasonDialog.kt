/*
 * Shows a confirm bottom sheet with a caller-supplied title and description, and keeps at most one
 * of them on screen at a time. show() checks and sets a flag shared by every instance inside a
 * lock, and passes the text through fragment arguments. onCreate reads the arguments back to fill
 * in the sheet, and onDismiss clears the flag so the next show() call can open a new sheet.
 */
package to.valreza.android.ui.live

import android.content.DialogInterface
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import to.valreza.android.R
import to.valreza.android.ui.dialog.ConfirmBottomSheetDialogFragment
import to.valreza.android.utils.Log

@StabilityInferred(parameters = 0)
class ObservingReasonDialog : ConfirmBottomSheetDialogFragment() {
    companion object {
        const val TAG = "ObservingReasonDialog"

        const val TITLE_KEY = "$TAG.title"
        const val DESCRIPTION_KEY = "$TAG.description"

        /**
         * Kept in the companion, so it covers every instance. It is set only after a sheet has
         * been shown and is cleared only in onDismiss.
         */
        private var isShowing = false

        /**
         * Returns the new dialog, or null when a sheet is already showing. In the null case
         * nothing is created or shown.
         */
        fun show(
            fragmentManager: FragmentManager,
            title: String,
            description: String,
        ): ObservingReasonDialog? {
            synchronized(this) {
                Log.debug(TAG, "dialog isShowing: $isShowing")
                if (!isShowing) {
                    val dialog = ObservingReasonDialog()
                    dialog.arguments = bundleOf(
                        TITLE_KEY to title,
                        DESCRIPTION_KEY to description,
                    )
                    dialog.show(fragmentManager, TAG)
                    isShowing = true

                    return dialog
                }

                return null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the title or description argument is missing, the exception is thrown here and caught
        // below. The catch logs it and dismisses the sheet instead of showing one with missing
        // text.
        try {
            val title = arguments?.getString(TITLE_KEY)
                ?: throw IllegalArgumentException("invalid title")
            this.title = title

            val description = arguments?.getString(DESCRIPTION_KEY)
                ?: throw IllegalArgumentException("invalid description")
            body = description

            positiveText =
                getString(R.string.live_observer_reason_membership_subscribe_dialog_button)

            icon = R.drawable.ic_membership_symbol
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "failed to initialize", e)
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShowing = false
    }
}
