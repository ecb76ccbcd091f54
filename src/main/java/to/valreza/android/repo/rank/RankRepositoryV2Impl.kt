/*
 * RankRepositoryV2 over the my-achievement endpoint: the all-time ranks the signed-in user holds
 * with each creator, mapped to my-page rank list items. The call runs on the injected IO
 * dispatcher.
 */
package to.valreza.android.repo.rank

import app.di.factory.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import to.valreza.android.api.ValrezaApi
import to.valreza.android.model.MyRankListItem
import to.valreza.android.ui.fanRank.FanRankRangeType

class RankRepositoryV2Impl @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : RankRepositoryV2 {

    private val api = ValrezaApi.getInstance()

    override suspend fun fetchRankList(): List<MyRankListItem>? = withContext(ioDispatcher) {
        api.fetchMyAchievement(FanRankRangeType.ALL_TIME.value).ranks.map {
            MyRankListItem(
                celebrityUid = it.uid,
                celebrityName = it.user.name,
                celebrityProfileUrl = it.user.profileUrl.orEmpty(),
                rank = it.rank,
                isMisaTo = it.forMisaTo
            )
        }
    }
}
