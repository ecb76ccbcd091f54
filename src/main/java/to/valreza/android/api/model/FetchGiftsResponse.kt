/*
 * Moshi-parsed response holding a required map of gifts keyed by string.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class FetchGiftsResponse(
    val gifts: Map<String, GiftResponse>
)
