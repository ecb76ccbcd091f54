/*
 * Moshi-parsed pair describing an uploaded background image: its resized version and its
 * thumbnail.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveCastBackgroundImageUploaded(
    val resized: LiveCastBackgroundImageUploadedItem,
    val thumbnail: LiveCastBackgroundImageUploadedItem,
)
