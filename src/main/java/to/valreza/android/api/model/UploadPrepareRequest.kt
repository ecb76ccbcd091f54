/*
 * Holds the body sent to prepare an upload; the MIME type travels as "fileType" and the extension
 * as "extName".
 */
package to.valreza.android.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadPrepareRequest(
    val type: UploadType,
    @Json(name = "extName")
    val ext: String,
    @Json(name = "fileType")
    val mimeType: UploadMediaType,
    val price: Int? = null,
    val vcid: String? = null
)
