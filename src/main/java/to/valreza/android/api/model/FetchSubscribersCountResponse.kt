/*
 * Holds one optional subscribersCount, defaulting to null, with a Moshi-generated JSON adapter.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FetchSubscribersCountResponse(
  val subscribersCount: Int? = null,
)
