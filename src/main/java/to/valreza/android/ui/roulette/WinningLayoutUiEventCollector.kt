/*
 * Shows or hides the winning layout in response to view model events. A null value means nothing
 * is pending. Each real event is logged, consumed on the view model, and then routed either to
 * show the layout with the event's reward or to close it.
 */
package to.valreza.android.ui.roulette

import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.ui.model.roulette.RouletteHomeWinningLayoutUiEvent
import to.valreza.android.utils.Log

internal class WinningLayoutUiEventCollector(
    private val fragment: RouletteHomeFragment,
) : FlowCollector<RouletteHomeWinningLayoutUiEvent?> {

    override suspend fun emit(value: RouletteHomeWinningLayoutUiEvent?) {
        if (value == null) return
        Log.debug("RouletteHome", "winningLayoutUiEvent: $value")
        // The event is consumed before the layout is touched, following the same order as the
        // other event collectors.
        fragment.viewModel.clearWinningLayoutEvent()
        when (value) {
            is RouletteHomeWinningLayoutUiEvent.ShowWinningLayout -> {
                fragment.showWinningLayout(value.reward)
            }

            is RouletteHomeWinningLayoutUiEvent.CloseWinningLayout -> {
                fragment.hideWinningLayout()
            }
        }
    }
}
