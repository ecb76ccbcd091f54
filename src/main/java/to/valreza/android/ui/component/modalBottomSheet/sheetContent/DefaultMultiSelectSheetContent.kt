/*
 * Gives a sample ColumnScope sheet body with two unchecked check-menu rows whose clicks do nothing.
 * Only the first row draws a divider below it.
 *
 * Lays out a bottom-sheet body for picking several items. From top to bottom it shows the shared
 * sheet header, an optional one-line title, caller-supplied content and a row with cancel and
 * confirm buttons. It holds no state of its own: selection lives in the caller's content lambda,
 * and the confirm button's enabled and loading flags and both click callbacks are passed straight
 * through.
 */
package to.valreza.android.ui.component.modalBottomSheet.sheetContent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.ui.component.btns.ButtonSize
import to.valreza.android.ui.component.btns.FilledButtonPrimary
import to.valreza.android.ui.component.btns.OutlinedLightButton
import to.valreza.android.ui.component.modalBottomSheet.BottomSheetCheckMenu
import to.valreza.android.ui.compose.theme.ColorPalette

val defaultMultiSelectSheetContent: @Composable ColumnScope.() -> Unit = {

    BottomSheetCheckMenu(
        title = "타인 사칭 및 도용",
        isChecked = false,
        isDividerVisible = true,
        onClick = {},
    )

    BottomSheetCheckMenu(
        title = "비방 및 부적절한 발언",
        isChecked = false,
        onClick = {},
    )
}

/**
 * Content runs in ColumnScope, so it can use Column-only modifiers such as weight inside the
 * sheet.
 */
@Composable
fun DefaultMultiSelectSheetContent(
    modifier: Modifier = Modifier,
    title: String? = null,
    content: @Composable (ColumnScope.() -> Unit),
    confirmButtonTitle: String,
    isConfirmButtonEnabled: Boolean,
    isConfirmButtonLoading: Boolean = false,
    cancelButtonTitle: String,
    onClickConfirmButton: () -> Unit,
    onClickCancelButton: () -> Unit,
) {
    Column(
        modifier = modifier,
    ) {
        DefaultBottomSheetHeader(Modifier, false)

        // The title row is drawn only when the title has a non-whitespace character. With null, ""
        // or "  ", the whole 56dp row is skipped and content starts right under the header.
        if (title.isNullOrBlank().not()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = 56.dp),
                contentAlignment = Alignment.CenterStart,
            ) {
                Text(
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .fillMaxWidth(),
                    text = title ?: "",
                    color = ColorPalette.indigo,
                    fontSize = 20.sp,
                    textAlign = TextAlign.Start,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }

        content()

        Row(
            modifier = Modifier.padding(20.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Both buttons take weight 1f, so they split the row equally. Their 4dp end and start
            // paddings leave an 8dp gap between them.
            OutlinedLightButton(
                text = cancelButtonTitle,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 4.dp)
                    .fillMaxWidth(),
                size = ButtonSize.large,
                onClick = onClickCancelButton
            )
            // Whether this button is enabled and whether it shows loading is decided by the caller
            // on each recomposition.
            FilledButtonPrimary(
                text = confirmButtonTitle,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 4.dp)
                    .fillMaxWidth(),
                size = ButtonSize.large,
                isEnabled = isConfirmButtonEnabled,
                isLoading = isConfirmButtonLoading,
                onClick = onClickConfirmButton
            )
        }
    }
}

@Preview
@Composable
fun DefaultMultiSelectSheetContentPreview() {
    // The preview uses sample labels and empty content, with loading left at its default of false.
    DefaultMultiSelectSheetContent(
        title = "신고",
        content = {},
        confirmButtonTitle = "신고하기",
        isConfirmButtonEnabled = true,
        cancelButtonTitle = "취소",
        onClickConfirmButton = {},
        onClickCancelButton = {}
    )
}
