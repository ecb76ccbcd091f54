/*
 * Sealed UI event whose only case carries a validated RouletteConfig update.
 */
package to.valreza.android.ui.model.roulette

import to.valreza.android.data.model.roulette.RouletteConfig

sealed class RouletteConfigUiEvent {
    data class UpdateRouletteConfig(val config: RouletteConfig.Valid) : RouletteConfigUiEvent()
}
