/*
 * Callbacks through which RouletteView reports its spin state and the start and end of spins.
 */
package to.valreza.android.ui.roulette

interface RouletteListener {
    fun onStateChanged(state: RouletteSpinState, isSpinning: Boolean)
    fun onSpinEnd()
    fun onSpinStart()
}
