/*
 * Holds only a RouletteConfig.Valid, so holders never handle other config cases.
 */
package to.valreza.android.ui.model.roulette

import to.valreza.android.data.model.roulette.RouletteConfig

data class RouletteInitializeData(
    val config: RouletteConfig.Valid,
)
