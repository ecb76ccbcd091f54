/*
 * Gives a ready-made ColumnScope sheet body with one menu row whose click does nothing. The row is
 * the only one, so it is flagged as both the first and the last title.
 */
package to.valreza.android.ui.component.modalBottomSheet.sheetContent

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import to.valreza.android.R
import to.valreza.android.ui.component.modalBottomSheet.BottomSheetMenu

val defaultMenuSheetContent: @Composable ColumnScope.() -> Unit = {

    BottomSheetMenu(
        icon = R.drawable.bottomsheet_universal_delete,
        title = "구매 확정",
        onClickMenu = {},
        isFirstTitle = true,
        isLastTitle = true,
    )
}
