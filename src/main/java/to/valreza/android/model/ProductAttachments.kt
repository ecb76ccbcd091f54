/*
 * Holds one product attachment's URL, file name and optional size, read from the keys fileName and
 * fileSize.
 */
package to.valreza.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductAttachments(
    val url: String,
    @Json(name = "fileName") val filename: String,
    @Json(name = "fileSize") val filesize: Int? = null,
)
