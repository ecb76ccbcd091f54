/*
 * Holds a single followingsCount integer from JSON, with a Moshi adapter generated for it.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FollowingsCountResponse(
    val followingsCount: Int,
)
