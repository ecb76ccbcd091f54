/*
 * Summarizes roulette participation from a config response. `from` returns null when the response
 * carries no roulette; otherwise it copies participatedNumber and totalEarns.
 */
package to.valreza.android.data.model.roulette

import to.valreza.android.api.model.FetchRouletteConfigResponse

data class RouletteStat(
    val participantCount: Int,
    val totalEarnings: Int,
) {
    companion object {
        fun from(response: FetchRouletteConfigResponse): RouletteStat? =
            response.roulette?.let { data ->
                RouletteStat(
                    participantCount = data.participatedNumber,
                    totalEarnings = data.totalEarns,
                )
            }
    }
}
