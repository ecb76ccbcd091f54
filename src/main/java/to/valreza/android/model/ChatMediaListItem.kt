/*
 * Pairs a chat media item with an optional watermark, read from JSON by Moshi.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

/**
 * A JSON object without "watermark" yields a null watermark through its default.
 */
@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class ChatMediaListItem(
    val media: ChatMediaItem,
    val watermark: Watermark? = null
)
