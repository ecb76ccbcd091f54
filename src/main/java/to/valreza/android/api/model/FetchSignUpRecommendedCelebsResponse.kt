/*
 * Holds the decoded sign-up recommendation reply: a required list of recommended entries under the
 * JSON key list.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FetchSignUpRecommendedCelebsResponse(
    val list: List<RecommendedCelebsResponse>,
)
