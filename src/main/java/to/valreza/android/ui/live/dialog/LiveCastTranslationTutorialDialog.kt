/*
 * Shows the live cast translation tutorial as a modal bottom sheet. The caller owns visibility
 * through isVisible and is told through onExpanded when the sheet reports it has opened. The
 * private content composable lays out a title, a subtitle, an illustration and a confirm button in
 * a centered column. Confirming reuses the dismiss callback, so both ways out go through the
 * caller.
 */
package to.valreza.android.ui.live.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.R
import to.valreza.android.ui.component.btns.ValrezaTextBtn
import to.valreza.android.ui.component.modalBottomSheet.ValrezaModalBottomSheet

@Composable
fun LiveCastTranslationTutorialDialog(
    isVisible: Boolean,
    onDismissRequest: () -> Unit,
    onExpanded: () -> Unit
) {
    // onStateChanged forwards only open reports; close reports are dropped, so dismissal reaches
    // the caller only through onDismissRequest.
    ValrezaModalBottomSheet(
        isVisible = isVisible,
        onDismissRequest = onDismissRequest,
        onStateChanged = { isOpen ->
            if (isOpen) onExpanded()
        }
    ) {
        // onDismissRequest doubles as the confirm action, so tapping the button asks the caller to
        // hide the sheet.
        LiveCastTranslationTutorialDialogContent(onDismissRequest)
    }
}

@Composable
private fun LiveCastTranslationTutorialDialogContent(onConfirm: () -> Unit) {
    // Text blocks add 24dp horizontal padding inside the column's 16dp, insetting them 40dp from
    // the edges while the image spans the full column width.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.livecast_translation_tutorial_title_v2),
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
            style = TextStyle(
                color = colorResource(id = R.color.gray100),
                fontSize = 20.sp,
                fontWeight = FontWeight(700)
            )
        )
        Text(
            text = stringResource(id = R.string.livecast_translation_tutorial_subtitle),
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
            style = TextStyle(
                color = colorResource(id = R.color.gray90),
                fontSize = 16.sp,
                fontWeight = FontWeight(400)
            )
        )
        // A null contentDescription marks the image as decorative for accessibility services, and
        // Fit scales it to the width while keeping its aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.img_live_translation_tutorial),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Fit
        )
        // The two padding calls stack, giving 24dp on each side and 16dp above the button to
        // separate it from the image.
        ValrezaTextBtn(
            text = stringResource(id = R.string.livecast_translation_tutorial_confirm),
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 16.dp),
            onClick = { onConfirm() }
        )
    }
}

@Preview
@Composable
private fun LiveCastTranslationTutorialDialogContentPv() {
    // The empty lambda makes the preview's button do nothing.
    LiveCastTranslationTutorialDialogContent {

    }
}
