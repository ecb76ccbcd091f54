/*
 * Passes the translation confirm and cancel labels to BinaryDialogContent and forwards both
 * callbacks unchanged; the preview renders it with no-op callbacks.
 */
package to.valreza.android.ui.live.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import to.valreza.android.R

@Preview
@Composable
private fun BinaryDialogContentPv() {
    TranslationConfirmDialogContent({}, {})
}

@Composable
fun TranslationConfirmDialogContent(onConfirm: () -> Unit, onCancel: () -> Unit) {
    BinaryDialogContent(
        stringResource(id = R.string.live_cast_translate_confirm),
        stringResource(id = R.string.live_cast_translate_cancel),
        onConfirm,
        onCancel
    )
}
