/*
 * Converts roulette config API responses into either Valid, which holds rewards keyed by id, or
 * NotExist when no roulette is present.
 */
package to.valreza.android.data.model.roulette

import to.valreza.android.api.model.FetchRouletteConfigResponse
import to.valreza.android.api.model.RouletteConfigResponse

sealed class RouletteInfo {

    companion object {
        fun from(response: FetchRouletteConfigResponse): RouletteInfo {
            // A null roulette field in the response maps to NotExist.
            response.roulette?.let {
                return from(it) ?: NotExist
            } ?: return NotExist
        }

        fun from(response: RouletteConfigResponse): RouletteInfo {
            return Valid(
                id = response.id,
                uid = response.uid,
                title = response.title,
                rewards = response.rewards
                    .associate {
                        // When two rewards share an id, the later one overwrites the earlier, so
                        // the map holds one reward per id.
                        it.id to RouletteRewardInfo.from(it)
                    }
            )
        }
    }

    data class Valid (
        val id: String,
        val uid: String,
        val title: String,
        val rewards: Map<String, RouletteRewardInfo>
    ): RouletteInfo()

    object NotExist: RouletteInfo()
}
