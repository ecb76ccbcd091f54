/*
 * Gives a ready-made ColumnScope sheet body with one menu row whose click does nothing.
 *
 * Builds the body of a menu-style bottom sheet as one column: the shared sheet header, an optional
 * title row, then the caller's content. The caller's lambda runs in the column's ColumnScope, so
 * its items stack below the title and can use column modifiers. Nothing is stored, so each
 * recomposition rebuilds the layout from the parameters.
 */
package to.valreza.android.ui.component.modalBottomSheet.sheetContent

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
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
import to.valreza.android.R
import to.valreza.android.ui.component.modalBottomSheet.BottomSheetMenu
import to.valreza.android.ui.compose.theme.ColorPalette

val defaultMenuSheetContent: @Composable ColumnScope.() -> Unit = {

    BottomSheetMenu(
        icon = R.drawable.bottomsheet_universal_delete,
        title = "구매 확정",
        onClick = {},
    )
}

/**
 * 일반 메뉴용 BottomSheet 컨텐츠 컴포넌트
 *
 * @param modifier Modifier
 * @param title 제목
 * @param isDragHandleVisible 드래그 핸들 표시
 * @param content 컨텐츠
 */
@Composable
fun DefaultMenuSheetContent(
    modifier: Modifier = Modifier,
    title: String? = null,
    isDragHandleVisible: Boolean = true,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The 16dp bottom padding comes after the caller's modifier, so it applies inside any size or
    // padding the caller sets.
    Column(
        modifier = modifier.padding(
            bottom = 16.dp
        )
    ) {
        // The header is always composed, and only the handle's visibility is passed on.
        DefaultBottomSheetHeader(
            isDragHandleVisible = isDragHandleVisible
        )
        // The title row is shown only for a non-blank title
        if (!title.isNullOrBlank()) {
            // The fixed 56dp height keeps the title row one size, and maxLines = 1 below keeps
            // long titles from growing it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .fillMaxWidth(),
                    text = title,
                    color = ColorPalette.indigo,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        // Content is composed last, so it always sits below the header and title, above the bottom
        // padding.
        content()
    }
}

/**
 * The empty content lambda means the preview shows only the header and the title row.
 */
@Preview
@Composable
fun DefaultMenuSheetContentPreview() = DefaultMenuSheetContent(
    title = "구매 확정"
) {
}
