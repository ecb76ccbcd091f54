/*
 * Declares one suspending call that fetches a rank list, possibly null.
 */
package to.valreza.android.repo.rank

import to.valreza.android.model.MyRankListItem

interface RankRepositoryV2 {
    suspend fun fetchRankList(): List<MyRankListItem>?
}
