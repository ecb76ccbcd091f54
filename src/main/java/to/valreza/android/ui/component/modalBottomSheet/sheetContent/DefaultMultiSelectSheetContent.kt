/*
 * Gives a sample ColumnScope sheet body with two check-menu rows whose clicks do nothing. The
 * first row is flagged first and the second last, so a row inserted between them would pass false
 * for both flags.
 */
package to.valreza.android.ui.component.modalBottomSheet.sheetContent

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import to.valreza.android.ui.component.modalBottomSheet.BottomSheetCheckMenu

val defaultMultiSelectSheetContent: @Composable ColumnScope.() -> Unit = {

    BottomSheetCheckMenu(
        title = "타인 사칭 및 도용",
        isLastTitle = false,
        isFirstTitle = true,
        onClickMenu = {},
    )

    BottomSheetCheckMenu(
        title = "비방 및 부적절한 발언",
        isLastTitle = true,
        isFirstTitle = false,
        onClickMenu = {},
    )
}
