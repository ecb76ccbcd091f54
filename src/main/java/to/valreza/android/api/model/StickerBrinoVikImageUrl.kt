package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

/**
 * JSON model carrying a single required url string.
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class StickerBrinoVikImageUrl(
  val url: String
)
