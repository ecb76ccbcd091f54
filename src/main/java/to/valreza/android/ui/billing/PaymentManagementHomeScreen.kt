/*
 * Renders the payment management home screen with Jetpack Compose. The first overload reads
 * PaymentManagementHomeState and passes it on as plain values and callbacks. The second overload
 * builds a Scaffold whose top bar and body both get the current ui state and send user actions
 * back through onIntent. It also collects a side-effect StateFlow and acknowledges each non-null
 * value through setSideEffectHandled. A separate toolbar widget shows a tappable heart count, and
 * previews render both composables with fixed data.
 */
package to.valreza.android.ui.billing

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import com.tnkfactory.offerrer.R
import to.valreza.android.ui.component.noRippleClickable
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.ui.model.payment.PaymentManagementHistoryItemCardUi
import to.valreza.android.ui.model.payment.PaymentManagementHomeState
import to.valreza.android.ui.model.payment.PaymentManagementHomeUiIntent
import to.valreza.android.ui.model.payment.PaymentManagementHomeUiSideEffect
import to.valreza.android.ui.model.payment.PaymentManagementHomeUiState
import to.valreza.android.ui.model.pending.purchaseConfirm.RewardReceivedConfirmOptionDialogData
import to.valreza.android.ui.pending.purchaseConfirm.home.optionDialog.RewardReceivedConfirmOptionDialog

@Composable
fun PaymentManagementHomeScreen(
    state: PaymentManagementHomeState,
    // Without a callback, back goes to the host's back-press dispatcher.
    onNavigateToBack: () -> Unit = LocalOnBackPressedDispatcherOwner.current.let { owner ->
        { owner?.onBackPressedDispatcher?.onBackPressed() }
    },
    onNavigateAfterAdultCheck: () -> Unit = {}
) {
    // collectAsState subscribes to the ui state StateFlow, so this screen recomposes on each
    // emission. The paging flow and side-effect flow are passed on as flows, uncollected, for the
    // inner overload to consume.
    PaymentManagementHomeScreen(
        uiState = state.uiState.collectAsState().value,
        pagingDataFlow = state.paymentHistoryPagingListFlow,
        onIntent = { state.onIntent(it) },
        sideEffectFlow = state.uiSideEffect,
        setSideEffectHandled = { state.setUiSideEffectHandled() },
        onNavigateToBack = onNavigateToBack
    )
}

@Composable
fun PaymentManagementHomeScreen(
    uiState: PaymentManagementHomeUiState,
    pagingDataFlow: Flow<PagingData<PaymentManagementHistoryItemCardUi>>,
    onIntent: (PaymentManagementHomeUiIntent) -> Unit,
    sideEffectFlow: StateFlow<PaymentManagementHomeUiSideEffect?>,
    setSideEffectHandled: () -> Unit,
    onNavigateToBack: () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()

    // Remembered only for this composition; onDismiss resets it to null, and that value is passed
    // straight to the dialog as its data.
    var optionDialogData by remember { mutableStateOf<RewardReceivedConfirmOptionDialogData?>(null) }

    // Copies the current theme colours with only the background replaced, so the Scaffold's
    // default background matches the offWhite modifier below.
    MaterialTheme(colors = MaterialTheme.colors.copy(background = ColorPalette.offWhite)) {
        // The modifier order matters: background is applied before the status-bar and
        // navigation-bar padding, so offWhite also fills behind the system bars while the top bar
        // and body are inset.
        Scaffold(
            topBar = {
                Content(
                    onNavigateToBack = onNavigateToBack,
                    uiState = uiState,
                    onIntent = onIntent
                )
            },
            modifier = Modifier
                .background(ColorPalette.offWhite)
                .statusBarsPadding()
                .navigationBarsPadding()
                .fillMaxSize()
        ) { paddingValues ->
            renderContent(
                paddingValues = paddingValues,
                coroutineScope = coroutineScope,
                uiState = uiState,
                pagingFlow = pagingDataFlow,
                onIntent = onIntent
            )
        }

        RewardReceivedConfirmOptionDialog(
            data = optionDialogData,
            onDismissRequest = { optionDialogData = null }
        )
    }

    // Keyed on the flow instance, so collection restarts only when a different flow object is
    // passed, not on every recomposition.
    LaunchedEffect(sideEffectFlow) {
        sideEffectFlow.collect { sideEffect ->
            when (sideEffect) {
                // A null value means no pending effect, so it is skipped and never acknowledged.
                // Every non-null effect falls into the else branch without specific handling and
                // is then marked handled.
                null -> return@collect
                else -> Unit
            }
            setSideEffectHandled()
        }
    }
}

@Composable
@Preview
fun PaymentManagementHomeScreenPreview() {
    // Shows the screen with isRefreshing set to true, empty paging data and no-op callbacks.
    PaymentManagementHomeScreen(
        uiState = PaymentManagementHomeUiState(
            isRefreshing = true
        ),
        pagingDataFlow = MutableStateFlow(PagingData.empty()),
        onIntent = {},
        sideEffectFlow = MutableStateFlow(null),
        setSideEffectHandled = {},
        onNavigateToBack = {}
    )
}

@Composable
fun PaymentManagementHomeToolbarHeartCount(
    modifier: Modifier = Modifier,
    heartCount: String,
    onHeartCountClicked: () -> Unit
) {
    // noRippleClickable makes the whole row tappable, both the icon and the count text.
    Row(
        modifier = modifier
            .noRippleClickable { onHeartCountClicked() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, so accessibility services announce only the count text that
        // follows.
        Image(
            painter = painterResource(id = R.drawable.ic_heart),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp)
                .align(Alignment.CenterVertically),
        )
        Text(
            modifier = Modifier.padding(start = 2.dp),
            text = heartCount,
            color = ColorPalette.indigo,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

@Preview
@Composable
fun PaymentManagementHomeToolbarHeartCountPreview() {
    PaymentManagementHomeToolbarHeartCount(heartCount = "1000", onHeartCountClicked = {})
}
