/*
 * Renders the detail screen for one pending purchase confirmation and turns its button taps into
 * navigation requests. The first screen overload reads a state holder: it collects `uiState` and
 * tells the holder about every resume of the lifecycle. The second overload is stateless. It draws
 * the top bar and, only for a `Valid` item, a scrolling body. The body has a payment date, an item
 * card, shipping and confirmation status, and up to three action buttons. Each button wraps the
 * item's `id` in its own `PendingPurchaseConfirmTarget` subtype and passes it to the matching
 * callback.
 */
package to.valreza.android.ui.pending.purchaseConfirm.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import to.valreza.android.R
import to.valreza.android.ui.component.btns.ButtonSize
import to.valreza.android.ui.component.btns.FilledButtonPrimary
import to.valreza.android.ui.component.btns.FilledButtonWhite
import to.valreza.android.ui.component.itemCard.ItemCardSimple
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.ui.model.pending.purchaseConfirm.PendingPurchaseConfirmTarget
import to.valreza.android.ui.model.pending.purchaseConfirm.detail.PendingPurchaseConfirmDetailButtonState
import to.valreza.android.ui.model.pending.purchaseConfirm.detail.PendingPurchaseConfirmDetailState
import to.valreza.android.ui.model.pending.purchaseConfirm.detail.PendingPurchaseConfirmDetailUi

const val targetKey = "target"

/**
 * Stateful entry point. It gets its values by collecting `state.uiState`, so every new emission
 * recomposes the stateless overload below with the current `item` and `buttonState`. Navigation
 * callbacks pass through unchanged; this function handles no clicks itself.
 */
@Composable
fun PendingPurchaseConfirmDetailScreen(
    state: PendingPurchaseConfirmDetailState,
    onNavigateToBack: () -> Unit,
    onNavigateToConfirm: (PendingPurchaseConfirmTarget.Confirm) -> Unit,
    onNavigateToExtendPeriod: (PendingPurchaseConfirmTarget.ExtendPeriod) -> Unit,
    onNavigateToStopConfirm: (PendingPurchaseConfirmTarget.StopConfirm) -> Unit,
) {
    val uiState by state.uiState.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current

    PendingPurchaseConfirmDetailScreen(
        item = uiState.item,
        buttonState = uiState.buttonState,
        onNavigateToBack = onNavigateToBack,
        onNavigateToConfirm = onNavigateToConfirm,
        onNavigateToExtendPeriod = onNavigateToExtendPeriod,
        onNavigateToStopConfirm = onNavigateToStopConfirm,
    )

    // Keyed on `lifecycleOwner`: if the owner changes, the old observer is removed in `onDispose`
    // before a new one is added. Without the removal, observers would pile up and `onResume` would
    // fire once per stale observer.
    DisposableEffect(lifecycleOwner) {
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // A lifecycle registry brings a newly added observer up to its current state. So
                // if the screen is already resumed when this effect runs, `ON_RESUME` is delivered
                // right away. `state.onResume()` therefore runs on first display as well as on
                // every return to the screen.
                if (event == Lifecycle.Event.ON_RESUME) {
                    state.onResume()
                }
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}

/**
 * Stateless overload that draws only from its arguments, which lets the preview drive it directly.
 * For any item that is not `Valid`, the Scaffold content is empty: the user sees only the top bar
 * with its back action.
 */
@Composable
fun PendingPurchaseConfirmDetailScreen(
    item: PendingPurchaseConfirmDetailUi,
    buttonState: PendingPurchaseConfirmDetailButtonState,
    onNavigateToBack: () -> Unit,
    onNavigateToConfirm: (PendingPurchaseConfirmTarget.Confirm) -> Unit,
    onNavigateToExtendPeriod: (PendingPurchaseConfirmTarget.ExtendPeriod) -> Unit,
    onNavigateToStopConfirm: (PendingPurchaseConfirmTarget.StopConfirm) -> Unit,
) {
    // Overrides the theme's `background` colour so that the Scaffold's default background, which
    // comes from `MaterialTheme.colors.background`, matches the off-white modifier background.
    MaterialTheme(
        colors = MaterialTheme.colors.copy(
            background = ColorPalette.offWhite
        )
    ) {
        // `background` comes before the system-bar paddings, so off-white also fills the area
        // under the status and navigation bars. The top bar and content are inset past those bars.
        Scaffold(
            modifier = Modifier
                .background(ColorPalette.offWhite)
                .statusBarsPadding()
                .navigationBarsPadding()
                .fillMaxSize(),
            topBar = { PendingPurchaseConfirmDetailTopBar(onNavigateToBack = onNavigateToBack) },
            content = { padding ->
                when (item) {
                    is PendingPurchaseConfirmDetailUi.Valid -> {
                        // The Scaffold's `padding` is applied here, so the body starts below the
                        // top bar instead of under it.
                        PendingRewardReceivedConfirmDetailValidScreen(
                            modifier = Modifier.padding(padding),
                            item = item,
                            buttonState = buttonState,
                            onNavigateToConfirm = onNavigateToConfirm,
                            onNavigateToExtendPeriod = onNavigateToExtendPeriod,
                            onNavigateToStopConfirm = onNavigateToStopConfirm,
                        )
                    }
                    else -> {}
                }
            },
        )
    }
}

/**
 * Design-time preview with a `Valid` item and fixed button flags.
 */
@Preview
@Composable
private fun PendingPurchaseConfirmDetailScreenPreview() {
    // Both constructors take positional arguments. If parameters of the same type are reordered in
    // `Valid` or `PendingPurchaseConfirmDetailButtonState`, the values here shift silently with no
    // compile error.
    PendingPurchaseConfirmDetailScreen(
        item = PendingPurchaseConfirmDetailUi.Valid(
            "payment_history_id_00",
            "2024. 11. 22. 오후 3:36 결제",
            "샘플크리에이터",
            "스토어 상품",
            "1.43",
            "US$",
            null,
            null,
            null,
            null,
            "발송 완료",
            R.color.lightBlue,
            "미확정",
            R.color.lightRed,
            "CJ 대한통운",
            "123123123",
        ),
        buttonState = PendingPurchaseConfirmDetailButtonState(
            true,
            true,
            true,
            true,
            false,
            true,
        ),
        onNavigateToBack = {},
        onNavigateToConfirm = {},
        onNavigateToExtendPeriod = {},
        onNavigateToStopConfirm = {},
    )
}

/**
 * Body for a `Valid` item, stacked top to bottom: the payment-time text, the item card, the
 * shipment and confirmation status block, and the action buttons. It only reads fields from `item`
 * and `buttonState`. The item `id` is the one value forwarded into click targets.
 */
@Composable
private fun PendingRewardReceivedConfirmDetailValidScreen(
    modifier: Modifier = Modifier,
    item: PendingPurchaseConfirmDetailUi.Valid,
    buttonState: PendingPurchaseConfirmDetailButtonState,
    onNavigateToConfirm: (PendingPurchaseConfirmTarget.Confirm) -> Unit,
    onNavigateToExtendPeriod: (PendingPurchaseConfirmTarget.ExtendPeriod) -> Unit,
    onNavigateToStopConfirm: (PendingPurchaseConfirmTarget.StopConfirm) -> Unit,
) {
    // `fillMaxSize` is applied before `verticalScroll`, so the viewport fills the space the
    // Scaffold gives it. The 16dp `padding` comes after the scroll, so it sits inside the
    // scrolling content and moves with it.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
    ) {
        Text(
            text = item.paymentMadeAt,
            color = ColorPalette.gray,
            fontSize = 14.sp,
            modifier = Modifier.fillMaxWidth()
        )
        ItemCardSimple(
            modifier = Modifier
                .padding(top = 12.dp),
            thumbnailUrl = item.thumbnailUrl,
            thumbnailWidth = item.thumbnailWidth,
            thumbnailHeight = item.thumbnailHeight,
            topCaption = item.displayName,
            title = item.title,
            price = item.price,
            currency = item.currency
        )

        // The 40dp top gap separates the status block from the card. The buttons below get only
        // 16dp.
        PendingPurchaseConfirmDetailShipmentStatusLayout(
            modifier = Modifier
                .padding(top = 40.dp)
                .fillMaxWidth(),
            shipmentStatus = item.itemShippedText,
            shipmentStatusTextColorResId = item.itemShippedTextColorRes,
            shipmentCarrier = item.shipmentCarrier,
            shipmentTrackingNumber = item.shipmentTrackingNumber,
            purchaseConfirmStatus = item.purchaseConfirmText,
            purchaseConfirmStatusTextColorResId = item.purchaseConfirmTextColorRes
        )
        PendingPurchaseConfirmDetailButtonLayout(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            id = item.id,
            isConfirmButtonEnabled = buttonState.isConfirmButtonEnabled,
            isConfirmButtonVisible = buttonState.isConfirmButtonVisible,
            isExtendConfirmPeriodButtonEnabled = buttonState.isExtendConfirmPeriodButtonEnabled,
            isExtendConfirmPeriodButtonVisible = buttonState.isExtendConfirmPeriodButtonVisible,
            isStopConfirmPeriodButtonEnabled = buttonState.isStopConfirmPeriodButtonEnabled,
            isStopConfirmPeriodButtonVisible = buttonState.isStopConfirmPeriodButtonVisible,
            onPurchaseConfirmButtonClicked = onNavigateToConfirm,
            onExtendPurchaseConfirmPeriodButtonClicked = onNavigateToExtendPeriod,
            onStopPurchaseConfirmPeriodButtonClicked = onNavigateToStopConfirm,
        )
    }
}

/**
 * All inputs are nullable and default to null. Each status line appears only when its text and its
 * colour resource are both present, because `colorResource` needs a real id. For example, a status
 * string with a null colour id shows just the label. The carrier box needs both carrier and
 * tracking number: if only one is present, neither is shown. The two section labels are always
 * drawn.
 */
@Composable
private fun PendingPurchaseConfirmDetailShipmentStatusLayout(
    modifier: Modifier = Modifier,
    shipmentStatus: String? = null,
    shipmentStatusTextColorResId: Int? = null,
    shipmentCarrier: String? = null,
    shipmentTrackingNumber: String? = null,
    purchaseConfirmStatus: String? = null,
    purchaseConfirmStatusTextColorResId: Int? = null,
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = stringResource(id = R.string.pending_item_shipping_status_label),
                color = ColorPalette.indigo,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            // The null check on both values also smart-casts them, so `colorResource` below gets a
            // non-null `Int`.
            if (shipmentStatus != null && shipmentStatusTextColorResId != null) {
                Text(
                    text = shipmentStatus,
                    color = colorResource(id = shipmentStatusTextColorResId),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth(),
                )
            }
        }
        // White rounded card with 16dp inner padding. The first `padding(top = 16.dp)` lies
        // outside the background and acts as margin. The second one lies inside it.
        if (shipmentCarrier != null && shipmentTrackingNumber != null) {
            Box(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .background(
                        color = ColorPalette.white,
                        shape = RoundedCornerShape(16.dp),
                    )
                    .padding(16.dp),
                contentAlignment = Alignment.Center,
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth(),
                        text = shipmentCarrier,
                        color = ColorPalette.brown,
                        fontSize = 16.sp
                    )
                    Text(
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .fillMaxWidth(),
                        text = shipmentTrackingNumber,
                        color = ColorPalette.brown,
                        fontSize = 16.sp
                    )
                }
            }
        }
        // Receive-confirmation section, separated by 40dp whether or not the carrier card was
        // drawn.
        Column(
            modifier = Modifier
                .padding(top = 40.dp)
                .fillMaxWidth()
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = stringResource(id = R.string.pending_item_receive_confirm_status_label),
                color = ColorPalette.indigo,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            if (purchaseConfirmStatus != null && purchaseConfirmStatusTextColorResId != null) {
                Text(
                    text = purchaseConfirmStatus,
                    color = colorResource(id = purchaseConfirmStatusTextColorResId),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth(),
                )
            }
        }
    }
}

/**
 * Up to three stacked full-width buttons. A visibility flag removes a button from the layout
 * entirely. An enabled flag is passed to the button while it stays in place. Each click builds a
 * fresh target holding the same `id`, so the caller learns the action and which item it applies
 * to.
 */
@Composable
private fun PendingPurchaseConfirmDetailButtonLayout(
    modifier: Modifier = Modifier,
    id: String,
    isConfirmButtonEnabled: Boolean,
    isConfirmButtonVisible: Boolean,
    isExtendConfirmPeriodButtonEnabled: Boolean,
    isExtendConfirmPeriodButtonVisible: Boolean,
    isStopConfirmPeriodButtonEnabled: Boolean,
    isStopConfirmPeriodButtonVisible: Boolean,
    onPurchaseConfirmButtonClicked: (PendingPurchaseConfirmTarget.Confirm) -> Unit,
    onExtendPurchaseConfirmPeriodButtonClicked: (PendingPurchaseConfirmTarget.ExtendPeriod) -> Unit,
    onStopPurchaseConfirmPeriodButtonClicked: (PendingPurchaseConfirmTarget.StopConfirm) -> Unit,
) {
    // Every button carries an 8dp bottom padding, so the last visible one still leaves 8dp below
    // it. When all three are hidden, the column is empty.
    Column(
        modifier = modifier
            .fillMaxWidth(),
    ) {
        // Primary-styled button that sends `PendingPurchaseConfirmTarget.Confirm`.
        if (isConfirmButtonVisible) {
            FilledButtonPrimary(
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .fillMaxWidth(),
                text = stringResource(id = R.string.pending_purchase_confirm_detail_button_confirm_reward_received),
                size = ButtonSize.medium,
                isEnabled = isConfirmButtonEnabled,
                onClick = {
                    onPurchaseConfirmButtonClicked(
                        PendingPurchaseConfirmTarget.Confirm(
                            paymentHistoryId = id
                        )
                    )
                }
            )
        }
        // White-styled button that sends `PendingPurchaseConfirmTarget.ExtendPeriod`.
        if (isExtendConfirmPeriodButtonVisible) {
            FilledButtonWhite(
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .fillMaxWidth(),
                text = stringResource(id = R.string.pending_purhcase_confirm_detail_button_extend_reward_received_period),
                size = ButtonSize.medium,
                isEnabled = isExtendConfirmPeriodButtonEnabled,
                onClick = {
                    onExtendPurchaseConfirmPeriodButtonClicked(
                        PendingPurchaseConfirmTarget.ExtendPeriod(
                            paymentHistoryId = id
                        )
                    )
                }
            )
        }
        // Second white-styled button that sends `PendingPurchaseConfirmTarget.StopConfirm`. Its
        // visible and enabled flags are separate from the extend button's.
        if (isStopConfirmPeriodButtonVisible) {
            FilledButtonWhite(
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .fillMaxWidth(),
                text = stringResource(id = R.string.pending_purchase_confirm_detail_button_stop_reward_received_period),
                size = ButtonSize.medium,
                isEnabled = isStopConfirmPeriodButtonEnabled,
                onClick = {
                    onStopPurchaseConfirmPeriodButtonClicked(
                        PendingPurchaseConfirmTarget.StopConfirm(
                            paymentHistoryId = id
                        )
                    )
                }
            )
        }
    }
}
