/*
 * Wraps the single required image URL string for an event item.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventItemImagesUrl(
    val url: String,
)
