/*
 * Draws the strip at the top of a bottom sheet: a full-width 20.dp box that can centre a 32×4.dp
 * pale-gray drag handle. A preview renders it with the handle shown.
 */
package to.valreza.android.ui.component.modalBottomSheet.sheetContent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import to.valreza.android.ui.compose.theme.ColorPalette

@Preview
@Composable
fun DefaultBottomSheetHeaderPreview() {
    DefaultBottomSheetHeader(isDragHandleVisible = true)
}

/**
 * The handle is hidden by default, which leaves 20.dp of empty space. The caller's modifier comes
 * before the fixed width and height in the chain.
 */
@Composable
fun DefaultBottomSheetHeader(modifier: Modifier = Modifier, isDragHandleVisible: Boolean = false) {
    Box(
        modifier = modifier.fillMaxWidth().height(20.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Drag handle bar
        if (isDragHandleVisible) {
            // The bar is clipped to a 2.dp corner radius, half of its 4.dp height, before the
            // background is drawn, so its ends are fully rounded.
            Spacer(
                modifier =
                    Modifier.size(32.dp, 4.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .background(ColorPalette.paleGray),
            )
        }
    }
}
