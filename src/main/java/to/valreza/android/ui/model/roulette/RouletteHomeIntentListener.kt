/*
 * Callbacks that the roulette home screen implements for profile, reward, share, heart and
 * winning-layout clicks, spin start, skip and end, and quitting, plus RouletteState2 updates
 * paired with a spinning flag.
 */
package to.valreza.android.ui.model.roulette

import to.valreza.android.ui.roulette.RouletteState2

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

    fun onRouletteStateUpdated(state: RouletteState2, isSpinning: Boolean)
    fun setRouletteConfigured()
}
