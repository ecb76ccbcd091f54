/*
 * Sealed intent reporting whether the winning layout became visible or hidden.
 */
package to.valreza.android.ui.model.roulette

sealed class RouletteHomeUiIntent {
    data class WinningLayoutVisibilityUpdated(val isVisible: Boolean) : RouletteHomeUiIntent()
}
