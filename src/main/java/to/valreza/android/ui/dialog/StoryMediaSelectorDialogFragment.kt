/*
 * Bottom sheet where the user picks the kind of media (photo or video) for a new story, built on
 * the shared option dialog fragment: the caller passes the title and the StoryMediaSelectOption
 * items and awaits the picked one. A class-wide shown flag is set after the sheet is shown and
 * cleared on dismiss, so repeated calls cannot stack a second copy on screen.
 */
package to.valreza.android.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import to.valreza.android.ui.model.dialog.OptionBottomDialogInput

class StoryMediaSelectorDialogFragment : OptionBottomDialogFragment() {
    companion object {
        const val TAG = "StoryMediaSelector"

        private var shown = false

        /**
         * Shows the sheet and returns it, or returns null while one is already showing.
         */
        @Synchronized
        fun show(fragmentManager: FragmentManager, input: OptionBottomDialogInput): StoryMediaSelectorDialogFragment? {
            if (shown) return null
            return StoryMediaSelectorDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("OptionBottomDialog.input", input)
                }
            }.also {
                it.show(fragmentManager, TAG)
                shown = true
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        shown = false
    }
}
