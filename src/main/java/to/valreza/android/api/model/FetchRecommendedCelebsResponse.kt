/*
 * Wraps a required, non-null list of RecommendedCelebsResponse items for Moshi to read and write
 * as JSON.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class FetchRecommendedCelebsResponse(
    val list: List<RecommendedCelebsResponse>,
)
