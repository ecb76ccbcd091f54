/*
 * Holds two image URL objects, ko and en, and Moshi requires both when reading.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class StickerBrinoVikImages(
    val ko: StickerBrinoVikImageUrl,
    val en: StickerBrinoVikImageUrl
)
