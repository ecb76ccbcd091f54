/*
 * Shows a confirm dialog that recommends an app update, filling its title, body and button texts
 * from string resources. A flag shared through the companion keeps at most one instance on screen.
 * showOnce sets the flag after showing the dialog, and onDismiss clears it so a later call can
 * show the dialog again.
 */
package to.valreza.android.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentManager
import to.valreza.android.R

@StabilityInferred(parameters = 0)
class AppUpdateRecommendedDialog : ConfirmDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        title = getString(R.string.app_update_dialog_title)
        body = getString(R.string.app_update_dialog_body)
        positiveText = getString(R.string.app_update_dialog_positive)
        negativeText = getString(R.string.app_update_dialog_negative)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Resets the companion flag; without this, every later showOnce call would return null.
        shown = false
    }

    companion object {
        const val TAG = "AppUpdateRecommendedDialog"
        private var shown = false

        // Returns null when the dialog is already showing.
        fun showOnce(fragmentManager: FragmentManager): AppUpdateRecommendedDialog? {
            synchronized(this) {
                if (shown) {
                    return null
                }
            }
            return AppUpdateRecommendedDialog().apply {
                show(fragmentManager, TAG)
                shown = true
            }
        }
    }
}
