/*
 * Supplies the bottom sheet dialog used by the image option fragment, styled with the app's bottom
 * sheet theme.
 */
package to.valreza.android.ui.common

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog
import to.valreza.android.R

class SelectImageOptionDialog(context: Context) : BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
