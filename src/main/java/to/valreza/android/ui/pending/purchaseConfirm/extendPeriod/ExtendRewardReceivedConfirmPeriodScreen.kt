/*
 * Shows a confirmation screen for extending a purchase-confirmation period, with a title,
 * description, notice row and item card above a fixed bottom button.
 * ExtendRewardReceivedConfirmPeriodScreen splits an ExtendPurchaseConfirmState into its UI state
 * flow, intent callback, side-effect flow and acknowledgement callback, then passes them to the
 * content composable. The button sends an OnExtendPurchaseConfirmButtonClicked intent that carries
 * the item's purchaseConfirmationId. The state holder replies through the side-effect flow, where
 * a success effect leaves the screen through onNavigateToBack. Every non-null side effect is
 * acknowledged through setSideEffectHandled as soon as it is collected.
 */
package to.valreza.android.ui.pending.purchaseConfirm.extendPeriod

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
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
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.ui.model.pending.purchaseConfirm.extendPeriod.ExtendPurchaseConfirmSideEffect
import to.valreza.android.ui.model.pending.purchaseConfirm.extendPeriod.ExtendPurchaseConfirmState
import to.valreza.android.ui.model.pending.purchaseConfirm.extendPeriod.ExtendPurchaseConfirmUiIntent
import to.valreza.android.ui.model.pending.purchaseConfirm.extendPeriod.ExtendPurchaseConfirmUiState

internal const val TARGET = "target"

/**
 * Passes bound method references, so intents and acknowledgements reach the same state instance
 * whose flows the content observes.
 */
@Composable
fun ExtendRewardReceivedConfirmPeriodScreen(
    state: ExtendPurchaseConfirmState,
    onNavigateToBack: () -> Unit,
) = ExtendRewardReceivedConfirmPeriodScreenContent(
    state.uiState,
    state::onIntent,
    state.sideEffect,
    state::setSideEffectHandled,
    onNavigateToBack
)

/**
 * Takes only flows and lambdas rather than the state class, so it can be driven by any source that
 * supplies matching flows.
 */
@Composable
fun ExtendRewardReceivedConfirmPeriodScreenContent(
    uiState: StateFlow<ExtendPurchaseConfirmUiState>,
    onIntent: (ExtendPurchaseConfirmUiIntent) -> Unit,
    sideEffectFlow: StateFlow<ExtendPurchaseConfirmSideEffect?>,
    setSideEffectHandled: () -> Unit,
    onNavigateToBack: () -> Unit
) {
    // The delegated property shadows the parameter, so later reads of uiState return the latest
    // collected snapshot, and each emission recomposes this scope.
    val uiState by uiState.collectAsState()

    // Only the background colour is overridden; the other theme colours are copied from the
    // surrounding MaterialTheme.
    MaterialTheme(
        colors = MaterialTheme.colors.copy(
            background = ColorPalette.offWhite
        ),
    ) {

        // The background is applied before the inset paddings, so offWhite also fills the status
        // and navigation bar areas. The bottom button is always enabled, but its click sends
        // nothing while uiState.item or its purchaseConfirmationId is null.
        Scaffold(
            modifier = Modifier
                .background(ColorPalette.offWhite)
                .statusBarsPadding()
                .navigationBarsPadding()
                .fillMaxSize(),
            topBar = {
                ValrezaToolbar(
                    startButtonType = ValrezaToolbarStartButtonType.BACK,
                    onClickStartButton = onNavigateToBack
                )
            },
            bottomBar = {
                FilledButtonPrimary(
                    modifier = Modifier
                        .padding(horizontal = 24.dp, vertical = 8.dp)
                        .fillMaxWidth(),
                    text = stringResource(id = R.string.extend_purchase_confirm_period_button),
                    size = ButtonSize.large,
                    isEnabled = true,
                    onClick = {
                        uiState.item?.purchaseConfirmationId?.let { id ->
                            onIntent(
                                ExtendPurchaseConfirmUiIntent.OnExtendPurchaseConfirmButtonClicked(
                                    id
                                )
                            )
                        }
                    }
                )
            }
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .padding(horizontal = 24.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.extend_purchase_confirm_period_title),
                    color = ColorPalette.indigo,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth(),
                    text = stringResource(id = R.string.extend_purchase_confirm_period_desc),
                    color = ColorPalette.brown,
                    fontSize = 16.sp,
                )
                // The 12.dp padding applies on all sides, so the notice row is indented relative
                // to the texts above it.
                Row(
                    modifier = Modifier
                        .padding(12.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        modifier = Modifier.size(16.dp),
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_error),
                        contentDescription = null,
                        tint = ColorPalette.gray
                    )
                    // With weight(1f, false), the text takes the width left after the icon without
                    // being forced to fill it, and long notices wrap beside the icon.
                    Text(
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .fillMaxWidth()
                            .weight(1f, false),
                        text = stringResource(id = R.string.extend_purchase_confirm_period_desc_notice),
                        color = ColorPalette.gray,
                        fontSize = 14.sp,
                    )
                }
                // Until the UI state holds an item, no card is drawn, and the column shows only
                // the texts and the notice row.
                uiState.item?.let { item ->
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
            }
        }
    }
    // The effect is keyed on the flow instance, so collection restarts only if a different flow
    // object is passed. Otherwise it lives as long as this composable stays in the composition.
    LaunchedEffect(sideEffectFlow) {
        // A StateFlow never completes, so this collect runs until the LaunchedEffect is cancelled.
        // Null values are the idle state and are skipped by the safe call.
        sideEffectFlow.collect { effect ->
            effect?.run {
                // The effect is acknowledged before it is acted on. The acknowledgement therefore
                // happens even when the following navigation removes this screen and cancels the
                // collector.
                setSideEffectHandled()
                // Only the success effect has a handler. Any other effect type is acknowledged and
                // then ignored.
                when (this) {
                    is ExtendPurchaseConfirmSideEffect.ExtendPurchaseConfirmPeriodRequestedSuccessfully -> {
                        onNavigateToBack()
                    }
                    else -> {}
                }
            }
        }
    }
}

/**
 * The preview body is empty, so it renders nothing.
 */
@Preview
@Composable
private fun ExtendRewardReceivedConfirmPeriodScreenPreview() {
}
