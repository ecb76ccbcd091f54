/*
 * Forwards roulette config updates to the fragment. A null value means nothing is pending.
 * Otherwise the event is consumed on the view model first, and then its config is handed to
 * `applyRouletteConfig`.
 */
package to.valreza.android.ui.roulette

import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.ui.model.roulette.RouletteConfigUiEvent

internal class RouletteConfigUiEventCollector(
    private val fragment: RouletteHomeFragment,
) : FlowCollector<RouletteConfigUiEvent?> {

    override suspend fun emit(value: RouletteConfigUiEvent?) {
        if (value == null) return
        fragment.viewModel.clearConfigEvent()
        // `UpdateRouletteConfig` is the only case handled, so every non-null event leads to
        // `applyRouletteConfig`.
        when (value) {
            is RouletteConfigUiEvent.UpdateRouletteConfig -> {
                fragment.configureRoulette(value.config)
            }
        }
    }
}
