/*
 * A bottom sheet dialog with the sheet theme, whose back press simply dismisses it.
 */
package to.valreza.android.ui.dialog.birthday

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog
import to.valreza.android.R

class BirthdayBottomSheetDialog(context: Context) : BottomSheetDialog(context, R.style.BottomSheetDialogTheme) {
    @Suppress("DEPRECATION")
    override fun onBackPressed() = dismiss()
}
