/*
 * Renders a screen where the user confirms a pending purchase item, with the item shown as a card
 * and a confirm button pinned to the bottom. The public screen collects UI state from
 * ConfirmPurchaseState and hands a stateless content composable plain values and callbacks. The
 * content sends a confirm intent with the item's payment history id, but only when the item is
 * valid. A side-effect collector acknowledges each effect before acting on it, and it navigates
 * back once the purchase is confirmed. The preview drives the same content with default state and
 * a side-effect flow that stays null.
 */
package to.valreza.android.ui.pending.purchaseConfirm.confirm

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import logging.AppLogger
import to.valreza.android.R
import to.valreza.android.component.compose.ValrezaToolbar
import to.valreza.android.component.compose.ValrezaToolbarStartButtonType
import to.valreza.android.ui.component.btns.ButtonSize
import to.valreza.android.ui.component.btns.FilledButtonPrimary
import to.valreza.android.ui.component.itemCard.ItemCardSimple
import to.valreza.android.ui.component.itemCard.ItemCardSkeleton
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.ui.model.pending.purchaseConfirm.confirm.ConfirmPurchaseItemUi
import to.valreza.android.ui.model.pending.purchaseConfirm.confirm.ConfirmPurchaseSideEffect
import to.valreza.android.ui.model.pending.purchaseConfirm.confirm.ConfirmPurchaseState
import to.valreza.android.ui.model.pending.purchaseConfirm.confirm.ConfirmPurchaseUiIntent
import to.valreza.android.ui.model.pending.purchaseConfirm.confirm.ConfirmPurchaseUiState

const val TARGET_KEY: String = "target"

@Composable
fun ConfirmRewardReceivedScreen(
    state: ConfirmPurchaseState,
    onNavigateToBack: () -> Unit,
) {
    // collectAsState subscribes to the StateFlow, so each new emission recomposes this screen with
    // the latest value read through the delegate.
    val uiState by state.uiState.collectAsState()
    // Method references keep the content composable independent of ConfirmPurchaseState, which
    // lets the preview pass stub lambdas and a bare flow instead.
    ConfirmRewardReceivedContent(
        uiState = uiState,
        onIntent = state::onIntent,
        sideEffectFlow = state.sideEffect,
        setSideEffectHandled = state::setSideEffectHandled,
        onNavigateToBack = onNavigateToBack,
    )
}

@Composable
private fun ConfirmRewardReceivedContent(
    uiState: ConfirmPurchaseUiState,
    onIntent: (ConfirmPurchaseUiIntent) -> Unit,
    sideEffectFlow: StateFlow<ConfirmPurchaseSideEffect?>,
    setSideEffectHandled: () -> Unit,
    onNavigateToBack: () -> Unit,
) {
    MaterialTheme {
        // The background is drawn before the status and navigation bar padding, so the colour
        // fills the area behind the system bars while the children stay inset.
        Box(
            modifier = Modifier
                .background(ColorPalette.offWhite)
                .statusBarsPadding()
                .navigationBarsPadding()
                .fillMaxSize(),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                ValrezaToolbar(
                    startButtonType = ValrezaToolbarStartButtonType.BACK,
                    onClickStartButton = onNavigateToBack,
                )
                // This Box lets the confirm button overlay the scrolling column and be aligned to
                // the bottom edge, rather than scrolling with the content.
                Box(
                    modifier = Modifier
                        .fillMaxSize(),
                ) {
                    // Padding comes after verticalScroll, so it sits inside the scrollable
                    // content. The 66dp bottom padding lets the last item scroll clear of the
                    // button that overlays it.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .verticalScroll(state = rememberScrollState())
                            .padding(
                                start = 24.dp,
                                top = 16.dp,
                                end = 24.dp,
                                bottom = 66.dp,
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = stringResource(R.string.pending_purchase_confirm_title),
                            modifier = Modifier
                                .fillMaxWidth(),
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Bold,
                            color = ColorPalette.indigo,
                        )
                        Text(
                            text = stringResource(R.string.pending_purchase_confirm_description),
                            modifier = Modifier
                                .padding(
                                    top = 16.dp,
                                )
                                .fillMaxWidth(),
                            fontSize = 16.sp,
                            color = ColorPalette.brown,
                        )
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 12.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            Icon(
                                imageVector = ImageVector.vectorResource(id = R.drawable.ic_error),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(16.dp),
                                tint = ColorPalette.gray,
                            )
                            // weight(1f) gives the warning text whatever width the 16dp icon
                            // leaves, so long text wraps inside the row instead of pushing past
                            // it.
                            Text(
                                text = stringResource(R.string.pending_purchase_confirm_warning),
                                modifier = Modifier
                                    .padding(start = 4.dp)
                                    .fillMaxWidth()
                                    .weight(weight = 1f),
                                fontSize = 14.sp,
                                color = ColorPalette.gray,
                            )
                        }

                        // Only a Valid item shows a card and a Loading item shows a skeleton. Any
                        // other variant leaves this space empty, and the button's click handler
                        // also ignores it.
                        when (val item = uiState.item) {
                            is ConfirmPurchaseItemUi.Valid -> {
                                // The card takes a non-null caption, so a missing topCaption is
                                // shown as an empty string.
                                ItemCardSimple(
                                    modifier = Modifier
                                        .padding(top = 40.dp, bottom = 16.dp)
                                        .fillMaxWidth(),
                                    topCaption = item.topCaption ?: "",
                                    title = item.title,
                                    currency = item.currency,
                                    price = item.price,
                                    thumbnailUrl = item.thumbnailUrl,
                                    thumbnailWidth = item.thumbnailWidth,
                                    thumbnailHeight = item.thumbnailHeight,
                                )
                            }
                            is ConfirmPurchaseItemUi.Loading -> {
                                // The skeleton uses the same 40dp top and 16dp bottom padding as
                                // the real card, so the content below stays in place when loading
                                // turns into a valid item.
                                ItemCardSkeleton(
                                    modifier = Modifier
                                        .padding(top = 40.dp, bottom = 16.dp),
                                )
                            }
                            else -> {
                                // do nothing
                            }
                        }
                    }
                    // The enabled and loading flags come straight from uiState. The click handler
                    // reads uiState.item when the click happens, not when the button was composed.
                    FilledButtonPrimary(
                        text = stringResource(R.string.pending_purchase_confirm_button),
                        modifier = Modifier
                            .align(alignment = Alignment.BottomCenter)
                            .padding(horizontal = 24.dp, vertical = 8.dp)
                            .fillMaxWidth(),
                        size = ButtonSize.large,
                        isEnabled = uiState.isConfirmButtonEnabled,
                        isLoading = uiState.isConfirmButtonLoading,
                        onClick = {
                            when (val item = uiState.item) {
                                is ConfirmPurchaseItemUi.Valid -> {
                                    // The only intent sent from this screen carries the valid
                                    // item's paymentHistoryId. If the button is enabled while the
                                    // item is not Valid, a click sends nothing.
                                    onIntent(
                                        ConfirmPurchaseUiIntent.OnClickConfirm(
                                            id = item.paymentHistoryId,
                                        ),
                                    )
                                }
                                else -> {
                                    // do nothing
                                }
                            }
                        },
                    )
                }
            }
        }
    }

    // Keyed on the flow instance, the collector starts once and keeps running while this
    // composable is in composition. It restarts only if a different flow object is passed in.
    LaunchedEffect(sideEffectFlow) {
        sideEffectFlow.collect { value ->
            if (value == null) {
                // Null means no pending effect, which is also the initial value the preview
                // supplies, so nothing is logged or acknowledged.
                return@collect
            }
            // Every non-null effect is acknowledged before it is dispatched, including effects the
            // when below ignores.
            setSideEffectHandled()
            AppLogger.logger.log("sideEffect: $value")
            // PurchaseConfirmedSuccessfully is the only effect with behaviour here, and it
            // navigates back. Every other effect is only logged.
            when (value) {
                is ConfirmPurchaseSideEffect.PurchaseConfirmedSuccessfully -> {
                    onNavigateToBack()
                }
                else -> {}
            }
        }
    }
}

// Preview

@Preview
@Composable
private fun ConfirmRewardReceivedScreenPreview() {
    // With a default ConfirmPurchaseUiState and a MutableStateFlow that stays null, the preview
    // shows the static layout, and the side-effect collector never acts.
    ConfirmRewardReceivedContent(
        uiState = ConfirmPurchaseUiState(),
        onIntent = {},
        sideEffectFlow = MutableStateFlow(null),
        setSideEffectHandled = {},
        onNavigateToBack = {},
    )
}
