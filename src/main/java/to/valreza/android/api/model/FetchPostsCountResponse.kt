/*
 * Holds a count decoded from the "count" key of a JSON object.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FetchPostsCountResponse(
  val count: Int,
)
