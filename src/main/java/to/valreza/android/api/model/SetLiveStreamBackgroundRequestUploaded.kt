/*
 * Pairs the thumbnail and resized versions of an uploaded live stream background image, both
 * required, for JSON serialization.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import to.valreza.android.model.LiveCastBackgroundImageUploadedItem

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class SetLiveStreamBackgroundRequestUploaded(
    val thumbnail: LiveCastBackgroundImageUploadedItem,
    val resized: LiveCastBackgroundImageUploadedItem,
)
