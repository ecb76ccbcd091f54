/*
 * Moshi-parsed form of media-set data; every field is nullable and stays null when its key is
 * absent.
 */
package to.valreza.android.data.model.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetMediaDataJson(
    @Json(name = "isMediaSet")
    val isSetMedia: Boolean? = null,
    @Json(name = "mediaSetPrice")
    val setMediaPrice: Int? = null,
    val sumPrice: Int? = null
)
