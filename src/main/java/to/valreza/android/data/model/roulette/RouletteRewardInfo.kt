/*
 * Holds a light id-and-title view of a roulette reward. It can be built from either a reward-info
 * response or a full reward response, through overloaded `from` factories that copy only those two
 * fields.
 */
package to.valreza.android.data.model.roulette

import to.valreza.android.api.model.RouletteRewardInfoResponse
import to.valreza.android.api.model.RouletteRewardResponse

data class RouletteRewardInfo(
    val id: String,
    val title: String,
) {
    companion object {
        fun from(response: RouletteRewardInfoResponse): RouletteRewardInfo =
            RouletteRewardInfo(
                response.id,
                response.title,
            )

        fun from(response: RouletteRewardResponse): RouletteRewardInfo =
            RouletteRewardInfo(
                response.id,
                response.title,
            )
    }
}
