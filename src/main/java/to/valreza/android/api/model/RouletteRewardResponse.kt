/*
 * Holds one roulette reward decoded from JSON, with an adapter that Moshi generates from the
 * annotation. The JSON key "ratio" fills chance, and the optional fields default to null when they
 * are absent.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant

/**
 * isSoldout is true only when both counts are present and winCount reaches quantity: quantity 5
 * with winCount 5 gives true, and a null in either count gives false.
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class RouletteRewardResponse(
        /**
         * id : reward identifier.
         */
        val id: String,
        val uid: String,

        /**
         * rouletteId : roulette identifier.
         */
        val rouletteId: String,
        val title: String,

        val type: String,
        val description: String,

        val descriptionOnDuplicatedWin: String? = null,

        val backgroundColor: String,

        /**
         * Read from the "ratio" field.
         */
        @Json(name = "ratio")
        val chance: Int,

        val createdOn: Instant? = null,

        val modifiedOn: Instant? = null,

        val quantity: Int? = null,

        val winCount: Int? = null
) {
    /**
     * Sold out status.
     *
     * @return true if sold out.
     */
    val isSoldout
        get() = winCount != null && quantity != null && (winCount >= quantity)
}
