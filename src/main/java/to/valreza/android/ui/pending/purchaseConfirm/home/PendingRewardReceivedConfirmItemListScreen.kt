/*
 * Renders the list of pending reward-received confirmations as a paged list, and turns
 * ViewModel-style state into UI. The public overload unpacks a PendingPurchaseConfirmHomeState
 * into flows and callbacks for the private overload; the previews feed that private overload fixed
 * data. Inside, three effects connect the UI to the state holder. Paging load states are reported
 * back as Loaded or LoadedEmpty intents. One-shot side effects are turned into option dialogs or
 * navigation callbacks. Lifecycle events are forwarded as AppBar intents.
 */
package to.valreza.android.ui.pending.purchaseConfirm.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.threeten.bp.Instant
import to.valreza.android.R
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.ui.model.pending.purchaseConfirm.PendingPurchaseConfirmTarget
import to.valreza.android.ui.model.pending.purchaseConfirm.RewardReceivedConfirmOptionDialogData
import to.valreza.android.ui.model.pending.purchaseConfirm.home.PendingPurchaseConfirmHomeState
import to.valreza.android.ui.model.pending.purchaseConfirm.home.PendingPurchaseConfirmListItemUi
import to.valreza.android.ui.model.pending.purchaseConfirm.home.PendingRewardReceivedConfirmHomeSideEffect
import to.valreza.android.ui.model.pending.purchaseConfirm.home.PendingRewardReceivedConfirmHomeUiIntent
import to.valreza.android.ui.model.pending.purchaseConfirm.home.PendingRewardReceivedConfirmHomeUiState
import to.valreza.android.ui.pending.purchaseConfirm.home.optionDialog.rewardReceivedConfirmOptionDialog

/**
 * Centred placeholder text with 40dp horizontal insets, for use when the list has nothing to show.
 */
@Composable
internal fun EmptyLayout(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.padding(horizontal = 40.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.pending_purchase_confirm_item_list_empty_description),
            color = ColorPalette.lightGray,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Preview of the empty case, with an empty PagingData and a uiState built with true.
 */
@Preview
@Composable
private fun PendingRewardReceivedConfirmItemListEmptyPreview() {
    PendingRewardReceivedConfirmItemListScreen(
        uiState = PendingRewardReceivedConfirmHomeUiState(true),
        itemsFlow = MutableStateFlow(PagingData.empty()),
        onIntent = {},
        sideEffectFlow = MutableStateFlow(null),
        setSideEffectHandled = {},
        onNavigateToBack = {},
        onNavigateToDetail = {},
        onNavigateToConfirm = {},
        onNavigateToExtendPeriod = {},
        onNavigateToStopConfirm = {},
    )
}

/**
 * Preview with a single hard-coded item, built with false. The item's date is taken from
 * Instant.now(), so the rendered text changes on every preview run.
 */
@Preview
@Composable
private fun PendingRewardReceivedConfirmItemListPreview() {
    PendingRewardReceivedConfirmItemListScreen(
        uiState = PendingRewardReceivedConfirmHomeUiState(false),
        itemsFlow = MutableStateFlow(
            PagingData.from(
                listOf(
                    PendingPurchaseConfirmListItemUi(
                        "payment_history_id_00",
                        "발송완료",
                        R.color.lightBlue,
                        null,
                        null,
                        null,
                        Instant.now().toString(),
                        "스토어 상품 구매",
                        "2000",
                        "10",
                        "usd",
                        "{user}님의 {title} 구매",
                        {},
                        null,
                        null,
                    ),
                )
            )
        ),
        onIntent = {},
        sideEffectFlow = MutableStateFlow(null),
        setSideEffectHandled = {},
        onNavigateToBack = {},
        onNavigateToDetail = {},
        onNavigateToConfirm = {},
        onNavigateToExtendPeriod = {},
        onNavigateToStopConfirm = {},
    )
}

/**
 * Entry point for navigation. It reads the uiState StateFlow with collectAsState, so the private
 * overload recomposes whenever the state changes. Items, side effects and intents are passed
 * through unchanged.
 */
@Composable
fun PendingRewardReceivedConfirmItemListScreen(
    state: PendingPurchaseConfirmHomeState,
    onNavigateToBack: () -> Unit,
    onNavigateToDetail: (target: PendingPurchaseConfirmTarget.Detail) -> Unit,
    onNavigateToConfirm: (target: PendingPurchaseConfirmTarget.Confirm) -> Unit,
    onNavigateToExtendPeriod: (target: PendingPurchaseConfirmTarget.ExtendPeriod) -> Unit,
    onNavigateToStopConfirm: (target: PendingPurchaseConfirmTarget.StopConfirm) -> Unit,
) {
    PendingRewardReceivedConfirmItemListScreen(
        uiState = state.uiState.collectAsState().value,
        itemsFlow = state.items,
        onIntent = { state.onIntent(it) },
        sideEffectFlow = state.sideEffect,
        setSideEffectHandled = { state.setSideEffectHandled() },
        onNavigateToBack = onNavigateToBack,
        onNavigateToDetail = onNavigateToDetail,
        onNavigateToConfirm = onNavigateToConfirm,
        onNavigateToExtendPeriod = onNavigateToExtendPeriod,
        onNavigateToStopConfirm = onNavigateToStopConfirm,
    )
}

/**
 * Holds the dialog state locally and sends every user-facing result back through onIntent or
 * through the navigation callbacks. It never changes uiState directly.
 */
@Composable
private fun PendingRewardReceivedConfirmItemListScreen(
    uiState: PendingRewardReceivedConfirmHomeUiState,
    itemsFlow: Flow<PagingData<PendingPurchaseConfirmListItemUi>>,
    onIntent: (intent: PendingRewardReceivedConfirmHomeUiIntent) -> Unit,
    sideEffectFlow: StateFlow<PendingRewardReceivedConfirmHomeSideEffect?>,
    setSideEffectHandled: () -> Unit,
    onNavigateToBack: () -> Unit,
    onNavigateToDetail: (target: PendingPurchaseConfirmTarget.Detail) -> Unit,
    onNavigateToConfirm: (target: PendingPurchaseConfirmTarget.Confirm) -> Unit,
    onNavigateToExtendPeriod: (target: PendingPurchaseConfirmTarget.ExtendPeriod) -> Unit,
    onNavigateToStopConfirm: (target: PendingPurchaseConfirmTarget.StopConfirm) -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Collecting here ties paging to this composition, and the LazyPagingItems instance serves as
    // the key for the load-state effect below.
    val items = itemsFlow.collectAsLazyPagingItems()
    // A null value means no option dialog is requested. The side-effect handler fills this value,
    // and the dialog's onDismiss clears it.
    val optionDialogData: MutableState<RewardReceivedConfirmOptionDialogData?> = remember {
        mutableStateOf(null)
    }

    // Only the background colour is overridden, so children that read
    // MaterialTheme.colors.background see offWhite. All other colours are inherited from the
    // enclosing theme.
    MaterialTheme(
        colors = MaterialTheme.colors.copy(background = ColorPalette.offWhite)
    ) {
        // The modifier order matters: the background is painted before the system-bar padding, so
        // offWhite also sits behind the status and navigation bar areas. The content lambda
        // receives the scaffold's inner padding as values.
        Scaffold(
            modifier = Modifier
                .background(ColorPalette.offWhite)
                .statusBarsPadding()
                .navigationBarsPadding()
                .fillMaxSize(),
            topBar = { drawToolbar(onNavigateToBack = onNavigateToBack) },
            content = { values -> drawItemListContent(uiState, items, values) }
        )
        // Placed outside the Scaffold but inside the theme, so it inherits the offWhite
        // background.
        rewardReceivedConfirmOptionDialog(
            data = optionDialogData.value,
            onDismiss = {
                optionDialogData.value = null
            }
        )
    }

    // snapshotFlow emits every time loadState changes. It emits while refresh is NotLoading even
    // if only append or prepend changed, so Loaded or LoadedEmpty can be sent more than once.
    // Emissions where refresh is Loading or Error send nothing.
    LaunchedEffect(key1 = items) {
        snapshotFlow { items.loadState }
            .collect { loadState ->
                if (loadState.refresh is LoadState.NotLoading) {
                    // itemCount is read when the emission is handled. For example, a finished
                    // refresh that returns 0 rows sends LoadedEmpty, while 3 rows sends Loaded.
                    if (items.itemCount > 0) {
                        onIntent(PendingRewardReceivedConfirmHomeUiIntent.Loaded)
                    } else {
                        onIntent(PendingRewardReceivedConfirmHomeUiIntent.LoadedEmpty)
                    }
                }
            }
    }

    // Handling is reported before dispatch, and also for the null value. This means the null
    // emitted at start-up, or after the handled flag is reset, triggers setSideEffectHandled as
    // well.
    LaunchedEffect(key1 = sideEffectFlow) {
        sideEffectFlow.collect { sideEffect ->
            setSideEffectHandled()
            // A null side effect ends this emission without doing anything.
            when (val effect = sideEffect ?: return@collect) {
                is PendingRewardReceivedConfirmHomeSideEffect.NavigateToDetail -> {
                    onNavigateToDetail(effect.target)
                }
                // The three dialog cases only swap in the dialog data they carry. Writing the
                // MutableState recomposes rewardReceivedConfirmOptionDialog with the new value.
                is PendingRewardReceivedConfirmHomeSideEffect.ShowFlaggedGiftButtonDialog -> {
                    optionDialogData.value =
                        effect.data
                }
                is PendingRewardReceivedConfirmHomeSideEffect.ShowExtendPeriodOptionDialog -> {
                    optionDialogData.value =
                        effect.data
                }
                is PendingRewardReceivedConfirmHomeSideEffect.ShowStopConfirmOptionDialog -> {
                    optionDialogData.value =
                        effect.data
                }
                // The extend-period, stop-confirm and confirm screens are each opened with the
                // item's target the effect carries.
                is PendingRewardReceivedConfirmHomeSideEffect.NavigateToExtendPeriodScreen -> {
                    onNavigateToExtendPeriod(effect.target)
                }
                is PendingRewardReceivedConfirmHomeSideEffect.NavigateToStopConfirmScreen -> {
                    onNavigateToStopConfirm(effect.target)
                }
                is PendingRewardReceivedConfirmHomeSideEffect.NavigateToConfirmScreen -> {
                    onNavigateToConfirm(effect.target)
                }
                // The view model's effects: each carries its item's target or the dialog's buttons.
                is PendingRewardReceivedConfirmHomeSideEffect.GoToDetail -> onNavigateToDetail(effect.target)
                is PendingRewardReceivedConfirmHomeSideEffect.GoToConfirm -> onNavigateToConfirm(effect.target)
                is PendingRewardReceivedConfirmHomeSideEffect.GoToExtendPeriod -> onNavigateToExtendPeriod(effect.target)
                is PendingRewardReceivedConfirmHomeSideEffect.GoToStopConfirm -> onNavigateToStopConfirm(effect.target)
                is PendingRewardReceivedConfirmHomeSideEffect.OpenRewardReceivedConfirmOptionDialog -> {
                    optionDialogData.value = effect.data
                }
            }
        }
    }

    // Keyed on lifecycleOwner, so a new owner removes the observer from the old lifecycle and
    // registers a fresh one.
    DisposableEffect(key1 = lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    onIntent(PendingRewardReceivedConfirmHomeUiIntent.AppBarOnCreate)
                }
                Lifecycle.Event.ON_RESUME -> {
                    onIntent(PendingRewardReceivedConfirmHomeUiIntent.AppBarOnResume)
                }
                Lifecycle.Event.ON_PAUSE -> {
                    onIntent(PendingRewardReceivedConfirmHomeUiIntent.AppBarOnPause)
                }
                Lifecycle.Event.ON_DESTROY -> {
                    onIntent(PendingRewardReceivedConfirmHomeUiIntent.AppBarOnDestroy)
                }
                else -> Unit
            }
        }
        // When an observer is added, the Lifecycle library delivers the events that lead up to the
        // current state. If the owner is already resumed, AppBarOnCreate and AppBarOnResume are
        // sent right away.
        lifecycleOwner.lifecycle.addObserver(observer)

        // Removing the observer when the effect leaves composition stops intents from being sent
        // to a screen that is gone.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
