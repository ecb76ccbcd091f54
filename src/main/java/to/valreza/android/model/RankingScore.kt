/*
 * Holds a ranking score in hearts, usd and krw, each optional and defaulting to null.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class RankingScore(
    val hearts: Long? = null,
    val usd: Double? = null,
    val krw: Double? = null,
)
