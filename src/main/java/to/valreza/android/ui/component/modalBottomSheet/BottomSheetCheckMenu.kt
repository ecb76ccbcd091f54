/*
 * Draws one row of a bottom-sheet menu: a one-line title, a check icon shown only when isChecked
 * is true, and an optional divider below. The caller owns the checked state, and the row never
 * toggles it, so the icon changes only when the caller recomposes with a new isChecked.
 */
package to.valreza.android.ui.component.modalBottomSheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.R
import to.valreza.android.ui.compose.theme.ColorPalette

/**
 * The caller's modifier goes on the 56dp row, not on the outer column, so its padding or click
 * handling never covers the divider.
 */
@Composable
fun BottomSheetCheckMenu(
    title: String,
    isChecked: Boolean,
    modifier: Modifier = Modifier,
    isDividerVisible: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    // Stacks the row above the divider. A null onClick adds no clickable modifier, so that row has
    // no ripple and no click semantics.
    Column (
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 선택 가능 여부 확인.
        val clickable = onClick?.let { Modifier.clickable(onClick = { it() }) }

        // 상단 메뉴.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(56.dp)
                .then(clickable ?: Modifier),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 메뉴 명칭.
            Text(
                text = title,
                modifier = Modifier
                    .padding(start = 20.dp)
                    .fillMaxWidth()
                    .weight(1f, fill = false),
                color = ColorPalette.brown,
                fontSize = 16.sp,
                overflow = TextOverflow.Visible,
                maxLines = 1
            )

            // 메뉴 활성화 여부 아이콘.
            if (isChecked) {
                // Drawn only when the row is checked. The title's weight(1f, fill = false) lets
                // the title shrink to leave the icon its 16 + 24 + 20 = 60dp.
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_check),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 16.dp, end = 20.dp)
                        .size(24.dp),
                    tint = ColorPalette.darkBlue
                )
            }
        }

        // 하단 구분선.
        if (isDividerVisible) Divider(
            modifier = Modifier.fillMaxWidth(),
            color = ColorPalette.offWhite,
            thickness = 1.dp,
            startIndent = 0.dp
        )
    }
}

// Preview.
@Preview
@Composable
fun BottomSheetCheckMenuPreview() {
    // Preview shows a checked row with a divider. No onClick is passed, so the row is not
    // clickable.
    BottomSheetCheckMenu(
        title = "타인 사칭 및 도움",
        isChecked = true,
        isDividerVisible = true
    )
}
