/*
 * Shows a guide for picking welcome message media in a modal bottom sheet, with a centered title,
 * a square guide image and a close button. The caller owns the isVisible flag and supplies one
 * dismiss callback. That callback serves both the sheet's own dismiss request and the close
 * button, so the caller decides how either way of closing updates isVisible.
 */
package to.valreza.android.ui.setting.welcomeMessageEditor

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.widthIn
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
import androidx.compose.ui.res.stringResource

import coil.compose.AsyncImage

import to.valreza.android.R
import to.valreza.android.ui.component.btns.ButtonSize
import to.valreza.android.ui.component.btns.FilledButtonGray
import to.valreza.android.ui.component.modalBottomSheet.ValrezaModalBottomSheet
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.utils.compose.image.DebugPlaceholder

/**
 * This function keeps no state of its own and passes isVisible to the sheet unchanged.
 */
@Composable
fun WelcomeMessageMediaSelectGuideDialog(
    isVisible: Boolean,
    onDismissRequest: () -> Unit,
) {
    ValrezaModalBottomSheet(
        isVisible = isVisible,
        onDismissRequest = onDismissRequest,
    ) {
        // The close button reuses onDismissRequest, so tapping it has the same effect as any other
        // dismiss request from the sheet.
        WelcomeMessageMediaSelectGuideDialogContent(onClickCloseButton = onDismissRequest)
    }
}

@Composable
private fun WelcomeMessageMediaSelectGuideDialogContent(
    onClickCloseButton: () -> Unit,
) {
    Column(
        modifier = Modifier
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp, top = 32.dp, bottom = 8.dp)
        ) {
            // After two lines the title is cut off with an ellipsis, which stops a long
            // translation from pushing the image and button further down.
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = stringResource(id = R.string.welcome_message_media_select_guide_dialog_title),
                color = ColorPalette.indigo,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
        // Width is capped at 343 dp and aspectRatio(1f) sets the height equal to the width. On a
        // wide screen the image is therefore 343 by 343 dp, and on a narrower one it shrinks but
        // stays square.
        AsyncImage(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .widthIn(max = 343.dp)
                .aspectRatio(1f),
            model = R.drawable.img_media_select_guide,
            contentDescription = null,
            placeholder = DebugPlaceholder(),
        )
        // Padding is applied before fillMaxWidth, so the button fills the width left after the 24
        // dp side insets.
        FilledButtonGray(
            stringResource(R.string.close_button),
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp).fillMaxWidth(),
            size = ButtonSize.large,
            onClick = onClickCloseButton,
        )
    }
}

/**
 * Renders only the sheet's content, without the bottom sheet, using a no-op close callback.
 */
@Preview
@Composable
fun WelcomeMessageMediaSelectGuideDialogContentPreview() {
    WelcomeMessageMediaSelectGuideDialogContent(onClickCloseButton = {})
}
