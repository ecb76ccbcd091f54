/*
 * Pairs the reward won in a successful play with the valid roulette configuration to use next.
 */
package to.valreza.android.data.model.roulette

data class RouletteSucceededPlayData(
    val reward: RouletteReward,
    val nextRouletteConfig: RouletteConfig.Valid,
)
