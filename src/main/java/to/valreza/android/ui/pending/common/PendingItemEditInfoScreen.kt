/*
 * Shows a form for entering a tracking number and picking a carrier, then hands both to the caller
 * when the bottom button is pressed. Two pieces of remembered state, one for the typed number and
 * one for the chosen carrier, are written by the text field and the spinner. The button reads
 * both: it is enabled only once each has been set, and its click passes them on. The carrier
 * choices come from the caller's list, in the caller's order.
 */
package to.valreza.android.ui.pending.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import to.valreza.android.R
import to.valreza.android.ui.compose.theme.indigo
import to.valreza.android.ui.compose.theme.offWhite
import to.valreza.android.ui.component.btns.ButtonSize
import to.valreza.android.ui.component.btns.FilledButtonPrimary
import to.valreza.android.ui.component.spinner.OutlinedSpinner
import to.valreza.android.ui.component.spinner.OutlinedSpinnerItem
import to.valreza.android.ui.component.textField.SingleLineTextField

/**
 * The caller supplies the carrier names and receives the entered values; this screen never clears
 * or resets its own state.
 */
@Composable
fun PendingItemEditInfoScreen(
    carrierList: List<String>,
    onConfirmButtonClicked: (trackingNumber: String, carrier: String) -> Unit,
) {
    MaterialTheme(
        colors = MaterialTheme.colors.copy(
            background = offWhite,
        )
    ) {
        // Starts as null, which keeps the button disabled until the first edit; after that it
        // holds whatever text the field reports, including an empty string.
        var trackingNumber: String? by remember {
            mutableStateOf(null)
        }

        // Written only by the spinner callback, so it stays null until the user picks a valid
        // position.
        var selectedCarrier: String? by remember {
            mutableStateOf(null)
        }

        Scaffold(
            modifier = Modifier.fillMaxHeight(),
            topBar = {},
            bottomBar = {
                FilledButtonPrimary(
                    modifier = Modifier
                        .padding(horizontal = 24.dp, vertical = 8.dp)
                        .fillMaxWidth(),
                    text = stringResource(R.string.complete),
                    size = ButtonSize.large,
                    isEnabled = trackingNumber != null && selectedCarrier != null,
                    onClick = {
                        trackingNumber?.let { tn ->
                            selectedCarrier?.let { sc ->
                                onConfirmButtonClicked(tn, sc)
                            }
                        }
                    }
                )
            }
        ) {
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.pending_item_edit_title),
                    fontWeight = FontWeight.Bold,
                    color = indigo,
                    fontSize = 24.sp
                )
                var trackingNumberField by remember { mutableStateOf(TextFieldValue(trackingNumber ?: "")) }
                SingleLineTextField(
                    value = trackingNumberField,
                    onValueChange = {
                        trackingNumberField = it
                        trackingNumber = it.text
                    },
                    hint = stringResource(R.string.pending_item_edit_tracking_number_field_hint),
                    autoFocus = true,
                    modifier = Modifier.padding(top = 40.dp),
                )
                // Items keep the order of carrierList, so a spinner position indexes the same
                // entry in both lists.
                val spinnerItems = carrierList.map { OutlinedSpinnerItem(it) }
                OutlinedSpinner(
                    modifier = Modifier.padding(top = 12.dp),
                    unselectedItem = OutlinedSpinnerItem(stringResource(id = R.string.pending_item_edit_carrier)),
                    itemList = spinnerItems,
                    onItemSelected = { position ->
                        // Positions outside the list leave the selection unchanged
                        spinnerItems.getOrNull(position)?.let {
                            // For example, position 0 in the preview stores the first carrier name
                            // shown there.
                            selectedCarrier = it.textValue
                        }
                    },
                    null,
                )
            }
        }
    }
}

/**
 * Renders the screen with six sample carriers and a callback that does nothing.
 */
@Preview
@Composable
fun PendingItemEditInfoScreenPreview() {
    PendingItemEditInfoScreen(
        listOf(
            "CJ대한통운",
            "롯데글로벌로지스",
            "우체국택배",
            "로젠택배",
            "한진택배",
            "경동택배"
        ),
        { tn, sc -> }
    )
}
