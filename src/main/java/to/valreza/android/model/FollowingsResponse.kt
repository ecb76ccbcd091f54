/*
 * Carries a list of followings strings plus a separate followingsCount, and Moshi requires both
 * when parsing.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FollowingsResponse(
    val followings: List<String>,
    val followingsCount: Int
)
