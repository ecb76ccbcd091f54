/*
 * Holds a media entry's type string, read by MediaDataJsonAdapter.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaData(
    val type: String,
)
