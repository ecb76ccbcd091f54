/*
 * Shows a guide in a modal bottom sheet with a centred title, a square illustration and a gray
 * close button. The public composable only forwards visibility and the dismiss callback to the
 * sheet. The private content reuses that same callback for its close button, so closing and
 * dismissing both return to the caller through one path.
 */
package to.valreza.android.ui.quareLin.postEdtior

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import to.valreza.android.R
import to.valreza.android.ui.component.btns.ButtonSize
import to.valreza.android.ui.component.btns.FilledButtonGray
import to.valreza.android.ui.component.modalBottomSheet.ValrezaModalBottomSheet
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.utils.compose.image.DebugPlaceholder

/**
 * Holds no state: visibility comes only from isVisible, so the caller decides what a dismissal
 * does to it.
 */
@Composable
fun QuareLinPostEditorMediaSelectGuideDialog(
    isVisible: Boolean,
    onDismissRequest: () -> Unit
) {
    ValrezaModalBottomSheet(
        isVisible = isVisible,
        onDismissRequest = onDismissRequest,
        sheetContent = {
            QuareLinPostEditorMediaSelectGuideDialogContent(
                onClickCloseButton = onDismissRequest
            )
        }
    )
}

@Composable
private fun QuareLinPostEditorMediaSelectGuideDialogContent(
    onClickCloseButton: () -> Unit
) {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The Box fills the width so that Center alignment centres the title across the sheet, not
        // within the text's own width; two lines with an ellipsis cap a long title.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 24.dp,
                    end = 24.dp,
                    top = 32.dp,
                    bottom = 8.dp
                )
        ) {
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = stringResource(R.string.creator_setting_post_editor_media_select_guide_dialog_title),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                color = ColorPalette.indigo,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
        // Padding comes before widthIn, so the image itself is at most 343dp wide with the 16dp
        // margins outside it. aspectRatio(1f) then sets the height equal to that width, giving
        // 343dp by 343dp on a wide sheet.
        AsyncImage(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .widthIn(max = 343.dp)
                .aspectRatio(1f),
            model = R.drawable.img_media_select_guide,
            contentDescription = null,
            placeholder = DebugPlaceholder()
        )
        // Padding comes before fillMaxWidth, so the button fills the width left after 24dp on each
        // side.
        FilledButtonGray(
            modifier = Modifier
                .padding(
                    horizontal = 24.dp,
                    vertical = 16.dp
                )
                .fillMaxWidth(),
            text = stringResource(R.string.close_button),
            size = ButtonSize.large,
            onClick = onClickCloseButton
        )
    }
}

@Preview
@Composable
fun QuareLinPostEditorMediaSelectGuideDialogContentPreview() {
    // Previews the content alone, without the bottom sheet, with a no-op close callback.
    QuareLinPostEditorMediaSelectGuideDialogContent {}
}
