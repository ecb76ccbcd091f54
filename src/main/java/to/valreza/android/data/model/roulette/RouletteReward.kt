/*
 * Turns a server roulette reward response into a parcelable model, and supplies the text and color
 * that a wheel slice shows. The companion `from` factory maps the raw type string to a
 * RouletteRewardType and parses the background color string once. The display helpers then switch
 * only on isSoldout.
 */
package to.valreza.android.data.model.roulette

import android.content.Context
import android.graphics.Color
import android.os.Parcelable
import androidx.annotation.ColorInt
import kotlinx.parcelize.Parcelize
import to.valreza.android.R
import to.valreza.android.api.model.RouletteRewardResponse
import to.valreza.android.utils.logThrowable

@Parcelize
data class RouletteReward(
    val id: String,
    val rouletteId: String,
    val title: String,
    val type: RouletteRewardType,
    val rewardDesc: String,
    val rewardPolicy: String? = null,
    @ColorInt val backgroundColor: Int,
    val chance: Int,
    val isSoldout: Boolean,
) : Parcelable {
    /**
     * Sold-out slices show a localized sold-out label instead of the reward title.
     */
    fun getRouletteWheelSliceText(context: Context) =
        if (isSoldout) {
            context.getString(R.string.roulette_soldout)
        } else {
            title
        }

    /**
     * Returns a color resource id rather than a color int, so callers must resolve it through
     * resources before drawing.
     */
    fun getRouletteWheelSliceTextColor(): Int =
        if (isSoldout) {
            R.color.white50
        } else {
            R.color.white
        }

    companion object {
        fun from(response: RouletteRewardResponse): RouletteReward {
            // The media, video, image and audio strings all become MEDIA. Any other string is
            // logged through logThrowable and becomes UNKNOWN instead of throwing; for example,
            // "coupon" maps to UNKNOWN.
            val rewardType =
                when (response.type) {
                    "freeHearts" -> {
                        RouletteRewardType.FREE_HEART
                    }
                    "media", "video", "image", "audio" -> {
                        RouletteRewardType.MEDIA
                    }
                    "subscription" -> {
                        RouletteRewardType.SUBSCRIPTION
                    }
                    "custom" -> {
                        RouletteRewardType.CUSTOM
                    }
                    "real-product" -> {
                        RouletteRewardType.REAL_PRODUCT
                    }
                    "miss" -> {
                        RouletteRewardType.MISS
                    }
                    else -> {
                        val exception = Exception("unknown rouletteRewardType, type: ${response.type}")
                        exception.logThrowable(TAG)
                        RouletteRewardType.UNKNOWN
                    }
                }

            // rewardPolicy is filled from descriptionOnDuplicatedWin. Color.parseColor throws
            // IllegalArgumentException when backgroundColor is not a parseable color string such
            // as "#RRGGBB".
            return RouletteReward(
                response.id,
                response.rouletteId,
                response.title,
                rewardType,
                response.description,
                response.descriptionOnDuplicatedWin,
                Color.parseColor(response.backgroundColor),
                response.chance,
                response.isSoldout,
            )
        }

        private const val CHANCE_TOTAL_SUM = 100000

        private const val TAG = "RouletteReward"
    }
}
