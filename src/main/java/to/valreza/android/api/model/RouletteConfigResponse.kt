/*
 * Holds a roulette configuration parsed from JSON: its price, reward list, participation counts,
 * share link, and optional display flags and images.
 */
package to.valreza.android.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant
import to.valreza.android.api.model.attachment.AttachmentResponse

/**
 * Moshi generates the adapter. The JSON keys rouletteRewards, shouldHideRewardsRatio and
 * shouldHidePlayAgainButton fill the renamed properties. Properties that default to null may be
 * missing from the JSON, but the non-null ones without defaults must be present or parsing fails.
 */
@JsonClass(generateAdapter = true)
data class RouletteConfigResponse(
    val id: String,
    val uid: String,
    val title: String,
    val descriptionTitle: String? = null,
    val descriptionContent: String? = null,
    val banner: RouletteBannerResponse? = null,
    val price: Int,
    @Json(name ="rouletteRewards") val rewards: List<RouletteRewardResponse>,
    val createdOn: Instant? = null,
    val modifiedOn: Instant? = null,
    val totalEarns: Int,
    val participatedNumber: Int,
    @Json(name ="shouldHideRewardsRatio") val hideRewardRatio: Boolean? = null,
    @Json(name ="shouldHidePlayAgainButton") val hidePlayAgainButton: Boolean? = null,
    val linkForShare: String,
    val soldout: Boolean? = null,
    val hideWinHistories: Boolean? = null,
    val backgroundImage: AttachmentResponse? = null,
)
