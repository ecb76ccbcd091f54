/*
 * Holds the ko and en image URLs for an event item.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventItemImages(
    val ko: EventItemImagesUrl,
    val en: EventItemImagesUrl,
)
