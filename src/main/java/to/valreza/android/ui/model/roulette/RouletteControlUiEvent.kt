/*
 * Sealed spin control events: cancel the spin, or stop it with an Int index.
 */
package to.valreza.android.ui.model.roulette

sealed class RouletteControlUiEvent {
    object CancelSpin : RouletteControlUiEvent()
    data class StopSpin(val index: Int) : RouletteControlUiEvent()
}
