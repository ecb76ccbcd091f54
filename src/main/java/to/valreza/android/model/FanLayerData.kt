/*
 * Holds a fan's following count and bookmark flag, plus optional ranking score, rank and
 * subscription info.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FanLayerData(
    val followingsCount: Int,
    val isBookmarked: Boolean,
    val rankingScore: RankingScore? = null,
    val rank: Int? = null,
    val subscriptionInfo: SubscriptionInfo? = null
)
