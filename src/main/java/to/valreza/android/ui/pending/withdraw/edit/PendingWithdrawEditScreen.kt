/*
 * Renders a form for editing a pending withdrawal's shipping details: a tracking number field, a
 * carrier spinner and a submit button in the bottom bar. The first overload holds no state of its
 * own. It reads UI state from a StateFlow and the tracking input from a Compose State, and reports
 * every user action to onIntent as an intent. The second overload unpacks a
 * PendingWithdrawEditState holder into those parameters. A side-effect flow is collected, and each
 * non-null effect is acknowledged before an OnCompleted effect calls onCompleted.
 */
package to.valreza.android.ui.pending.withdraw.edit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.StateFlow
import to.valreza.android.R
import to.valreza.android.component.compose.ValrezaToolbar
import to.valreza.android.component.compose.ValrezaToolbarStartButtonType
import to.valreza.android.ui.component.btns.ButtonSize
import to.valreza.android.ui.component.btns.FilledButtonPrimary
import to.valreza.android.ui.component.spinner.OutlinedSpinner
import to.valreza.android.ui.component.spinner.OutlinedSpinnerItem
import to.valreza.android.ui.component.textField.SingleLineNumberTextField
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.ui.model.pending.withdraw.edit.PendingWithdrawEditScreenButtonState
import to.valreza.android.ui.model.pending.withdraw.edit.PendingWithdrawEditScreenIntent
import to.valreza.android.ui.model.pending.withdraw.edit.PendingWithdrawEditScreenSideEffect
import to.valreza.android.ui.model.pending.withdraw.edit.PendingWithdrawEditScreenUiState
import to.valreza.android.ui.model.pending.withdraw.edit.PendingWithdrawEditState

const val TARGET_ARG = "target"

/**
 * The caller owns all state here, so anything the user does appears on screen only after the
 * caller pushes it back through uiState or trackingNumberState.
 */
@Composable
fun PendingWithdrawEditScreen(
    uiState: StateFlow<PendingWithdrawEditScreenUiState>,
    trackingNumberState: State<TextFieldValue>,
    onIntent: (PendingWithdrawEditScreenIntent) -> Unit,
    sideEffectFlow: StateFlow<PendingWithdrawEditScreenSideEffect?>,
    setSideEffectHandled: () -> Unit,
    onCompleted: () -> Unit,
    onBackButtonPressed: () -> Unit
) {
    // collectAsState starts from the StateFlow's current value and recomposes on every later
    // emission.
    val uiState by uiState.collectAsState()
    // remember with no keys keeps the State object passed in on first composition, and the by
    // delegate reads its current value on each recomposition.
    val trackingNumberInput by remember { trackingNumberState }
    // Only the background colour is overridden, so the Scaffold content area matches the offWhite
    // given to its modifier.
    MaterialTheme(
        colors = MaterialTheme.colors.copy(
            background = ColorPalette.offWhite
        )
    ) {
        // The system-bar and keyboard insets keep the bottom-bar button above the on-screen
        // keyboard while the tracking number is typed.
        Scaffold(
            modifier = Modifier
                .background(ColorPalette.offWhite)
                .safeDrawingPadding()
                .windowInsetsPadding(WindowInsets.navigationBars.union(WindowInsets.ime))
                .fillMaxSize(),
            topBar = {
                ValrezaToolbar(
                    startButtonType = ValrezaToolbarStartButtonType.BACK,
                    onClickStartButton = onBackButtonPressed
                )
            },
            bottomBar = {
                val isExchangeButtonEnabled = trackingNumberInput.text.isNotBlank() &&
                        uiState.selectedCarrier != null
                val isExchangeButtonLoading =
                    uiState.buttonState is PendingWithdrawEditScreenButtonState.Loading
                FilledButtonPrimary(
                    text = stringResource(R.string.complete),
                    modifier = Modifier
                        .padding(horizontal = 24.dp, vertical = 8.dp)
                        .fillMaxWidth(),
                    size = ButtonSize.large,
                    isEnabled = isExchangeButtonEnabled,
                    isLoading = isExchangeButtonLoading,
                ) {
                    // The button can only be pressed when the tracking text is not blank and a
                    // carrier is selected, so input of only spaces keeps it disabled. The intent
                    // carries no data, so the holder submits its own copies of the number and
                    // carrier, and Loading in buttonState shows progress.
                    onIntent(PendingWithdrawEditScreenIntent.OnSubmitShippingInvoice)
                }
            }
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.pending_item_edit_title),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.W700,
                    color = ColorPalette.indigo,
                )
                // Each keystroke is sent as an intent and the field shows only what
                // trackingNumberState holds, so the holder must write the new value back or typing
                // appears to do nothing.
                SingleLineNumberTextField(
                    value = trackingNumberInput,
                    onValueChange = {
                        onIntent(PendingWithdrawEditScreenIntent.OnTrackingNumberInputChanged(it))
                    },
                    modifier = Modifier.padding(top = 40.dp),
                    hint = stringResource(R.string.pending_item_edit_tracking_number_field_hint),
                    isEnabled = true,
                    readOnly = false
                )
                // Items are built in carrierList order, so the index given to onSelectedItem maps
                // straight back into that list. getOrNull ignores an out-of-range index instead of
                // throwing, and the shown selection comes from uiState.selectedCarrier.
                OutlinedSpinner(
                    modifier = Modifier.padding(top = 12.dp),
                    unselectedItem = OutlinedSpinnerItem(
                        textValue = stringResource(R.string.pending_item_edit_carrier),
                    ),
                    itemList = uiState.carrierList.map {
                        // Only companyName is displayed and sent, so carriers that share a name
                        // look the same and produce the same intent.
                        OutlinedSpinnerItem(
                            textValue = it.companyName,
                        )
                    },
                    onItemSelected = {
                        uiState.carrierList.getOrNull(it)?.let { listItem ->
                            onIntent(PendingWithdrawEditScreenIntent.OnCarrierSelected(listItem.companyName))
                        }
                    },
                    selectedItemText = uiState.selectedCarrier
                )
            }
        }
    }
    // Keyed on the flow object, so collection restarts only when a different flow is passed and
    // lasts while the screen is composed.
    LaunchedEffect(sideEffectFlow) {
        sideEffectFlow.collect {
            // A StateFlow replays its current value to every new collector, and null means nothing
            // is pending. Acknowledging first clears the effect, so a restarted collector does not
            // fire it again.
            if (it != null) {
                // Mark the side effect as consumed before acting on it
                setSideEffectHandled()
                // Effect types other than OnCompleted are acknowledged but trigger nothing here.
                if (it is PendingWithdrawEditScreenSideEffect.OnCompleted) {
                    onCompleted()
                }
            }
        }
    }
}

/**
 * Overload for callers holding a PendingWithdrawEditState: its lambdas forward intents and
 * side-effect acknowledgements to that holder.
 */
@Composable
fun PendingWithdrawEditScreen(
    state: PendingWithdrawEditState,
    onCompleted: () -> Unit,
    onBackButtonPressed: () -> Unit
) {
    PendingWithdrawEditScreen(
        uiState = state.uiState,
        trackingNumberState = state.trackingNumberInput,
        onIntent = { state.onIntent(it) },
        sideEffectFlow = state.sideEffect,
        setSideEffectHandled = { state.setSideEffectHandled() },
        onCompleted = onCompleted,
        onBackButtonPressed = onBackButtonPressed
    )
}
