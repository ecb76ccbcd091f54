/*
 * Outcome of a roulette spin. A success carries the reward, the index of the landing cell and the
 * next valid config. A failure has optional texts and an optional config.
 */
package to.valreza.android.ui.roulette

import to.valreza.android.data.model.roulette.RouletteConfig
import to.valreza.android.data.model.roulette.RouletteReward

sealed class RouletteState {
  data class Succeeded(
    val reward: RouletteReward,
    val resultCellIndex: Int,
    val nextRouletteConfig: RouletteConfig.Valid,
  ): RouletteState()

  data class Failed(
    val title: String? = null,
    val desc: String? = null,
    val nextRouletteConfig: RouletteConfig.Valid? = null
  ): RouletteState()
}
