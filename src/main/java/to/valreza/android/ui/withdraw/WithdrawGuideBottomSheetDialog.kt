/*
 * Bottom sheet dialog using the bottom sheet theme whose back press does nothing, so the back
 * button cannot dismiss it.
 */
package to.valreza.android.ui.withdraw

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog
import to.valreza.android.R

internal class WithdrawGuideBottomSheetDialog(context: Context) :
    BottomSheetDialog(context, R.style.BottomSheetDialogTheme) {

    override fun onBackPressed() {
        // Disable back press
    }
}
