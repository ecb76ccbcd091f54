/*
 * Carries one required threetenbp Instant, lastRefreshed, converted to and from JSON by
 * RecentChannelsRequestJsonAdapter.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
public data class RecentChannelsRequest(
  public val lastRefreshed: Instant,
)
