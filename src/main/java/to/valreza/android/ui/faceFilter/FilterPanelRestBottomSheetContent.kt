/*
 * Builds the face filter panel's reset-confirmation bottom sheet. It loads four string resources
 * and passes them, with the caller's two callbacks, to the shared two-button sheet. Cancel is
 * wired to the negative button and reset to the positive one.
 */
package to.valreza.android.ui.faceFilter

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import to.valreza.android.R
import to.valreza.android.ui.component.TwoBtnBottomSheetContent

/**
 * Private overload with no parameters that renders the same sheet with empty callbacks, so both
 * buttons do nothing.
 */
@Composable
private fun FilterPanelRestBottomSheetContent() {
    FilterPanelRestBottomSheetContent(
        onCancel = { },
        onReset = { }
    )
}

@Composable
fun FilterPanelRestBottomSheetContent(
    onCancel: () -> Unit,
    onReset: () -> Unit
) {
    val title = stringResource(R.string.face_filter_bottom_sheet_reset_title)
    val des = stringResource(R.string.face_filter_bottom_sheet_reset_des)
    val cancelBtnText = stringResource(R.string.face_filter_bottom_sheet_reset_cancel_btn)
    val resetBtnText = stringResource(R.string.face_filter_bottom_sheet_reset_reset_btn)

    TwoBtnBottomSheetContent(
        title = title,
        msg = des,
        cancelBtnText = cancelBtnText,
        confirmBtnText = resetBtnText,
        onCancel = onCancel,
        onConfirm = onReset
    )
}
