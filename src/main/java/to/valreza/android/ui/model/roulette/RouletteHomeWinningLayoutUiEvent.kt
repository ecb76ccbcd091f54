/*
 * One-off events that open the winning layout with a given reward, or close it.
 */
package to.valreza.android.ui.model.roulette

import to.valreza.android.data.model.roulette.RouletteReward

sealed class RouletteHomeWinningLayoutUiEvent {
    data class ShowWinningLayout(val reward: RouletteReward) : RouletteHomeWinningLayoutUiEvent()

    object CloseWinningLayout : RouletteHomeWinningLayoutUiEvent()
}
