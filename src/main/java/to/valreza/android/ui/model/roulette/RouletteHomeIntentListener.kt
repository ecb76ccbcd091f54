/*
 * Callbacks that the roulette home screen implements for profile, reward, share, heart and
 * winning-layout clicks, spin start, skip and end, and quitting, plus RouletteSpinState updates
 * paired with a spinning flag.
 */
package to.valreza.android.ui.model.roulette

import to.valreza.android.ui.roulette.RouletteSpinState

interface RouletteHomeIntentListener {
    fun onProfileClicked()
    fun onRewardButtonClicked()
    fun onShareButtonClicked()
    fun onHeartButtonClicked()
    fun onWinningLayoutPlayButtonClicked()
    fun onWinningLayoutCloseButtonClicked()
    fun onSpinStart()
    fun onSkipClick()
    fun onSpinClick()
    fun onSpinEnd()
    fun quit()

    fun onRouletteStateUpdated(state: RouletteSpinState, isSpinning: Boolean)
    fun setRouletteConfigured()
}
