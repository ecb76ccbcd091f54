/*
 * Shows a bottom sheet where the user picks the camera or the photo album as a media source.
 * MediaSelectDialog puts the stateless MediaSelectDialogContent inside ValrezaModalBottomSheet,
 * whose visibility follows the caller's isVisible flag. Each menu tap runs the caller's action
 * first and then onDismissRequest. The preview renders only the content, without the sheet.
 */
package to.valreza.android.ui.dialog.mediaSelect

import androidx.compose.foundation.background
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
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.ui.component.modalBottomSheet.BottomSheetMenu
import to.valreza.android.ui.component.modalBottomSheet.ValrezaModalBottomSheet

/**
 * The caller owns visibility, so closing works only if its onDismissRequest updates the state it
 * passes as isVisible.
 */
@Composable
fun MediaSelectDialog(
    isVisible: Boolean,
    onDismissRequest: () -> Unit,
    onClickCameraMenu: () -> Unit,
    onClickAlbumMenu: () -> Unit,
) {
    ValrezaModalBottomSheet(
        isVisible = isVisible,
        onDismissRequest = onDismissRequest,
    ) {
        // Each menu action also closes the sheet
        MediaSelectDialogContent(
            onClickCameraMenu = {
                onClickCameraMenu()
                onDismissRequest()
            },
            onClickAlbumMenu = {
                onClickAlbumMenu()
                onDismissRequest()
            },
        )
    }
}

/**
 * Holds no state and never closes anything itself, so it can be previewed or reused with plain
 * lambdas.
 */
@Composable
fun MediaSelectDialogContent(
    onClickCameraMenu: () -> Unit,
    onClickAlbumMenu: () -> Unit,
) {
    Column {

        // The header is fixed at 42dp, so the title is limited to one ellipsized line and a long
        // translated string cannot push the menus down.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .height(42.dp)
        ) {
            Text(
                text = stringResource(R.string.media_select_dialog_title),
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .fillMaxWidth(),
                color = ColorPalette.indigo,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        // The camera entry comes first, above the album entry.
        BottomSheetMenu(
            icon = R.drawable.ic_camera_on,
            title = stringResource(id = R.string.media_select_dialog_menu_camera),
            onClick = onClickCameraMenu,
        )

        BottomSheetMenu(
            icon = R.drawable.ic_album,
            title = stringResource(id = R.string.media_select_dialog_menu_album),
            onClick = onClickAlbumMenu,
        )
    }
}

@Preview
@Composable
fun MediaSelectDialogContentPreview() {
    // The content draws no background of its own, so the preview adds white behind it to match the
    // sheet.
    Box(
        modifier = Modifier
            .background(color = ColorPalette.white),
    ) {
        MediaSelectDialogContent(
            onClickCameraMenu = {},
            onClickAlbumMenu = {},
        )
    }
}
