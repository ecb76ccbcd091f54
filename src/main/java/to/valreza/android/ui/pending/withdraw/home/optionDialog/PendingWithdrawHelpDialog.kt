/*
 * Shows a help bottom sheet for pending withdrawals, with a bold title, a description and a
 * confirm button stacked and centered. The caller owns visibility through isVisible, and nothing
 * here changes it. The sheet's own dismiss request and the confirm button both call
 * onDismissRequest, so the caller must set isVisible to false there to close it.
 */
package to.valreza.android.ui.pending.withdraw.home.optionDialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import to.valreza.android.R
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.ui.component.btns.ButtonSize
import to.valreza.android.ui.component.btns.FilledButtonPrimary
import to.valreza.android.ui.component.modalBottomSheet.ValrezaModalBottomSheet

@Composable
fun PendingWithdrawHelpDialog(
    isVisible: Boolean,
    onDismissRequest: () -> Unit
) {
    // bodyPadding is zero, so the content below sets all of its own margins.
    ValrezaModalBottomSheet(
        isVisible=isVisible,
        onDismissRequest=onDismissRequest,
        dragHandle = true,
        bodyPadding = 0.dp,
    ) {
        // Confirm reuses onDismissRequest, so confirming and dismissing have the same effect.
        PendingWithdrawHelpDialogContent(
            onClickConfirm = onDismissRequest
        )
    }
}

@Composable
private fun PendingWithdrawHelpDialogContent(
    onClickConfirm: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Padding comes before fillMaxWidth, so the title takes the sheet width minus 80dp and
        // sits 44dp below the top.
        Text(
            text = stringResource(R.string.pending_item_help_dialog_title),
            modifier = Modifier
                .padding(
                    start = 40.dp,
                    top = 44.dp,
                    end = 40.dp
                )
                .fillMaxWidth(),
            color = ColorPalette.indigo,
            fontSize = 20.sp,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold
        )

        // The description sits 12dp under the title, in the same 40dp side margins, and uses
        // smaller regular text.
        Text(
            text = stringResource(R.string.pending_item_help_dialog_desc),
            modifier = Modifier
                .padding(
                    start = 40.dp,
                    top = 12.dp,
                    end = 40.dp
                )
                .fillMaxWidth(),
            color = ColorPalette.brown,
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )

        // The button has narrower 20dp side margins than the text and 20dp of space below it at
        // the sheet's bottom edge.
        FilledButtonPrimary(
            text = stringResource(R.string.button_confirm),
            modifier = Modifier
                .padding(
                    start = 20.dp,
                    top = 32.dp,
                    end = 20.dp,
                    bottom = 20.dp
                )
                .fillMaxWidth(),
            size = ButtonSize.large,
            onClick = { onClickConfirm() }
        )
    }
}
