/*
 * Holds four required score values: usd, krw and total as Double, and hearts as Int.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class RankingScore(
    val usd: Double,
    val krw: Double,
    val hearts: Int,
    val total: Double
)
