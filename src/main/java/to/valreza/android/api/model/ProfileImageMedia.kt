/*
 * Describes a media item by its URL, with optional width and height that default to null when they
 * are absent.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class ProfileImageMedia(
    val url: String,
    val width: Int? = null,
    val height: Int? = null
)
