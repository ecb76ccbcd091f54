/*
 * Binds the view model's state and event streams to their collectors. Each function suspends its
 * caller for as long as the flow is being collected, so each one needs its own coroutine if they
 * are to run together.
 */
package to.valreza.android.ui.roulette

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import to.valreza.android.ui.model.roulette.RouletteControlUiEvent
import to.valreza.android.ui.model.roulette.RouletteHomeUiState

internal suspend fun collectRouletteUiState(fragment: RouletteHomeFragment) {
    fragment.viewModel.uiState.collect(ProfileImageStateCollector(fragment))
}

/**
 * The receiver scope is passed on so that the dialog and purchase handlers launch their work
 * inside it.
 */
internal suspend fun CoroutineScope.collectRouletteUiEvents(fragment: RouletteHomeFragment) {
    fragment.viewModel.uiEvent.collect(RouletteHomeUiEventCollector(fragment, this))
}

internal suspend fun collectRouletteConfigUiEvents(fragment: RouletteHomeFragment) {
    fragment.viewModel.configEvent.collect(RouletteConfigUiEventCollector(fragment))
}

/**
 * Everything the screen follows while it is started, each in its own coroutine: the state, the
 * screen's events, the wheel's configs, the winning layout's events and the wheel's control
 * events (stop on the won slice, or cancel after an error). Returns once all are cancelled.
 */
internal suspend fun Flow<RouletteHomeUiState>.collectUiState(fragment: RouletteHomeFragment) = coroutineScope {
    launch { collect(ProfileImageStateCollector(fragment)) }
    launch { collectRouletteUiEvents(fragment) }
    launch { collectRouletteConfigUiEvents(fragment) }
    launch { fragment.viewModel.winningLayoutEvent.collect(WinningLayoutUiEventCollector(fragment)) }
    launch {
        fragment.viewModel.controlEvent.collect { event ->
            if (event == null) return@collect
            fragment.viewModel.clearControlEvent()
            when (event) {
                is RouletteControlUiEvent.StopSpin -> fragment.requireBinding.roulette.stopSpin(event.index)
                RouletteControlUiEvent.CancelSpin -> fragment.requireBinding.roulette.cancelSpin()
            }
        }
    }
}
