/*
 * Fan relationship payload in which followingsCount and isBookmarked are required, while
 * rankingScore, rank and subscription default to null.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass
import to.valreza.android.model.RankingScore

@JsonClass(generateAdapter = true)
data class FanLayerResponse(
    val followingsCount: Int,
    val isBookmarked: Boolean,
    val rankingScore: RankingScore? = null,
    val rank: Int? = null,
    val subscription: SubscriptionInfoResponse? = null,
)
