/*
 * Chooses a message from the toggle flag, then passes it, the cancel label and both callbacks
 * unchanged to BinaryDialogContent.
 */
package to.valreza.android.ui.live.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import to.valreza.android.R

@Composable
fun TranslationToggleConfirmDialogContent(
    toggleFlag: Boolean,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    // True selects the translate-confirm string and false selects the original-text string; both
    // resolve in composition.
    val text = if (toggleFlag) {
        stringResource(R.string.live_cast_translate_confirm)
    } else {
        stringResource(R.string.live_cast_translate_original)
    }
    BinaryDialogContent(
        text,
        stringResource(R.string.live_cast_translate_cancel),
        onConfirm,
        onCancel,
    )
}

@Preview
@Composable
private fun TranslationToggleConfirmDialogContentPv() {
    // Previews only the false branch, with callbacks that do nothing.
    TranslationToggleConfirmDialogContent(false, {}, {})
}
