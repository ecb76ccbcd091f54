/*
 * Converts roulette API responses into a parcelable model that is either a fully mapped roulette
 * or a marker that none exists. The nullable roulette in the fetch response picks the branch. The
 * inner response is then mapped field by field into nested description, banner, reward and
 * background values.
 */
package to.valreza.android.data.model.roulette

import android.os.Parcelable
import android.util.Size

import kotlinx.parcelize.Parcelize

import to.valreza.android.api.model.FetchRouletteConfigResponse
import to.valreza.android.api.model.RouletteConfigResponse

sealed class RouletteConfig : Parcelable {

    @Parcelize
    object NotExist : RouletteConfig()

    @Parcelize
    data class Valid(
        val id: String,
        val uid: String,
        val title: String,
        val description: RouletteDescription? = null,
        val banner: RouletteBanner? = null,
        val price: Int,
        val rewards: List<RouletteReward>,
        val hideRewardRatio: Boolean,
        val hidePlayAgainButton: Boolean,
        val linkForShare: String,
        val soldout: Boolean? = null,
        val hideWinHistories: Boolean? = null,
        val backgroundImage: RouletteBackground? = null,
    ) : RouletteConfig()

    companion object {

        fun from(response: FetchRouletteConfigResponse): RouletteConfig {
            // A null roulette in the fetch response yields NotExist, not a Valid with empty
            // fields.
            return response.roulette?.let { from(it) } ?: NotExist
        }

        fun from(response: RouletteConfigResponse): Valid {
            // A description is built only when title or content is present. For example, a null
            // title and content "x" give RouletteDescription(null, "x"), while both null give no
            // description.
            val description = if (response.descriptionTitle == null && response.descriptionContent == null) {
                null
            } else {
                RouletteDescription(
                    title = response.descriptionTitle,
                    content = response.descriptionContent
                )
            }
            // Missing hide flags default to false, but soldout and hideWinHistories stay nullable,
            // so a null from the response passes through unchanged. The background exists only
            // when the response background has a source, and that source's width and height become
            // a Size.
            return Valid(
                id = response.id,
                uid = response.uid,
                title = response.title,
                description = description,
                banner = response.banner?.let { RouletteBanner.from(it) },
                price = response.price,
                rewards = response.rewards.map { RouletteReward.from(it) },
                hideRewardRatio = response.hideRewardRatio ?: false,
                hidePlayAgainButton = response.hidePlayAgainButton ?: false,
                linkForShare = response.linkForShare,
                soldout = response.soldout,
                hideWinHistories = response.hideWinHistories,
                backgroundImage = response.backgroundImage?.source?.let { source ->
                    RouletteBackground(
                        source.url,
                        Size(source.width, source.height)
                    )
                },
            )
        }
    }
}
