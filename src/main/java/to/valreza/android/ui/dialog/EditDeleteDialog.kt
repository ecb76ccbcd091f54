/*
 * A Material bottom sheet using BottomSheetDialogTheme, whose back press calls dismiss directly
 * without calling super.
 */
package to.valreza.android.ui.dialog

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog
import to.valreza.android.R

class EditDeleteDialog(context: Context) : BottomSheetDialog(context, R.style.BottomSheetDialogTheme) {
    override fun onBackPressed() {
        dismiss()
    }
}
