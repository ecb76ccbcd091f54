/*
 * Shows the detail screen for one pending withdrawal item and connects it to a state holder. The
 * public composable splits PendingWithdrawDetailState into its UI-state flow, dialog state, intent
 * handler and side-effect flow. It passes them to a private overload that draws a top bar and body
 * inside a Scaffold and overlays the custom reward state dialog. User actions go out as intents,
 * and the state holder sends one-shot side effects back through a StateFlow that the screen
 * collects, acts on and acknowledges. Helper layouts render the shipping and receive-confirm
 * status and a card with the carrier and tracking number.
 */
package to.valreza.android.ui.pending.withdraw.detail

import android.net.Uri
import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.StateFlow
import to.valreza.android.R
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.ui.model.pending.withdraw.PendingWithdrawCustomRewardState
import to.valreza.android.ui.model.pending.withdraw.PendingWithdrawCustomRewardStateDialogData
import to.valreza.android.ui.model.pending.withdraw.PendingWithdrawDetailScreenUiDataShipmentInfo
import to.valreza.android.ui.model.pending.withdraw.detail.PendingWithdrawDetailScreenIntent
import to.valreza.android.ui.model.pending.withdraw.detail.PendingWithdrawDetailScreenSideEffect
import to.valreza.android.ui.model.pending.withdraw.detail.PendingWithdrawDetailScreenUiState
import to.valreza.android.ui.model.pending.withdraw.detail.PendingWithdrawDetailState
import to.valreza.android.ui.model.pending.withdraw.edit.PendingWithdrawEditScreenTarget
import to.valreza.android.ui.pending.withdraw.home.optionDialog.PendingWithdrawCustomRewardStateDialog

/**
 * Entry point for callers that hold a PendingWithdrawDetailState. It hands the state's members on
 * as separate flows and function references, so the private overload depends only on those pieces.
 */
@Composable
fun PendingWithdrawDetailScreen(
    state: PendingWithdrawDetailState,
    onNavigateToEnterShippingInvoice: (PendingWithdrawEditScreenTarget) -> Unit,
    onNavigateToExternalBrowser: (Uri) -> Unit,
    onBackButtonClicked: () -> Unit
) {
    // The shipping-invoice callback is passed under the name
    // onNavigateToEnterShippingTrackingNumber. Both names refer to the same lambda, which receives
    // a PendingWithdrawEditScreenTarget.
    PendingWithdrawDetailScreen(
        uiStateFlow = state.uiState,
        dialogState = state.stateChangeDialogState,
        onIntent = state::onIntent,
        sideEffectFlow = state.sideEffect,
        setSideEffectHandled = state::setSideEffectHandled,
        onNavigateToEnterShippingTrackingNumber = onNavigateToEnterShippingInvoice,
        onNavigateToExternalBrowser = onNavigateToExternalBrowser,
        onBackButtonClicked = onBackButtonClicked
    )
}

/**
 * Renders the screen from the pieces it is given and runs two effects. One collects side effects,
 * and the other keeps a lifecycle observer that forwards to onIntent attached to the current
 * lifecycle owner.
 */
@Composable
private fun PendingWithdrawDetailScreen(
    uiStateFlow: StateFlow<PendingWithdrawDetailScreenUiState>,
    dialogState: State<PendingWithdrawCustomRewardState>,
    onIntent: (PendingWithdrawDetailScreenIntent) -> Unit,
    sideEffectFlow: StateFlow<PendingWithdrawDetailScreenSideEffect?>,
    setSideEffectHandled: () -> Unit,
    onNavigateToEnterShippingTrackingNumber: (PendingWithdrawEditScreenTarget) -> Unit,
    onNavigateToExternalBrowser: (Uri) -> Unit,
    onBackButtonClicked: () -> Unit
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val snackbarHostState = remember {
        SnackbarHostState()
    }
    // collectAsState turns the StateFlow into Compose state, so every new UI state emitted
    // recomposes the body and the dialog's loading flag.
    val uiState by uiStateFlow.collectAsState()
    val stableDialogState = remember {
        dialogState
    }
    // Holds the data for the custom reward state dialog. A null value means no dialog data is set.
    // The value is filled only by the ShowCustomRewardStateChangeDialog side effect and cleared
    // only by the dialog's dismiss button or dismiss request.
    val dialogData = remember {
        mutableStateOf<PendingWithdrawCustomRewardStateDialogData?>(null)
    }
    val lifecycleOwner = LocalLifecycleOwner.current

    // Copies the current colors with only the background changed to offWhite. The Scaffold's
    // default container background then matches the offWhite painted by its modifier.
    MaterialTheme(
        colors = MaterialTheme.colors.copy(
            background = ColorPalette.offWhite
        )
    ) {
        // Modifier order matters here. The background comes before the inset padding, so offWhite
        // also fills the status bar and navigation bar areas. The union of navigation bar and IME
        // insets lifts the content above whichever of the two is taller, for example the keyboard
        // when it is open.
        Scaffold(
            modifier = Modifier
                .background(ColorPalette.offWhite)
                .statusBarsPadding()
                .windowInsetsPadding(WindowInsets.navigationBars.union(WindowInsets.ime))
                .fillMaxSize(),
            topBar = {
                PendingWithdrawDetailTopBar(onBackButtonClicked = onBackButtonClicked)
            },
            content = {
                PendingWithdrawDetailBody(
                    uiState = uiState,
                    snackbarHostState = snackbarHostState,
                    paddingValues = it
                )
            }
        )

        // Placed after the Scaffold inside the same theme so it draws over the screen. Its visible
        // content comes from dialogData and the supplied dialogState.
        PendingWithdrawCustomRewardStateDialog(
            data = dialogData.value,
            state = dialogState,
            onStateChanged = {
                onIntent(PendingWithdrawDetailScreenIntent.OnChangeCustomRewardStateChanged(it))
            },
            isLoading = uiState.isChangingStateLoading,
            onDismissRequest = {
                dialogData.value = null
            },
            onClickConfirm = { rewardState, data ->
                onIntent(PendingWithdrawDetailScreenIntent.OnSubmitChangedCustomRewardState(rewardState, data))
            },
            onClickCancel = {
                dialogData.value = null
            }
        )
    }

    // Keyed on the flow instance, so collection restarts only when a different flow object is
    // passed in. Recomposition alone does not restart it.
    LaunchedEffect(sideEffectFlow) {
        // Each non-null side effect is handled first and then acknowledged through
        // setSideEffectHandled. Because a StateFlow skips values equal to its current value, the
        // same side effect can only be delivered again after the holder's value changes.
        sideEffectFlow.collect {
            when (it) {
                is PendingWithdrawDetailScreenSideEffect.ShowCustomRewardStateChangeDialog -> {
                    dialogData.value = it.data
                }
                is PendingWithdrawDetailScreenSideEffect.NavigateToEnterShippingTrackingNumberScreen -> {
                    onNavigateToEnterShippingTrackingNumber(it.target)
                }
                is PendingWithdrawDetailScreenSideEffect.NavigateToExternalBrowser -> {
                    onNavigateToExternalBrowser(it.uri)
                }
                // The null branch leaves the lambda before setSideEffectHandled is called. An
                // empty value is therefore never acknowledged, and only real side effects are
                // reported as handled.
                null -> {
                    return@collect
                }
            }
            setSideEffectHandled()
        }
    }

    // Keyed on the lifecycle owner. If the owner changes, the old observer is removed before a new
    // one is added, so only one observer is ever attached. onDispose also detaches it when the
    // screen leaves composition.
    DisposableEffect(lifecycleOwner) {
        val observer = PendingWithdrawDetailObserver(onIntent)
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

/**
 * Renders through the public overload with an inline PendingWithdrawDetailState and no-op
 * navigation and back callbacks.
 */
@Preview
@Composable
private fun PendingWithdrawDetailScreenPreview() {
    PendingWithdrawDetailScreen(
        state = object : PendingWithdrawDetailState {
            override val uiState: StateFlow<PendingWithdrawDetailScreenUiState>
                get() = TODO("Not yet implemented")
            override val stateChangeDialogState: State<PendingWithdrawCustomRewardState>
                get() = TODO("Not yet implemented")
            override val sideEffect: StateFlow<PendingWithdrawDetailScreenSideEffect?>
                get() = TODO("Not yet implemented")

            override fun onIntent(intent: PendingWithdrawDetailScreenIntent) {
                TODO("Not yet implemented")
            }

            override fun setSideEffectHandled() {
                TODO("Not yet implemented")
            }
        },
        onNavigateToEnterShippingInvoice = {},
        onNavigateToExternalBrowser = {},
        onBackButtonClicked = {}
    )
}

/**
 * The status block under the item card, named by the pieces of the detail data it shows.
 */
@Composable
internal fun PendingStatusLayoutWrapper(
    modifier: Modifier = Modifier,
    orderStatusString: String,
    @ColorRes orderStatusTextColor: Int,
    shipmentStatusString: String,
    @ColorRes shipmentStatusTextColor: Int,
    shipmentTrackingNumber: PendingWithdrawDetailScreenUiDataShipmentInfo?
) = PendingStatusLayout(
    modifier = modifier,
    rewardReceiveStatusText = orderStatusString,
    rewardReceiveStatusTextColorResId = orderStatusTextColor,
    shippingStatusText = shipmentStatusString,
    shippingStatusTextColorResId = shipmentStatusTextColor,
    rewardShipmentInfo = shipmentTrackingNumber
)

/**
 * 배송 상태 레이아웃
 * @param rewardReceiveStatusText 리워드 수령 상태 텍스트
 * @param rewardReceiveStatusTextColorResId 리워드 수령 상태 텍스트 색상 리소스 아이디
 * @param shippingStatusText 배송 상태 텍스트
 * @param shippingStatusTextColorResId 배송 상태 텍스트 색상 리소스 아이디
 * @param rewardShipmentInfo 리워드 배송 정보
 */
@Composable
private fun PendingStatusLayout(
    modifier: Modifier = Modifier,
    rewardReceiveStatusText: String,
    @ColorRes rewardReceiveStatusTextColorResId: Int,
    shippingStatusText: String,
    @ColorRes shippingStatusTextColorResId: Int,
    rewardShipmentInfo: PendingWithdrawDetailScreenUiDataShipmentInfo?
) {
    // Stacks three blocks vertically: the shipping status, an optional tracking card, and the
    // receive-confirm status. The caller's modifier is applied only to this outer column.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.pending_item_shipping_status_label),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                color = ColorPalette.indigo
            )

            // The status text color is looked up from the @ColorRes id at composition time. The
            // label above it always uses indigo.
            Text(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                text = shippingStatusText,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                color = colorResource(id = shippingStatusTextColorResId),
            )
        }

        // The tracking card is drawn only when shipment info is present. Its 16dp top gap lives on
        // the card's own modifier, so the gap disappears together with the card when
        // rewardShipmentInfo is null.
        if (rewardShipmentInfo != null) {
            TrackingNumberCard(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
                shippingCarrier = rewardShipmentInfo.shipmentCarrier,
                trackingNumber = rewardShipmentInfo.shipmentTrackingNumber
            )
        }

        // The 40dp top padding separates the receive-confirm block from whichever element is above
        // it, either the tracking card or the shipping status text.
        Column(
            modifier = Modifier
                .padding(top = 40.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.pending_item_receive_confirm_status_label),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                color = ColorPalette.indigo
            )

            Text(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                text = rewardReceiveStatusText,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                color = colorResource(id = rewardReceiveStatusTextColorResId),
            )
        }
    }
}

/**
 * 송장 카드
 * @param shippingCarrier 배송 업체
 * @param trackingNumber 송장 번호
 */
@Composable
private fun TrackingNumberCard(
    modifier: Modifier = Modifier,
    shippingCarrier: String,
    trackingNumber: String
) {
    // Background is applied before padding, so the white rounded rectangle covers the 16dp inner
    // padding too. If the order were reversed, the white area would shrink to the text bounds.
    Box(
        modifier = modifier
            .background(
                color = ColorPalette.white,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = shippingCarrier,
                fontSize = 16.sp,
                color = ColorPalette.brown
            )

            // The tracking number sits 8dp below the carrier name and uses the same size and brown
            // color, so only position tells the two apart.
            Text(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                text = trackingNumber,
                fontSize = 16.sp,
                color = ColorPalette.brown
            )
        }
    }
}

const val TARGET_KEY = "target"
