/*
 * Fetches roulette reward details for a list of IDs in one API call and indexes the results by ID.
 */
package to.valreza.android.repo

import to.valreza.android.api.ValrezaApi
import to.valreza.android.data.model.roulette.RouletteRewardInfo

class RouletteRepository(private val api: ValrezaApi) {

    suspend fun getRouletteRewardInfoMap(rewardIdList: List<String>): Map<String, RouletteRewardInfo> {
        // An empty list returns an empty map without any network call.
        if (rewardIdList.isEmpty()) {
            return emptyMap()
        }
        val networkResponse = api.fetchRouletteRewardInfo(rewardIdList)
        // associateBy keeps the last reward when two rewards share an ID.
        return networkResponse.rewards.map { RouletteRewardInfo.from(it) }.associateBy { it.id }
    }
}
