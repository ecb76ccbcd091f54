/*
 * Sealed set of three singleton states, so a when over them can be exhaustive.
 */
package to.valreza.android.ui.roulette

sealed class RouletteState2 {
    object RouletteState : RouletteState2()
    object Idle : RouletteState2()
    object Spinning : RouletteState2()
}
