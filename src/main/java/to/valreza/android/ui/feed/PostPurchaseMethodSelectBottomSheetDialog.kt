/*
 * A bottom sheet dialog that applies the app's BottomSheetDialogTheme style when it is built.
 */
package to.valreza.android.ui.feed

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog
import to.valreza.android.R

class PostPurchaseMethodSelectBottomSheetDialog(
    context: Context,
) : BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
