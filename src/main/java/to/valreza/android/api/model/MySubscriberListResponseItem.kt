/*
 * Holds one entry of a subscriber list as read from JSON, with two properties renamed from their
 * JSON keys; only subscribedFee and rankingScore lack defaults, so every other property falls back
 * to null.
 */
package to.valreza.android.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant

@JsonClass(generateAdapter = true)
data class MySubscriberListResponseItem(
    val user: MySubscriberListResponseItemUser? = null,
    @Json(name = "membership") val membershipPlan: MembershipPlanResponse? = null,
    @Json(name = "subscribedPrice") val subscribedFee: Double,
    val subscribedCurrency: String? = null,
    val createdOn: Instant? = null,
    val renewedOn: Instant? = null,
    val expiresOn: Instant? = null,
    val fanRankingScore: Int? = null,
    val rankingScore: RankingScore?,
    val version: Int? = null,
)
