/*
 * Binds the view model's state and event streams to their collectors. Each function suspends its
 * caller for as long as the flow is being collected, so each one needs its own coroutine if they
 * are to run together.
 */
package to.valreza.android.ui.roulette

import kotlinx.coroutines.CoroutineScope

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
