/*
 * Shows a bottom sheet where the user picks between image and video media. MediaTypeSelectDialog
 * wraps the content in ValrezaModalBottomSheet and passes visibility and dismissal straight through.
 * The content draws a one-line centred title above two menu rows. A tap on a row runs the caller's
 * handler first and then onDismissRequest. The preview renders only the content, with no-op
 * handlers.
 */
package to.valreza.android.ui.dialog.mediaSelect

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import to.valreza.android.R
import to.valreza.android.ui.component.modalBottomSheet.BottomSheetMenu
import to.valreza.android.ui.component.modalBottomSheet.ValrezaModalBottomSheet
import to.valreza.android.ui.compose.theme.ColorPalette

/**
 * Keeps no state of its own: isVisible and onDismissRequest go unchanged to ValrezaModalBottomSheet,
 * so the caller owns whether the sheet is shown.
 */
@Composable
fun MediaTypeSelectDialog(
    isVisible: Boolean,
    onDismissRequest: () -> Unit,
    onClickImageMenu: () -> Unit,
    onClickVideoMenu: () -> Unit,
) {
    ValrezaModalBottomSheet(
        isVisible = isVisible,
        onDismissRequest = onDismissRequest,
    ) {
        // Each menu action also closes the sheet
        MediaTypeSelectDialogContent(
            onClickImageMenu = { onClickImageMenu(); onDismissRequest() },
            onClickVideoMenu = { onClickVideoMenu(); onDismissRequest() },
        )
    }
}

/**
 * Takes the raw handlers without any dismissal, which is what lets the preview use it outside a
 * sheet.
 */
@Composable
fun MediaTypeSelectDialogContent(
    onClickImageMenu: () -> Unit,
    onClickVideoMenu: () -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The fixed 42dp height keeps the header the same size; a long title is cut to a single
        // line with an ellipsis instead of wrapping.
        Box(
            modifier = Modifier.height(42.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(R.string.media_type_select_dialog_title),
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .fillMaxWidth(),
                color = ColorPalette.indigo,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // Rows appear in declaration order, image above video, and each forwards its click
        // unchanged.
        BottomSheetMenu(
            icon = R.drawable.ic_album,
            title = stringResource(R.string.media_type_select_dialog_menu_image),
            onClick = onClickImageMenu,
        )
        BottomSheetMenu(
            icon = R.drawable.ic_album,
            title = stringResource(R.string.media_type_select_dialog_menu_video),
            onClick = onClickVideoMenu,
        )
    }
}

/**
 * A white background stands behind the content, since no sheet surface is drawn here.
 */
@Preview
@Composable
fun MediaTypeSelectDialogContentPreview() {
    Box(
        modifier = Modifier.background(ColorPalette.white),
    ) {
        MediaTypeSelectDialogContent(onClickImageMenu = {}, onClickVideoMenu = {})
    }
}
