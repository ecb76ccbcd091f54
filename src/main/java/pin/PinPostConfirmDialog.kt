/*
 * Confirm sheets for pinning a post to the top of the creator's wall and for unpinning it. Each is
 * a ConfirmBottomSheetDialogFragment whose title is the pin (or unpin) action label and whose
 * buttons confirm or cancel; the caller shows it and awaits ACCEPT before sending the request.
 * UnpinConfirmDialog is the post list's name for the unpin sheet. The texts live in the arguments
 * and the no-argument constructor is the one the fragment manager uses to restore a sheet.
 */
package pin

import android.content.Context
import androidx.core.os.bundleOf
import to.valreza.android.R
import to.valreza.android.ui.dialog.ConfirmBottomSheetDialogFragment

class PinPostConfirmDialog() : ConfirmBottomSheetDialogFragment() {
    constructor(context: Context) : this() {
        arguments = bundleOf(
            ARG_TITLE to context.getString(R.string.post_action_option_pin_v2),
            ARG_POSITIVE to context.getString(R.string.button_confirm),
            ARG_NEGATIVE to context.getString(R.string.button_cancel),
            ARG_IS_BUTTON_LAYOUT_VERTICAL to false,
        )
    }
}

class UnpinPostConfirmDialog() : ConfirmBottomSheetDialogFragment() {
    constructor(context: Context) : this() {
        arguments = bundleOf(
            ARG_TITLE to context.getString(R.string.post_action_option_unpin_v2),
            ARG_POSITIVE to context.getString(R.string.button_confirm),
            ARG_NEGATIVE to context.getString(R.string.button_cancel),
            ARG_IS_BUTTON_LAYOUT_VERTICAL to false,
        )
    }
}

typealias UnpinConfirmDialog = UnpinPostConfirmDialog
