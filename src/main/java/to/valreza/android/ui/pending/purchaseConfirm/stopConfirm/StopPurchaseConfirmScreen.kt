/*
 * Renders a screen that asks the user to confirm stopping a purchase. It shows a title, a
 * description, a card for the item and a text field for a message, and a bottom button sends the
 * confirm intent. The first overload reads its values from a state holder and passes them to the
 * second, which only draws from the values it is given. User actions go back as intents through
 * onIntent. One-off results come in through a nullable StateFlow of side effects, which the screen
 * collects, marks as handled and then acts on.
 */
package to.valreza.android.ui.pending.purchaseConfirm.stopConfirm

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kotlinx.coroutines.flow.StateFlow

import to.valreza.android.R
import to.valreza.android.component.compose.ValrezaToolbar
import to.valreza.android.component.compose.ValrezaToolbarStartButtonType
import to.valreza.android.ui.component.btns.ButtonSize
import to.valreza.android.ui.component.btns.FilledButtonPrimary
import to.valreza.android.ui.component.itemCard.ItemCardSimple
import to.valreza.android.ui.component.itemCard.ItemCardSkeleton
import to.valreza.android.ui.component.textField.DefaultTextField
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.ui.model.pending.purchaseConfirm.stopConfrim.StopPurchaseConfirmItemUi
import to.valreza.android.ui.model.pending.purchaseConfirm.stopConfrim.StopRewardReceivedConfirmSideEffect
import to.valreza.android.ui.model.pending.purchaseConfirm.stopConfrim.StopRewardReceivedConfirmState
import to.valreza.android.ui.model.pending.purchaseConfirm.stopConfrim.StopRewardReceivedConfirmUiIntent
import to.valreza.android.ui.model.pending.purchaseConfirm.stopConfrim.StopRewardReceivedConfirmUiState

const val STOP_PURCHASE_CONFIRM_TARGET = "target"

/**
 * Takes the message value from the state holder and collects its uiState StateFlow as Compose
 * state, so each new emission recomposes the screen. It forwards intents, the side-effect flow and
 * the handled callback unchanged, so the second overload never holds a reference to the state
 * holder.
 */
@Composable
fun StopPurchaseConfirmScreen(
    state: StopRewardReceivedConfirmState,
    onNavigateToBack: () -> Unit
) {
    val messageInput by remember { state.messageInput }
    // collectAsState starts from the StateFlow's current value, so the first frame already has a
    // uiState and the screen never waits for a first emission.
    val uiState by state.uiState.collectAsState()

    StopPurchaseConfirmScreen(
        messageInput = messageInput,
        uiState = uiState,
        onIntent = { intent -> state.onIntent(intent) },
        sideEffectFlow = state.sideEffect,
        setSideEffectHandled = { state.setSideEffectHandled() },
        onNavigateToBack = onNavigateToBack
    )
}

/**
 * Stateless screen that draws everything from its parameters. Text edits and the button click are
 * reported as intents and never change messageInput here, so the field only shows new text once
 * the caller passes a new value back in.
 */
@Composable
fun StopPurchaseConfirmScreen(
    messageInput: TextFieldValue,
    uiState: StopRewardReceivedConfirmUiState,
    onIntent: (StopRewardReceivedConfirmUiIntent) -> Unit,
    sideEffectFlow: StateFlow<StopRewardReceivedConfirmSideEffect?>,
    setSideEffectHandled: () -> Unit,
    onNavigateToBack: () -> Unit
) {
    // The same interaction source is handed to the text field, so isFocused follows that field's
    // real focus state and can be passed back in to style it.
    val focusInteractionSource = remember { MutableInteractionSource() }
    val isFocused by focusInteractionSource.collectIsFocusedAsState()

    // The copied colour set only replaces the background colour. Every other colour comes from the
    // enclosing MaterialTheme.
    MaterialTheme(
        colors = MaterialTheme.colors.copy(
            background = ColorPalette.offWhite
        )
    ) {
        Scaffold(
            topBar = {
                ValrezaToolbar(
                    startButtonType = ValrezaToolbarStartButtonType.BACK,
                    onClickStartButton = onNavigateToBack,
                )
            },
            bottomBar = {
                FilledButtonPrimary(
                    text = stringResource(id = R.string.stop_purchase_confirm_button),
                    modifier = Modifier
                        .padding(horizontal = 24.dp, vertical = 8.dp)
                        .fillMaxWidth(),
                    size = ButtonSize.medium,
                    onClick = { onIntent(StopRewardReceivedConfirmUiIntent.OnStopPurchaseConfirmPeriodButtonClicked) }
                )
            },
            modifier = Modifier
                .background(ColorPalette.offWhite)
                .statusBarsPadding()
                .navigationBarsPadding()
                .imePadding()
                .fillMaxSize()
        ) { paddingValue ->
            Column(
                modifier = Modifier
                    .padding(paddingValue)
                    .fillMaxSize()
                    .padding(
                        horizontal = 24.dp,
                        vertical = 16.dp
                    )
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.stop_purchase_confirm_title),
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    color = ColorPalette.indigo
                )

                Text(
                    text = stringResource(id = R.string.stop_purchase_confirm_desc),
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth(),
                    fontSize = 16.sp,
                    color = ColorPalette.brown
                )

                // Valid draws the full item card and Loading draws a skeleton in its place. Any
                // other item state falls through to the empty branch and draws nothing, so the
                // text field moves up to follow the description directly.
                when(val item = uiState.itemUi) {
                    is StopPurchaseConfirmItemUi.Valid -> {
                        ItemCardSimple(
                            modifier = Modifier
                                .padding(top = 40.dp)
                                .fillMaxWidth(),
                            topCaption = item.displayName,
                            title = item.rewardTitle,
                            currency = item.rewardCurrency,
                            price = item.rewardPrice,
                            thumbnailUrl = item.thumbnailUrl,
                            thumbnailWidth = item.thumbnailWidth,
                            thumbnailHeight = item.thumbnailHeight
                        )
                    }

                    is StopPurchaseConfirmItemUi.Loading -> {
                        ItemCardSkeleton(
                            modifier = Modifier.padding(top = 40.dp),
                        )
                    }

                    else -> {}
                }

                // Each change is sent as an OnMessageInputChanged intent. isError is true only
                // while the uiState holds a non-null error description, and that same field
                // supplies the text shown in the row below.
                DefaultTextField(
                    value = messageInput,
                    onValueChange = { onIntent(StopRewardReceivedConfirmUiIntent.OnMessageInputChanged(it)) },
                    modifier = Modifier
                        .padding(top = 40.dp)
                        .fillMaxWidth(),
                    hint = stringResource(id = R.string.stop_purchase_confirm_hint),
                    isSingleLine = false,
                    isFocused = isFocused,
                    isOnError = uiState.messageInputErrorDescription != null,
                    readOnly = false,
                    maxLines = 10,
                    minLines = 10,
                    keyboardCapitalization = KeyboardCapitalization.Sentences,
                    interactionSource = focusInteractionSource,
                )

                // The error text takes weight 1f, so it fills whatever width the counter leaves
                // free. The counter keeps its natural width at the end of the row.
                Row(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null description is shown as an empty string. The Text stays in the
                    // layout, so the counter keeps its place whether or not there is an error.
                    Text(
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 8.dp),
                        text = uiState.messageInputErrorDescription.orEmpty(),
                        color = ColorPalette.rose,
                        fontSize = 12.sp,
                    )
                    // The count is cut to an Int before it is formatted, for example 37.0 becomes
                    // "37/200". A null count shows an empty string.
                    Text(
                        text = uiState.messageInputWordCount?.let { "${it.toInt()}/200" }.orEmpty(),
                        color = ColorPalette.gray,
                        fontSize = 12.sp,
                    )
                }
            }
        }
    }

    // side effect
    LaunchedEffect(key1 = sideEffectFlow) {
        // The effect is keyed on the flow instance, so collection restarts only when a different
        // flow is passed in. It does not restart when uiState or messageInput changes. Null values
        // are skipped, so an effect that has already been cleared causes no action.
        sideEffectFlow
            .collect { it ->
                if (it != null) {
                    // The effect is marked as handled before it is acted on. That lets the holder
                    // reset the StateFlow before this screen navigates away.
                    setSideEffectHandled()
                    when(it) {
                        is StopRewardReceivedConfirmSideEffect.StopPurchaseConfirmPeriodRequestedSuccessfully -> {
                            // Leaving the screen is the only reaction to a successful stop
                            // request. The same callback is used by the toolbar's back button.
                            onNavigateToBack()
                        }
                    }
                }
            }
    }
}

@Preview
@Composable
private fun StopPurchaseConfirmScreenPreview() {

}
