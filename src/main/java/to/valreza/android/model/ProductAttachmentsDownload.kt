/*
 * Describes a downloadable product attachment by name, path and type. The keys fileName and
 * fileSize map to lowercase properties, and the size defaults to null.
 */
package to.valreza.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductAttachmentsDownload(
    @Json(name = "fileName") val filename: String,
    val path: String,
    val type: ProductAttachmentsType,
    @Json(name = "fileSize") val filesize: Int? = null,
)
