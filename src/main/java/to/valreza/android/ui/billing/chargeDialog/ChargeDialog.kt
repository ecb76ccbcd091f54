/*
 * The window of ChargeDialogFragment: a plain Dialog without a title, so the fragment's layout
 * fills it once onStart stretches it to the screen.
 */
package to.valreza.android.ui.billing.chargeDialog

import android.app.Dialog
import android.content.Context
import android.view.Window

class ChargeDialog(context: Context) : Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }
}
