/*
 * One sticker wall entry: an id, integer width and height, and its per-language images.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class StickerBrinoVikItem(
    val id: String,
    val width: Int,
    val height: Int,
    val images: StickerBrinoVikImages
)
