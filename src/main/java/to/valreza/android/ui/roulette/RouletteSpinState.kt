/*
 * The roulette wheel's spin state as RouletteView reports it: idle, spinning, or stopped on a
 * result. A sealed set of singletons, so a when over them can be exhaustive.
 */
package to.valreza.android.ui.roulette

sealed class RouletteSpinState {
    object Stopped : RouletteSpinState()
    object Idle : RouletteSpinState()
    object Spinning : RouletteSpinState()
}
