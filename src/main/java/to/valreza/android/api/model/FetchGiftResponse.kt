/*
 * Moshi-parsed wrapper holding the single required gift of a fetch-gift response.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class FetchGiftResponse(
    val gift: GiftResponse
)
