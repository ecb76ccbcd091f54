/*
 * Renders the pending-withdraw home screen in two layers: a stateful entry that reads everything
 * from a PendingWithdrawHomeState holder, and a stateless overload that takes plain values and
 * callbacks so a preview can drive it. The holder's uiState flow becomes Compose state and its
 * paging flow becomes lazy list items. User actions go back up as PendingWithdrawHomeScreenIntent
 * values through onIntent. One-off events arrive on a nullable side-effect StateFlow and can open
 * either dialog, whose visibility otherwise lives in local remembered state.
 */
package to.valreza.android.ui.pending.withdraw.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.LifecycleEventObserver
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import to.valreza.android.ui.compose.theme.offWhite
import to.valreza.android.ui.model.pending.withdraw.PendingWithdrawCustomRewardState
import to.valreza.android.ui.model.pending.withdraw.PendingWithdrawCustomRewardStateDialogData
import to.valreza.android.ui.model.pending.withdraw.edit.PendingWithdrawEditScreenTarget
import to.valreza.android.ui.model.pending.withdraw.home.PendingWithdrawHomeScreenIntent
import to.valreza.android.ui.model.pending.withdraw.home.PendingWithdrawHomeScreenSideEffect
import to.valreza.android.ui.model.pending.withdraw.home.PendingWithdrawHomeScreenUiState
import to.valreza.android.ui.model.pending.withdraw.home.PendingWithdrawHomeState
import to.valreza.android.ui.model.pending.withdraw.home.PendingWithdrawListItemUi
import to.valreza.android.ui.pending.withdraw.home.optionDialog.PendingWithdrawCustomRewardStateDialog
import to.valreza.android.ui.pending.withdraw.home.optionDialog.PendingWithdrawHelpDialog

/**
 * Stateful entry: it unwraps the holder's flows and callbacks for the stateless overload and
 * forwards the host lifecycle to the holder.
 */
@Composable
fun PendingWithdrawHomeScreen(
    state: PendingWithdrawHomeState,
    onNavigateToPendingDetailScreen: (String) -> Unit,
    onNavigateToEnterShippingInvoice: (PendingWithdrawEditScreenTarget) -> Unit,
    onBackButtonClicked: () -> Unit,
) {
    // The value is read on each recomposition, so every emission of the holder's uiState redraws
    // the screen.
    val uiState by state.uiState.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current

    PendingWithdrawHomeScreen(
        uiState = uiState,
        dialogState = state.stateChangeDialogState,
        itemsFlow = state.pendingItemList,
        onIntent = { state.onIntent(it) },
        sideEffectFlow = state.sideEffect,
        setSideEffectHandled = state::setSideEffectHandled,
        onNavigateToPendingDetailScreen = onNavigateToPendingDetailScreen,
        onNavigateToEnterShippingInvoice = onNavigateToEnterShippingInvoice,
        onBackButtonClicked = onBackButtonClicked,
    )

    // Keyed on lifecycleOwner, so if the owner changes, onDispose removes the observer from the
    // old lifecycle before one is added to the new lifecycle. The holder never gets events from
    // two lifecycles at once.
    DisposableEffect(lifecycleOwner) {
        // Every event is forwarded unfiltered; the holder decides which ones matter.
        val observer = LifecycleEventObserver { _, event ->
            state.onLifecycleEvent(event)
        }
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

@Composable
fun PendingWithdrawHomeScreen(
    uiState: PendingWithdrawHomeScreenUiState,
    dialogState: State<PendingWithdrawCustomRewardState>,
    itemsFlow: Flow<PagingData<PendingWithdrawListItemUi>>,
    onIntent: (PendingWithdrawHomeScreenIntent) -> Unit,
    sideEffectFlow: StateFlow<PendingWithdrawHomeScreenSideEffect?>,
    setSideEffectHandled: () -> Unit,
    onNavigateToPendingDetailScreen: (String) -> Unit,
    onNavigateToEnterShippingInvoice: (PendingWithdrawEditScreenTarget) -> Unit,
    onBackButtonClicked: () -> Unit,
) {
    // With PagingData.empty(), as in the preview, this yields zero items.
    val items = itemsFlow.collectAsLazyPagingItems()
    // Set from a ShowCustomRewardStateDialog side effect and cleared to null on dismiss or when an
    // error is acknowledged; submitting does not clear it here.
    var dialogData: PendingWithdrawCustomRewardStateDialogData? by remember {
        mutableStateOf(null)
    }
    // Can be set to true from two places: the help button in the content and a ShowHelpDialog side
    // effect.
    var helpDialogVisible by remember {
        mutableStateOf(false)
    }

    // Overrides only the background colour, so the Scaffold's default surface matches the offWhite
    // modifier background.
    MaterialTheme(
        colors = MaterialTheme.colors.copy(background = offWhite),
    ) {
        Scaffold(
            modifier = Modifier
                .background(color = offWhite)
                .statusBarsPadding()
                .windowInsetsPadding(WindowInsets.navigationBars.union(WindowInsets.ime))
                .fillMaxWidth(),
            topBar = {
                PendingWithdrawHomeTopBar(
                    onBackButtonClicked = onBackButtonClicked,
                )
            },
            content = { paddingValues ->
                Box(modifier = Modifier.padding(paddingValues)) {
                    PendingWithdrawHomeContent(
                        uiState = uiState,
                        items = items,
                        onHelpButtonClicked = { helpDialogVisible = true },
                        onItemClicked = onNavigateToPendingDetailScreen,
                    )
                }
            },
        )

        // Loading state comes from uiState.isStateChangeLoading. Submit sends the chosen target
        // state and refuse reason as a single intent.
        PendingWithdrawCustomRewardStateDialog(
            data = dialogData,
            state = dialogState,
            onStateChanged = { onIntent(PendingWithdrawHomeScreenIntent.OnChangeCustomRewardState(it)) },
            isLoading = uiState.isStateChangeLoading,
            onDismissRequest = { dialogData = null },
            onClickConfirm = { state, reason ->
                onIntent(
                    PendingWithdrawHomeScreenIntent.OnSubmitChangedCustomRewardState(
                        id = state,
                        state = reason,
                    )
                )
            },
            onClickCancel = { dialogData = null },
        )

        PendingWithdrawHelpDialog(
            isVisible = helpDialogVisible,
            onDismissRequest = {
                helpDialogVisible = false
                onIntent(PendingWithdrawHomeScreenIntent.PendingWithdrawHelpDialogShown)
            },
        )
    }

    // Keyed on the flow instance, so collection restarts only if a different flow is passed in. As
    // a StateFlow it delivers only the latest value and skips repeats equal to the current one. A
    // null value falls through to the else branch.
    LaunchedEffect(sideEffectFlow) {
        sideEffectFlow
            .collect { sideEffect ->
                when (sideEffect) {
                    is PendingWithdrawHomeScreenSideEffect.Handled -> setSideEffectHandled()
                    is PendingWithdrawHomeScreenSideEffect.NavigateToEnterShippingInvoice -> {
                        onNavigateToEnterShippingInvoice(sideEffect.target)
                        setSideEffectHandled()
                    }
                    is PendingWithdrawHomeScreenSideEffect.ShowCustomRewardStateDialog -> {
                        dialogData = sideEffect.data
                        setSideEffectHandled()
                    }
                    is PendingWithdrawHomeScreenSideEffect.ShowHelpDialog -> {
                        helpDialogVisible = true
                        setSideEffectHandled()
                    }
                    else -> Unit
                }
            }
    }
}

/**
 * Static preview with no paging items, no pending side effect and the dialog state fixed at SENT;
 * all callbacks do nothing.
 */
@Preview
@Composable
private fun PendingWithdrawHomeScreenPreview() {
    PendingWithdrawHomeScreen(
        uiState = PendingWithdrawHomeScreenUiState(),
        dialogState = mutableStateOf(PendingWithdrawCustomRewardState.SENT),
        itemsFlow = MutableStateFlow(PagingData.empty()),
        onIntent = {},
        sideEffectFlow = MutableStateFlow(null),
        setSideEffectHandled = { },
        onNavigateToPendingDetailScreen = {},
        onNavigateToEnterShippingInvoice = {},
        onBackButtonClicked = {},
    )
}
