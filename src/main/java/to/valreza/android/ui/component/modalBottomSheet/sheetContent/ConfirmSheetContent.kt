/*
 * The confirm sheet body that screens fill with their own texts and callbacks: a title, a
 * description, and a cancel and a confirm button side by side, laid out by
 * DefaultConfirmSheetContent.
 */
package to.valreza.android.ui.component.modalBottomSheet.sheetContent

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ConfirmSheetContent(
    modifier: Modifier = Modifier,
    title: String? = null,
    description: String? = null,
    confirmButtonText: String,
    cancelButtonText: String,
    onClickConfirm: () -> Unit,
    onClickCancel: () -> Unit,
) = DefaultConfirmSheetContent(
    modifier = modifier,
    title = title,
    description = description,
    confirmButtonTitle = confirmButtonText,
    cancelButtonTitle = cancelButtonText,
    onClickConfirmButton = onClickConfirm,
    onClickCancelButton = onClickCancel,
)
