/*
 * Pairs a roulette configuration with its statistics, which may be absent.
 */
package to.valreza.android.data.model.roulette

data class RouletteHistoryData (
    val config: RouletteConfig,
    val stat: RouletteStat? = null
)
